/*
 * Builds a notice dialog with the same window setup as the other dialogs, naming either Youtube or
 * a generic site in its title and body, with an OK button that closes it; create only forwards to
 * buildDialog.
 */
package com.bravolin.downloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bravolin.videodownloader.R;

public class YoutubeDialog {

    private static Dialog buildDialog(Context context, boolean isYoutube) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_youtube);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        // Only the fallback phrase changes case: false gives "This site" in the title and "this
        // site" in the body, while true gives "Youtube" in both.
        String title = String.format(context.getString(R.string.youtube_not_support_title), isYoutube ? "Youtube" : "This site");
        tvTitle.setText(title);

        String content = String.format(context.getString(R.string.youtube_not_support), isYoutube ? "Youtube" : "this site");
        tvContent.setText(content);

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        // Dismisses the dialog that this button belongs to.
        btnOk.setOnClickListener(v -> dialog.dismiss());

        return dialog;
    }

    public static Dialog create(Context context, boolean isYoutube) {
        return buildDialog(context, isYoutube);
    }

}
