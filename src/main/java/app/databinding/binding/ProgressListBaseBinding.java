/*
 * Holds final references to a toolbar, a RecyclerView named rvProgress and a LinearLayout named
 * layoutNoVideo, set once by a subclass through the protected constructor. It mirrors
 * ListBaseBinding except for the name of the list field.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutNoVideo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProgress;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Arguments arrive as layoutNoVideo, rvProgress, toolbar, which is the reverse of the slot
     * order that subclasses use when mapping views.
     */
    protected ProgressListBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.LinearLayout layoutNoVideo
        , @NonNull androidx.recyclerview.widget.RecyclerView rvProgress
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoVideo = layoutNoVideo;
        this.rvProgress = rvProgress;
        this.toolbar = toolbar;
    }

}
