/*
 * Handles the delete icon on a custom theme preview. It logs an analytics event, then shows a
 * PermissionDialog with the delete-theme message and a delete button. Confirming runs a
 * DeleteDialogListener that holds this listener. The adapter, theme and bean stored here are what
 * DeleteTask and DeleteSuccessConsumer later read through it.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter;

import android.content.Context;
import android.view.View;

import com.PermissionDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PreviewBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.AnalyticsHelper;

public class DeleteListener implements View.OnClickListener {
    public final PreviewAdapter adapter;
    public final ThemeEntity theme;
    public final PreviewBean bean;

    public DeleteListener(PreviewAdapter previewAdapter, ThemeEntity themeEntity, PreviewBean previewBean) {
        this.adapter = previewAdapter;
        this.theme = themeEntity;
        this.bean = previewBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AnalyticsHelper.logEvent("call_screen_preview_click", "delete");
        // The clicked view's context is used both to build the dialog and to give
        // DeleteDialogListener a possible BaseActivity for tracking its subscription.
        Context context = view.getContext();
        new PermissionDialog(context, new DeleteDialogListener(this, context), context.getString(R.string.delete_theme), context.getString(R.string.delete), true).show();
    }
}
