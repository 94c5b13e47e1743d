/*
 * Holds final references to a list screen's toolbar, a RecyclerView named rvVideo and a
 * LinearLayout named layoutNoVideo, set once by a subclass through the protected constructor.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutNoVideo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Each argument is stored as given, so a subclass must pass views in this order:
     * layoutNoVideo, rvVideo, toolbar.
     */
    protected ListBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout layoutNoVideo
        , @NonNull androidx.recyclerview.widget.RecyclerView rvVideo
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoVideo = layoutNoVideo;
        this.rvVideo = rvVideo;
        this.toolbar = toolbar;
    }

}
