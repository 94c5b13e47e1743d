/*
 * Binds a video item layout rooted in a LinearLayout to VideoItemBaseBinding. It maps the inflated
 * tree into seven slots, casts slots 1 to 6 to the thumbnail, text and banner view types, and
 * hands them to the base in its parameter order. The layout has no variables, so after
 * construction the only work is tracking and clearing a dirty flag. Its mapping table and
 * constructor match VideoItemListBinding slot for slot.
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

public class VideoItemDialogBinding extends VideoItemBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the six ids take slots 1 to 6, giving the array size 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.layout_banner, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
    }
    // views
    @NonNull
    private final LinearLayout root;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public VideoItemDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoItemDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base's parameter order. For example, slot 5, registered for
        // R.id.tv_cancel, is passed third as tvCancel.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping marker from the root's tag.
        this.root.setTag(null);
        setRootTag(root);
        // This is the last step, so the first rebind is requested only after every field is
        // assigned.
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
        // There are no expressions to evaluate, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
