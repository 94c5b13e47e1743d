/*
 * Holds final references to four AppCompatTextView actions (preview, save, download and cancel),
 * assigned once by a subclass through the protected constructor so callers can reach them as
 * public fields.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextActionsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPreview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDownload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;

    /**
     * Arguments are stored in the order given, so a subclass must pass the preview, save, download
     * and cancel views in that sequence.
     */
    protected TextActionsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvPreview
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvSave
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvDownload
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPreview = tvPreview;
        this.tvSave = tvSave;
        this.tvDownload = tvDownload;
        this.tvCancel = tvCancel;
    }

}
