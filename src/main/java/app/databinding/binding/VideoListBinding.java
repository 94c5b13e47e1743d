/*
 * Binds a list screen made of a LinearLayout root, a toolbar, a RecyclerView named rvVideo and a
 * layoutNoVideo container to ListBaseBinding. Construction and the rebind cycle match
 * ProgressListBinding: four mapped slots, a reverse-order handoff to the base, a cleared root tag
 * and a scheduled first rebind. A rebind only clears the dirty flag, since nothing is bound to
 * data.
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

public class VideoListBinding extends ListBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.toolbar, R.id.rv_video and R.id.layout_no_video take slots 1 to 3; slot 0 is the
        // root, hence the size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_video, 2);
        sViewsWithIds.put(R.id.layout_no_video, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public VideoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first as layoutNoVideo, then slot 2 as rvVideo and slot 1 as toolbar.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
            // Any non-zero value reports a pending rebind until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are registered, so no field change ever triggers
        // a rebind.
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
            mDirtyFlags = 0;
        }
    }
}
