/*
 * Stand-in for androidx.datastore:datastore-rxjava3 (not served by Maven Central): RxDataStore with
 * the two calls this app makes. data() replays the current value and every later one;
 * updateDataAsync runs the update at call time (as the real one starts it without a subscriber),
 * saves the result and returns it as a Single.
 */
package androidx.datastore.rxjava3;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

public class RxDataStore<T> {
    private final BehaviorProcessor<T> current;
    private final Consumer<T> writer;

    public RxDataStore(T initial, Consumer<T> writer) {
        this.current = BehaviorProcessor.createDefault(initial);
        this.writer = writer;
    }

    public Flowable<T> data() {
        return current.onBackpressureLatest();
    }

    public synchronized Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        try {
            T updated = transform.apply(current.getValue()).blockingGet();
            // As in DataStore, an unchanged value is neither written nor emitted again.
            if (!updated.equals(current.getValue())) {
                writer.accept(updated);
                current.onNext(updated);
            }
            return Single.just(updated);
        } catch (Throwable e) {
            return Single.error(e);
        }
    }
}
