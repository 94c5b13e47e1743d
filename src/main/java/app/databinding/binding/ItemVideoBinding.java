/*
 * Abstract base of a downloaded video row that keeps final references to its four views.
 * VideoItemBinding maps them from the layout by id and supplies them.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a downloaded video row: title, size, thumbnail and the more button.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView size;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * The argument order is moreButton, size, thumbnail, title. A subclass that gives its array
     * slots in another order must reorder them to match, as VideoItemBinding does.
     */
    protected ItemVideoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView moreButton
        , @NonNull androidx.appcompat.widget.AppCompatTextView size
        , @NonNull androidx.appcompat.widget.AppCompatImageView thumbnail
        , @NonNull androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.size = size;
        this.thumbnail = thumbnail;
        this.title = title;
    }

}
