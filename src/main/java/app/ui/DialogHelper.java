/*
 * Static helpers that show Android dialogs: one blocking progress dialog kept in a static field,
 * and alert dialogs built with the app's dialog theme. showProgress and hideProgress share that
 * field, so at most one progress dialog is tracked, and each show first cancels the previous one.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.bravolin.videodownloader.R;

public class DialogHelper {
    /**
     * Set by showProgress and cleared by hideProgress after a successful cancel.
     */
    private static Dialog progressDialog;

    public static void showProgress(Context context) {

        // Hiding runs even when context is null, so a null context still closes the current
        // dialog.
        hideProgress();
        if (context == null) {
            return;
        }
        progressDialog = new Dialog(context);

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress_simple);
        // An alpha of 0 makes the white drawable fully transparent, so only the layout's own
        // background shows.
        setDialogBackground(progressDialog, Color.WHITE, 0);
        // Back presses and outside touches do not close it; hideProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null)
            try {
                progressDialog.cancel();
                // If cancel throws, this line is skipped and the field keeps the old dialog.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void setDialogBackground(Dialog d, int color, int alpha) {
        ColorDrawable drawable = new ColorDrawable(color);
        // Alpha runs from 0 (transparent) to 255 (opaque).
        drawable.setAlpha(alpha);
        d.getWindow().setBackgroundDrawable(drawable);
    }

    public static void showConfirmDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener listener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(android.R.string.yes, listener);
        // Only the positive button runs the caller's listener; the negative button just closes the
        // dialog.
        alertDialogBuilder.setNegativeButton(android.R.string.no, (dialog, id) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    public static void showAlert(Context context, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(context.getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    public static void showChoiceDialog(Context context, String titlePostive, String titleNeutral,
                                        String message, DialogInterface.OnClickListener listenerPositive,
                                        DialogInterface.OnClickListener listenerNeutral) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(context.getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(titlePostive, listenerPositive);
        // The second label and its listener go to the negative button slot.
        alertDialogBuilder.setNegativeButton(titleNeutral, listenerNeutral);
        alertDialogBuilder.show();
    }
}
