/*
 * Abstract binding base for the confirm dialog that keeps final references to its OK button and
 * its content and title text views, all supplied by a subclass that maps the layout.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the confirm dialog's button, content text and title text, passed in that order.
 */
public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and each view lands in the field
     * of matching name, so swapping the two text views would still compile but show content and
     * title in each other's places.
     */
    protected ConfirmDialogBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatButton btnOk
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvContent
        , @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

}
