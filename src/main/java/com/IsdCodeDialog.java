/*
 * Shows a searchable dialog of ISD codes backed by an SQLite table. Each text change calls search.
 * Search disposes the previous query, clears the shared list, runs a new query on an IO thread and
 * appends rows on the main thread one at a time. Tapping a row forwards it to the caller's binder
 * and closes the dialog. A countryScope of 4 limits results to rows with has_en_city = 1.
 */
package com;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.locator.isd.IsdCodeAdapter;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class IsdCodeDialog extends Dialog {
    /**
     * This field is assigned inside the query's subscribe callback, on the IO thread, every time a
     * search runs.
     */
    public IsdCodeDatabase database;
    /**
     * This is the same list instance handed to the adapter, so adding to it or clearing it must be
     * paired with the matching notify call.
     */
    public ArrayList<PhoneNumberInfo> isdCodes;
    public IsdCodeAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchInput;
    /**
     * Every text change passes the whole current text to search, which cancels the previous query
     * first.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            IsdCodeDialog.this.search(charSequence.toString());
        }
    };
    /**
     * This holds the subscription of the most recent search. Setup runs search("") once, so it is
     * non-null after construction, and dismiss relies on that.
     */
    public Disposable searchDisposable;
    /**
     * With the three-argument constructor this is left at 0, which selects the unfiltered query.
     * Only the value 4 adds the has_en_city filter.
     */
    public int countryScope;

    public IsdCodeDialog(Activity activity, final ViewBinder binder) {
        super(activity, 0);
        // Window features must be requested before content is added, and setup sets the content
        // view, so these calls come first.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setup(binder);
    }



    public IsdCodeDialog(Activity activity, final ViewBinder binder, int countryScope) {
        super(activity, 0);
        // The value is assigned before setup because setup starts the first search, whose query
        // branches on it.
        this.countryScope = countryScope;
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setup(binder);
    }

    public final void setup(final ViewBinder binder) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_isd_code, null);
        this.getWindow().setContentView(view);
        this.setCanceledOnTouchOutside(true);

        LinearLayout rootView = this.findViewById(R.id.layoutDialogBg);

        searchInput = findViewById(R.id.etSearch);
        searchInput.addTextChangedListener(searchWatcher);
        // The search action only hides the keyboard and consumes the event, since the watcher
        // already searched. Other actions return false and keep their default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CallerInfoUtils.hideKeyboard(textView);
                    return true;
                } else {
                    return false;
                }
            }
        });

        isdCodes = new ArrayList<>();
        recyclerView = findViewById(R.id.rvIsdCode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getOwnerActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new IsdCodeAdapter(getContext(), isdCodes);
        recyclerView.setAdapter(adapter);
        // The caller's binder is optional, but the dialog is dismissed after any tap either way.
        adapter.itemClickListener = new ViewBinder() {
            @Override
            public void onViewBound(View view, PhoneNumberInfo item) {
                if (binder != null) {
                    binder.onViewBound(view, item);
                }
                IsdCodeDialog.this.dismiss();
            }
        };

        CallerInfoUtils.applyFont(this.getContext(),null,null,new EditText[]{searchInput});
        search("");
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The size scales with the screen. For example, a 1080×1920 display gives a width of
        // 1080×620/720 = 930 and a height of 1920×872/1280 = 1308.
        params.width = (int) ((620 * (float) getContext().getResources().getDisplayMetrics().widthPixels) / 720);
        params.height = (int) ((872 * (float) getContext().getResources().getDisplayMetrics().heightPixels) / 1280);
        getWindow().setAttributes(params);
    }

    public final void search(final String key) {
        // The previous query is disposed first so that its remaining rows cannot be appended after
        // the list is cleared for the new key.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        int itemCount = isdCodes.size();
        // The count is taken before clearing so that the removal notice covers every row the
        // adapter showed.
        if (itemCount > 0) {
            isdCodes.clear();
            adapter.notifyItemRangeRemoved(0, itemCount);
        }

        FlowableOnSubscribe<PhoneNumberInfo> source = new FlowableOnSubscribe<PhoneNumberInfo>() {
            @Override
            public void subscribe(FlowableEmitter<PhoneNumberInfo> emitter) {
                database = IsdCodeDatabase.getInstance(IsdCodeDialog.this.getContext());
                String[] args = null;
                Cursor cursor;
                if (IsdCodeDialog.this.countryScope == 4) {
                    SQLiteOpenHelper helper = database;
                    Objects.requireNonNull(helper);
                    String sql;
                    if (key.length() == 0) {
                        sql = "select * from IsdCode where has_en_city = 1 order by isd_code asc;";
                    } else {
                        // A non-empty key is wrapped for a substring match and bound three times,
                        // once each for code, short name and full name. For example, "ind" becomes
                        // "%ind%".
                        String pattern = StringUtils.concat("%", key, "%");
                        args = new String[]{pattern, pattern, pattern};
                        sql = "select * from IsdCode where has_en_city = 1 and (isd_code like ? or country_short like ? or country_full like ?) order by isd_code asc;";
                    }
                    cursor = helper.getReadableDatabase().rawQuery(sql, args);
                } else {
                    SQLiteOpenHelper helper = database;
                    Objects.requireNonNull(helper);
                    String sql;
                    if (key.length() == 0) {
                        sql = "select * from IsdCode order by isd_code asc;";
                    } else {
                        String pattern = StringUtils.concat("%", key, "%");
                        args = new String[]{pattern, pattern, pattern};
                        sql = "select * from IsdCode where isd_code like ? or country_short like ? or country_full like ? order by isd_code asc;";
                    }
                    cursor = helper.getReadableDatabase().rawQuery(sql, args);
                }
                // The cursor is closed in finally, even when emitting a row throws.
                try {
                    // An empty result fails moveToFirst, so nothing is emitted. Otherwise the rows
                    // are walked by position and each one becomes a PhoneNumberInfo.
                    if (cursor.moveToFirst()) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            String isdCode = cursor.getString(cursor.getColumnIndex("isd_code"));
                            String countryShort = cursor.getString(cursor.getColumnIndex("country_short"));
                            String countryFull = cursor.getString(cursor.getColumnIndex("country_full"));
                            emitter.onNext(new PhoneNumberInfo(isdCode, countryShort, countryFull));
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        };
        // BUFFER queues every emitted row, however many, until the main thread consumes them.
        Flowable<PhoneNumberInfo> created = Flowable.create(source, BackpressureStrategy.BUFFER);
        // The query runs on the IO scheduler and the list updates on the main thread, which is
        // where adapter notifications must happen.
        Flowable<PhoneNumberInfo> stream = created.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Consumer<PhoneNumberInfo> onItem = new Consumer<PhoneNumberInfo>() {
            @Override
            public void accept(PhoneNumberInfo phoneNumberInfo) throws Exception {
                // The size read before the add is the index of the new row, which is passed to
                // notifyItemInserted.
                int itemCount = isdCodes.size();
                isdCodes.add(phoneNumberInfo);
                adapter.notifyItemInserted(itemCount);
            }
        };
        // Supplying an empty error consumer keeps a failed query away from RxJava's global error
        // handler. The list keeps any rows already added.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) throws Exception {
            }
        };
        Action onComplete = Functions.EMPTY_ACTION;
        searchDisposable = stream.subscribe(onItem, onError, onComplete);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing here stops an unfinished query from adding rows after the dialog has closed.
        if (searchDisposable.isDisposed() == false) {
            searchDisposable.dispose();
        }
    }
}
