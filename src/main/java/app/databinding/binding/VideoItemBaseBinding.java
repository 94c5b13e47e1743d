/*
 * Holds final references to the views of a video item: a SimpleDraweeView thumbnail, name and time
 * texts, a layoutBanner container, and cancel and OK texts. VideoItemListBinding and
 * VideoItemDialogBinding both fill these fields from the same slot layout.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivThumbnail;
    @NonNull
    public final android.widget.LinearLayout layoutBanner;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOk;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTime;

    /**
     * Parameters follow alphabetical field order rather than slot order, so subclasses pass slots
     * 1, 4, 5, 2, 6, 3.
     */
    protected VideoItemBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.facebook.drawee.view.SimpleDraweeView ivThumbnail
        , @NonNull android.widget.LinearLayout layoutBanner
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvCancel
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvName
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvOk
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.layoutBanner = layoutBanner;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvTime = tvTime;
    }

}
