/*
 * Builds the rating dialog and routes its two buttons to a RatingCallback, using the same window
 * setup as the other dialogs; create only forwards to buildDialog, and the caller shows the
 * result.
 */
package com.bravolin.downloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.bravolin.downloader.listener.RatingCallback;
import com.bravolin.videodownloader.R;
import com.hsalf.smilerating.SmileRating;

public class RatingDialog {

    private static Dialog buildDialog(Context context, RatingCallback callback) {

        // Each call builds its own dialog, and its button listeners hand on that one.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rating);

        TextView btnRate = dialog.findViewById(R.id.btn_rate);
        TextView btnLater = dialog.findViewById(R.id.btn_later);
        SmileRating rating = dialog.findViewById(R.id.smile_rating);
        // Starts with the smile at index 4 already selected.
        rating.setSelectedSmile(4);

        // Neither button dismisses the dialog. The callback gets only the dialog, not the selected
        // smile, and a null callback leaves both buttons doing nothing.
        btnRate.setOnClickListener(v -> {
            if (null != callback) {
                callback.onRate(dialog);
            }
        });

        btnLater.setOnClickListener(v -> {
            if (null != callback) callback.onLater(dialog);
        });

        return dialog;
    }

    public static Dialog create(Context context, RatingCallback callback) {
        return buildDialog(context, callback);
    }
}
