/*
 * File helpers for the app's download folder on external storage: they list its files, format
 * sizes, read extensions and ask the media scanner to index files. The two showRenameDialog
 * overloads build the same keyboard-backed text dialog, which edits a name without its extension
 * as found by dottedExtension. The File overload renames on disk, removes the old path from the
 * media store and scans the new one before calling back. The String overload only hands the new
 * name to the callback.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bravolin.videodownloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class FileUtils {

    /**
     * Keeps at most two decimals and drops trailing zeros; it formats with the default locale, so
     * the separator may be a comma.
     */
    private final static DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static File getAppDirectory() {
        // The folder sits at the top of external storage and is not created here.
        return new File(Environment.getExternalStorageDirectory(), "VideoDownloader");
    }

    public static ArrayList<File> listAppFiles() {
        File[] files = getAppDirectory().listFiles();
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list; the caller may change the returned copy.
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    public static String getFileSizeText(File fileItem) {
        try {
            // File.length returns 0 for a missing file, which gives "0 B".
            return formatSize(fileItem.length());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Ask the media scanner to scan a file
     */
    public static void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Convert to file size
     *
     * @param size the size in bytes
     * @return the human readable file length
     */
    public static String formatSize(double size) {

        // The bounds are strict: 1024 gives "1024 B", 1536 gives "1.5 KB" and 2,621,440 gives "2.5
        // MB".
        if (size > 1024 * 1024)
            return decimalFormat.format(size / (1024 * 1024)) + " MB";
        else if (size > 1024)
            return decimalFormat.format(size / 1024) + " KB";
        else
            return decimalFormat.format(size) + " B";
    }

    /**
     * Get file extension
     *
     * @param url the url or path of the file
     * @return extension file
     */
    public static String getFileExtension(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Spaces are removed before the lookup, so "my clip.mp4" is read as "myclip.mp4" and
            // yields "mp4" without a dot; an error gives "".
            String cleanedUrl = uri.toString().replace(" ", "");
            return MimeTypeMap.getFileExtensionFromUrl(cleanedUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // ".mp4" for "clip.mp4", and "" for a name without a dot, so that no lone dot is added; read
    // from the name itself, since the URL lookup gives "" for a name with an apostrophe, non-Latin
    // letters or other characters outside its set
    private static String dottedExtension(String path) {
        // Taking the name first keeps a dot in a folder name from counting as an extension;
        // lastIndexOf makes "a.b.mp4" give ".mp4", and ".nomedia" gives the whole name.
        String name = new File(path).getName();
        return name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
    }

    private static void deleteFromMediaStore(Context context, File file) {
        // removes the media store row whose path is the old file, so the old name drops out of
        // media listings; a refusal (no row the app may delete) leaves the rename standing
        try {
            // Rows match on the exact absolute path string; only SecurityException is caught here.
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + "=?",
                    new String[]{file.getAbsolutePath()});
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static void showRenameDialog(final Context context, final File currentFile, final FileUtils.RenameCallback callback) {
        try {
            final InputMethodManager service = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard up before the dialog appears; both buttons hide it again.
            service.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            final String extension = dottedExtension(currentFile.getPath());
            // for "clip.mp4" the extension is ".mp4" and the editable name is "clip"; a name
            // without an extension is edited whole
            final String fileName = currentFile.getName().substring(0, currentFile.getName().length() - extension.length());

            LinearLayout container = new LinearLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.VERTICAL);
            // Padding is in pixels, so its look varies with screen density.
            container.setPadding(80, 40, 80, 20);


            final EditText textView = new EditText(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(fileName);
            // Puts the cursor after the last character.
            textView.setSelection(textView.getText().length());
            textView.setTextColor(Color.BLACK);
            textView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            textView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            textView.setSingleLine();

            container.addView(textView);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context);

            builder.setTitle(context.getString(R.string.rename_title));
            builder.setView(container);
            builder.setNegativeButton(context.getString(android.R.string.cancel),
                    (dialog, which) -> service.hideSoftInputFromWindow(
                            textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN));
            builder.setPositiveButton(context.getString(android.R.string.ok),
                    (dialog, which) -> {
                        String newName = textView.getText().toString().trim();
                        // The text is trimmed first, so a name made only of spaces counts as empty
                        // and nothing is renamed.
                        if (TextUtils.isEmpty(newName)) {
                            Toast.makeText(context, context.getString(R.string.rename_invalid), Toast.LENGTH_SHORT).show();
                        } else {
                            // The new file goes into the app folder, not the current file's
                            // parent, so for a file elsewhere the rename also moves it.
                            File newFile = new File(getAppDirectory(),
                                    newName + extension);
                            // An existing target is refused with a message, not overwritten.
                            if (newFile.exists()) {
                                Toast.makeText(context, context.getString(R.string.rename_exist), Toast.LENGTH_SHORT).show();
                            } else {
                                // When renameTo returns false nothing else happens: no message, no
                                // media store change and no callback.
                                if (currentFile.renameTo(newFile)) {
                                    // The media store row is removed by the old path after the
                                    // rename, then the new path is scanned; the callback gets only
                                    // the name, without the folder.
                                    deleteFromMediaStore(context, currentFile);
                                    scanMediaFile(context, newFile);
                                    callback.onRenamed(newFile.getName());
                                }
                            }
                        }
                        // Runs after every outcome of the positive button, including the
                        // empty-name and existing-file cases.
                        service.hideSoftInputFromWindow(
                                textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    });
            builder.show();
        } catch (Exception ex) {
            // Only failures while building and showing the dialog land here; the button handlers
            // run later, outside this try.
            ex.printStackTrace();
        }

    }

    /**
     * Works on a bare name or path string and touches no file; "clip.mp4" edited to "movie" calls
     * back with "movie.mp4".
     */
    public static void showRenameDialog(final Context context, final String current, final FileUtils.RenameCallback callback) {
        try {
            final InputMethodManager service = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            service.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            final String extension = dottedExtension(current);
            // "clip.mp4" gives ".mp4" as the extension and "clip" as the editable name; a name
            // without an extension is edited whole
            final String fileName = current.substring(0, current.length() - extension.length());

            LinearLayout container = new LinearLayout(context);
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(80, 40, 80, 20);

            final EditText textView = new EditText(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(fileName);
            textView.setSelection(textView.getText().length());
            textView.setTextColor(Color.BLACK);
            textView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            textView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            textView.setSingleLine();

            container.addView(textView);

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context);

            builder.setTitle(context.getString(R.string.rename_title));
            builder.setView(container);
            builder.setNegativeButton(context.getString(android.R.string.cancel),
                    (dialog, which) -> service.hideSoftInputFromWindow(
                            textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN));
            builder.setPositiveButton(context.getString(android.R.string.ok),
                    (dialog, which) -> {
                        String newName = textView.getText().toString().trim();
                        // As above, a blank or all-space name only shows a message; no check is
                        // made for a name already in use.
                        if (TextUtils.isEmpty(newName)) {
                            Toast.makeText(context, context.getString(R.string.rename_invalid), Toast.LENGTH_SHORT).show();
                        } else {
                            callback.onRenamed(
                                    newName + extension);
                        }
                        service.hideSoftInputFromWindow(
                                textView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                    });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Receives the typed name with the old extension added back.
     */
    public interface RenameCallback {
        void onRenamed(String name);
    }
}
