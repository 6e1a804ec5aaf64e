/*
 * Shows the numbers in the blocker list. onCreateView builds the binding by hand; onViewCreated
 * attaches a BlockerAdapter whose row clicks go to a BlockerItemListener, then calls loadBlockers.
 * loadBlockers reads all BlockerEntity rows from AppDatabase on an io thread, adds a contact photo
 * Uri to each when READ_CONTACTS is granted, and on the main thread gives the list to the adapter
 * and updates the empty view. Subscriptions are kept in disposables and disposed in onDestroy.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.CallerInfoUtils;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.BlockerBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.FragmentBlockerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BlockerFragment extends Fragment {

    public BlockerAdapter adapter;
    public List<Disposable> disposables = new ArrayList<>();
    public FragmentBlockerBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_blocker, null, false);

        View rootView = inflate;
        // i holds the id being checked, so the exception names the first view missing.
        int i = R.id.gl;
        Guideline guideline = (Guideline) rootView.findViewById(R.id.gl);
        if (guideline != null) {
            i = R.id.group_empty;
            Group group = (Group) rootView.findViewById(R.id.group_empty);
            if (group != null) {
                i = R.id.iv_empty;
                ImageView ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty);
                if (ivEmpty != null) {
                    i = R.id.rv;
                    RecyclerView recy = (RecyclerView) rootView.findViewById(R.id.rv);
                    if (recy != null) {
                        i = R.id.tv_empty;
                        TextView tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
                        if (tvEmpty != null) {


                            // The layout's root must be a ConstraintLayout or this cast throws
                            // ClassCastException.
                            FragmentBlockerBinding binding = new FragmentBlockerBinding((ConstraintLayout) rootView, guideline, group, ivEmpty, recy, tvEmpty);
                            this.binding = binding;

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed when the fragment is destroyed, not when its view is.
        for (Disposable disposable2 : disposables) {
            disposable2.dispose();
        }
        disposables.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener holds this fragment so a row tap can reach the fragment's context and
        // strings.
        adapter = new BlockerAdapter(new BlockerItemListener(this));
        binding.rvBlocker.setAdapter(adapter);
        loadBlockers();
    }

    /**
     * Each call starts a new read and adds one more Disposable; the last result delivered replaces
     * the adapter's list.
     */
    public final void loadBlockers() {

        ObservableOnSubscribe<List<BlockerBean>> singleSource = new ObservableOnSubscribe<List<BlockerBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BlockerBean>> emitter) throws Throwable {
                List<BlockerEntity> all = AppDatabase.getDatabase(getContext())
                        .getBlockerDao().getAll();
                // A null result from the DAO is treated as an empty list, so the empty view is
                // still shown.
                if (all == null) {
                    all = new ArrayList<>();
                }
                List<BlockerBean> list = new ArrayList<>();
                FragmentActivity activity = getActivity();
                // With no activity the source returns without emitting, so the adapter and empty
                // view keep their old state.
                if (activity == null)
                    return;
                // Permission is checked once per load; without it every uri stays null and
                // BlockerAdapter shows the default icon.
                boolean hadPermission = ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                for (BlockerEntity blockerEntity : all) {
                    Uri uri = null;
                    if (hadPermission) {
                        uri = CallerInfoUtils.getContactUri(getContext(),
                                blockerEntity.phoneNumber);
                    }
                    BlockerBean blockerBean = new BlockerBean(uri, blockerEntity);
                    list.add(blockerBean);
                }
                // Emits once and never completes.
                emitter.onNext(list);
            }
        };
        Disposable subscribe = Observable.create(singleSource).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BlockerBean>>() {
                    @Override
                    public void accept(List<BlockerBean> blockerBeans) throws Throwable {
                        // A result that arrives after the fragment is detached or being removed is
                        // dropped.
                        if (isDetached() || isRemoving()) {
                            return;
                        }
                        adapter.blockers = blockerBeans;
                        adapter.notifyDataSetChanged();
                        // Must come after blockers is set, since updateEmptyView reads its size
                        // and blockers is null before the first delivery.
                        updateEmptyView(BlockerFragment.this);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        disposables.add(subscribe);
    }

    /**
     * Example: with 0 blockers the empty view is visible; with 3 it is gone.
     */
    public static void updateEmptyView(BlockerFragment blockerFragment) {
        if (blockerFragment.adapter.blockers.size() == 0) {
            blockerFragment.binding.emptyBlocker.setVisibility(View.VISIBLE);
        } else {
            blockerFragment.binding.emptyBlocker.setVisibility(View.GONE);
        }
    }
}
