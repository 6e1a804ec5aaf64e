/*
 * Shows the blocked-call log. onCreateView inflates the layout and builds the binding by hand,
 * checking each required view in turn, and onViewCreated attaches a BlockLogAdapter and subscribes
 * BlockLogSource on the io scheduler with BlockLogConsumer receiving on the main thread.
 * Subscriptions are kept in disposables and disposed in onDestroy.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BlockLogConsumer;
import com.BlockLogSource;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.FragmentBlockLogBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BlockLogFragment extends Fragment {

    public BlockLogAdapter adapter;

    public List<Disposable> disposables = new ArrayList<>();

    public FragmentBlockLogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment framework adds the returned view
        // to its container.
        View inflate = inflater.inflate(R.layout.fragment_block_log, null, false);

        View rootView = inflate;
        // i holds the id being checked, so the exception names the first view missing: if
        // group_empty is absent, the message ends with its resource name.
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
                            FragmentBlockLogBinding binding = new FragmentBlockLogBinding((ConstraintLayout) rootView, guideline, group, ivEmpty, recy, tvEmpty);
                            this.binding = binding;

                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed when the fragment is destroyed, not when its view is, and the list is cleared
        // so disposed entries are not kept.
        for (Disposable disposable2 : disposables) {
            disposable2.dispose();
        }
        disposables.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BlockLogAdapter();
        binding.rvBlock.setAdapter(adapter);
        disposables.add(Observable.create(new BlockLogSource(this)).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockLogConsumer(this),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

    }

}
