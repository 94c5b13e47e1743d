/*
 * Builds a title-less dialog from the guide layout, with a transparent window and the shared
 * dialog animation; create only forwards to buildDialog, and the caller must show the result.
 */
package com.bravolin.downloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import com.bravolin.videodownloader.R;

/**
 * Builds the guide dialog; each call gives a new instance, which its own OK button dismisses.
 */
public class GuideDialog {

    private static Dialog buildDialog(Context context) {

        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        // Transparent so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_guide);

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(view -> dialog.dismiss());

        return dialog;
    }

    public static Dialog create(Context context) {
        return buildDialog(context);
    }

}
