/*
 * Binds the video player screen. The id table sends the toolbar and video view to slots 1 and 2 of
 * the array from mapBindings, and both are kept in public fields next to the root from slot 0. The
 * binding takes no variables and observes no fields. Its dirty flag goes from -1 to 1 on
 * invalidateAll and back to 0 in executeBindings, read and written under this instance's monitor.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;

/**
 * Binds the player screen: its toolbar and video view, with no variables.
 */
public class VideoPlayerBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes: the toolbar is bindings[1] and the video view bindings[2].
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.video_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.VideoView videoView;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing observable is bound.
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Both casts throw ClassCastException if the layout's views at these ids have other types.
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.videoView = (android.widget.VideoView) bindings[2];
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 marks one pending rebind. executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Neither the toolbar nor the video view gets any value here, so executing only clears
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
