/*
 * Abstract base of a saved video row whose four views are resolved by SavedVideoItemBinding and
 * handed to this constructor.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a saved video row: title, duration, thumbnail and the more button.
 */
public abstract class ItemVideoSavedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView duration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreButton;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * The argument order is duration, moreButton, thumbnail, title. A caller must reorder its
     * id-mapped slots to match, because each value goes straight into the same-named field.
     */
    protected ItemVideoSavedBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView duration
        , @NonNull androidx.appcompat.widget.AppCompatTextView moreButton
        , @NonNull com.facebook.drawee.view.SimpleDraweeView thumbnail
        , @NonNull androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.duration = duration;
        this.moreButton = moreButton;
        this.thumbnail = thumbnail;
        this.title = title;
    }

}
