/*
 * Keeps both fragments in one container and switches between them by show and hide, so each keeps
 * its views and state. On recreation they are found again by tag rather than added a second time.
 * The add button opens a CallerDialog that reports back through onConfirm. onConfirm inserts the
 * entry on an io thread, then reloads the blocked list on the main thread.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.CallerDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Call blocker: the blocked-number list and the block log as two tabs; "add" asks for a number
 * to block.
 */
public class CallBlockerActivity extends BaseActivity implements CallerDialog.OnConfirmListener {

    public BlockerFragment blockerFragment;
    public BlockLogFragment blockLogFragment;
    public TextView tabBlocked;
    public TextView tabLog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_blocker);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        tabBlocked = findViewById(R.id.tv_tab_blocked);
        tabLog = findViewById(R.id.tv_tab_log);
        // After a restore, the fragment manager has already re-added both fragments, so new ones
        // would stack on top. The tags must match those used in add below.
        if (savedInstanceState != null) {
            blockerFragment = (BlockerFragment) getSupportFragmentManager().findFragmentByTag("blocker");
            blockLogFragment = (BlockLogFragment) getSupportFragmentManager().findFragmentByTag("block_log");
        } else {
            blockerFragment = new BlockerFragment();
            blockLogFragment = new BlockLogFragment();
            // commitNow attaches both fragments before this method returns, so showTab and
            // onConfirm find them in place. The log starts hidden.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, blockerFragment, "blocker")
                    .add(R.id.fl_container, blockLogFragment, "block_log")
                    .hide(blockLogFragment)
                    .commitNow();
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The activity is both the dialog's context and its confirm listener.
        findViewById(R.id.iv_add).setOnClickListener(v -> new CallerDialog(this, this, true, "", "").show());
        tabBlocked.setOnClickListener(v -> showTab(false));
        tabLog.setOnClickListener(v -> showTab(true));
    }

    /**
     * showTab(true) shows the log and hides the blocked list, and showTab(false) does the reverse.
     * The tab colours are set to match.
     */
    public void showTab(boolean log) {
        getSupportFragmentManager().beginTransaction()
                .show(log ? blockLogFragment : blockerFragment)
                .hide(log ? blockerFragment : blockLogFragment)
                .commitNow();
        int on = ContextCompat.getColor(this, R.color.colorPrimary);
        // The inactive tab gets a fixed opaque grey, 0xFF757575. The active one gets colorPrimary.
        tabBlocked.setTextColor(log ? 0xFF757575 : on);
        tabLog.setTextColor(log ? on : 0xFF757575);
    }

    /** Stores the number off the main thread, then reloads the list. */
    @Override
    public void onConfirm(String name, String number) {
        disposables.add(Completable.fromAction(() -> AppDatabase.getDatabase(this).getBlockerDao()
                        .insert(new BlockerEntity(name, number)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The insert finishes asynchronously, so the activity may already be finishing
                    // or gone by then.
                    if (!isActivityDead()) {
                        blockerFragment.loadBlockers();
                    }
                }));
    }
}
