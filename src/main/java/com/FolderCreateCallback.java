/*
 * Makes a folder named by dialog input inside the chooser's parent folder, then reloads the
 * chooser or shows a long toast on failure.
 */
package com;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

import java.io.File;

public class FolderCreateCallback implements InputDialog.TextInputListener {
    /**
     * Must be set before createFolder is called.
     */
    public FolderChooserDialog dialog;

    public void createFolder(@NonNull InputDialog inputDialog, CharSequence charSequence) {
        File file = new File(this.dialog.parentFolder, charSequence.toString());
        // mkdir creates only one level and returns false if the folder already exists or its
        // parent is missing.
        if (!file.mkdir()) {
            Toast.makeText(this.dialog.getActivity(),
                    StringUtils.builderOf("Unable to create folder ").append(file.getAbsolutePath()).append(", make sure you have the WRITE_EXTERNAL_STORAGE permission or root permissions.").toString(), 1).show();
        } else {
            this.dialog.reload();
        }
    }
}
