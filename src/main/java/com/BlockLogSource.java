/*
 * Observable source that loads every block-log row and pairs it with its number's contact uri,
 * emitting the whole list once. The contacts permission is checked once per subscription, and
 * without it every entry gets a null uri. The database query and contact look-ups run on whichever
 * thread subscribes.
 */
package com;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.torteren.number.tracker.mobile.locator.callerid.bean.BlockLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.BlockLogFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Reads the block log (newest first) with contact uris when contacts may be read; emits nothing
 * once the fragment has no activity.
 */
public class BlockLogSource implements ObservableOnSubscribe<List<BlockLogBean>> {

    public final BlockLogFragment fragment;

    public BlockLogSource(BlockLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<BlockLogBean>> emitter) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment leaves no context for the database, so the subscriber then receives
        // neither an item nor completion.
        if (activity == null) {
            return;
        }
        List<BlockLogEntity> logs = AppDatabase.getDatabase(activity).getBlockLogDao().getAllLogs();
        boolean canRead = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        List<BlockLogBean> list = new ArrayList<>();
        for (BlockLogEntity entity : logs) {
            // getContactUri returns null when no contact has the number, so entries can carry a
            // null uri even with permission granted.
            list.add(new BlockLogBean(canRead ? CallerInfoUtils.getContactUri(activity,
                    entity.phoneNumber) : null, entity));
        }
        emitter.onNext(list);
    }
}
