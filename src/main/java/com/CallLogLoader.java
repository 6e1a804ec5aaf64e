/*
 * Runs as the source of an RxJava Observable. On subscription it reads every call-log row through
 * the fragment's callLogDao, maps each row to a CallLogBean and emits the whole list in one
 * onNext. The DAO call runs on whichever scheduler the subscriber uses for subscription.
 */
package com;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

import java.util.ArrayList;
import java.util.List;

public class CallLogLoader implements ObservableOnSubscribe<List<CallLogBean>> {
    public final DialpadFragment fragment;

    public CallLogLoader(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 从数据库获取通话记录
     */
    @Override
    public void subscribe(ObservableEmitter<List<CallLogBean>> emitter) throws Throwable {
        // Synchronous database read; the fragment's callLogDao must already be set before
        // subscription.
        List<CallLogEntity> dataLogs = fragment.callLogDao.getAllCallLogs();
        List<CallLogBean> callLogs = new ArrayList<>();
        // A null result from the DAO is treated like no rows, so an empty list is emitted.
        if (dataLogs != null) {
            for (CallLogEntity callLog : dataLogs) {
                // The long id is narrowed with an int cast, so an id above Integer.MAX_VALUE would
                // wrap to a negative value. The fourth and seventh arguments are left null and the
                // sixth is 0.
                CallLogBean callLogBean = new CallLogBean((int) callLog.getId(), callLog.getName(),
                        callLog.getNumber(), null, callLog.getType(),
                        0, null, callLog.getCreateTime());
                callLogs.add(callLogBean);
            }
        }
        emitter.onNext(callLogs);
    }
}
