package com.bravolin.downloader.listener;

import android.app.Dialog;

/**
 * The two buttons of the rating dialog; each gets the dialog to dismiss.
 */
public interface RatingCallback {
    void onRate(Dialog dialog);

    void onLater(Dialog dialog);
}
