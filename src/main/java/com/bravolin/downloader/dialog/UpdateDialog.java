/*
 * Builds the update dialog with the same window setup as the other dialogs, fills its message with
 * the app name and gives its OK button the caller's listener; create only forwards to buildDialog.
 */
package com.bravolin.downloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bravolin.videodownloader.R;

public class UpdateDialog {

    private static Dialog buildDialog(Context context, String appName, View.OnClickListener clickListener) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_update);

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        // Nothing here dismisses the dialog, so the caller's listener decides whether it closes.
        btnOk.setOnClickListener(clickListener);

        TextView tvUpdate = dialog.findViewById(R.id.tv_content);
        // The app name is substituted into the message_update format string.
        tvUpdate.setText(String.format(context.getString(R.string.message_update), appName));

        return dialog;
    }

    public static Dialog create(Context context, String appName, View.OnClickListener clickListener) {
        return buildDialog(context, appName, clickListener);
    }

}
