/*
 * Defers lifecycle work for a delegate that is created later through init. runOrQueue runs a task
 * on the delegate at once if one exists. Otherwise it queues the task, merges any saved bundle
 * into savedState and calls init with the helper built in the constructor. onCreateView queues a
 * view-binding task inside a FrameLayout, and draws a Play Services error with an optional fix
 * button when there is still no delegate afterwards. onDestroy and onPause forward to the
 * delegate, or drop queued tasks from the tail by the level each one reports through getItemCount.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.zac;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

public abstract class LifecycleFragmentDelegate<T extends LifecycleDelegate> {

    public final LifecycleHelper<T> helper;
    @Nullable
    public Bundle savedState;
    public T delegate;
    public LinkedList<ListAdapterBridge> pendingTasks;

    public LifecycleFragmentDelegate() {
        helper = new LifecycleHelper<>(this);
    }

    public abstract void init(@NonNull OnDelegateCreatedListener<T> helper);

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        runOrQueue(savedInstanceState, new FrameContentBinder(this, frameLayout, inflater, container, savedInstanceState));
        // Checked after runOrQueue, so the error UI appears only when init has left the delegate
        // unset.
        if (delegate == null) {
            showPlayServicesError(frameLayout);
        }
        return frameLayout;
    }

    public void onDestroy(){
        if(this.delegate != null){
            this.delegate.onDestroy();
        } else {
            clearTasksAbove(1);
        }
    }

    public void onCreate(){
        runOrQueue(null, new BundleTask(this, null));
    }

    public void onPause(){
        if(this.delegate !=null){
            this.delegate.onPause();
        } else {
            clearTasksAbove(4);
        }
    }

    public final void clearTasksAbove(int level) {
        // Removes from the tail only and stops at the first lower task: levels 1, 2, 5 with level
        // 4 leave 1, 2. pendingTasks must already exist, so runOrQueue has to have run before
        // onPause or onDestroy is called without a delegate.
        while (!pendingTasks.isEmpty() && pendingTasks.getLast().getItemCount() >= level) {
            pendingTasks.removeLast();
        }
    }

    public final void runOrQueue(@Nullable Bundle signedAccount, ListAdapterBridge task) {
        if (this.delegate != null) {
            task.attach(this.delegate);
            return;
        }
        if (pendingTasks == null) {
            pendingTasks = new LinkedList<>();
        }
        pendingTasks.add(task);
        if (signedAccount != null) {
            if (this.savedState == null) {
                this.savedState = (Bundle)signedAccount.clone();
            } else {
                this.savedState.putAll(signedAccount);
            }
        }
        // Called for every queued task, not only the first.
        init(helper);
    }

    public static void showPlayServicesError(@NonNull FrameLayout layout) {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(layout.getContext());
        Context context = layout.getContext();

        final String errorString = zac.zad(context, availability);
        final String actionString = zac.zac(context, availability);
        final Object intent = GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, availability, null);
        // -2 is LayoutParams.WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        LinearLayout linearLayout = new LinearLayout(layout.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        layout.addView(linearLayout);

        TextView textView = new TextView(layout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorString);
        linearLayout.addView(textView);
        // The button is added only when Play Services offers a resolution intent. Tapping it
        // launches that intent through SafeIntentClickListener.
        if (intent != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(actionString);
            linearLayout.addView(button);
            button.setOnClickListener(new SafeIntentClickListener(context, (Intent)intent));
        }
    }
}
