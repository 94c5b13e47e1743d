/*
 * Binds a downloaded video row. Four ids map to slots 1 to 4 of the array from mapBindings, which
 * are reordered into ItemVideoBinding's constructor, and slot 0 is kept as the root. The binding
 * takes no variables and observes no fields. Its dirty flag moves from -1 to 1 on invalidateAll
 * and back to 0 when executeBindings runs, always under this instance's monitor.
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
 * Binds the downloaded video row: the root plus four views looked up by id, with no variables.
 */
public class VideoItemBinding extends ItemVideoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index: thumbnail is bindings[1], title [2], size [3] and the more
        // button [4].
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.btn_more, 4);
    }
    // views
    @NonNull
    private final LinearLayout root;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 4, 3, 1, 2 because the parent expects moreButton, size, thumbnail, title.
        // For example, moreButton is bindings[4], filled from btn_more. A mismatched view type
        // throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // bindings[0] is the root. Its tag is cleared, and setRootTag then stores this binding on
        // it.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings is scheduled.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction onward, because the field starts at -1L, until
            // executeBindings clears it.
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
        synchronized(this) {
            // No values are applied to the views, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
