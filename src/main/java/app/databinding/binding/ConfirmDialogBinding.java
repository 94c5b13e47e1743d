/*
 * Binds a dialog layout whose LinearLayout root holds a title, a content text and an OK button. It
 * maps them into a four-slot array and passes the three child views to the base binding. There are
 * no variables or observed fields, so the dirty flag is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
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

public class ConfirmDialogBinding extends ConfirmDialogBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 3, so mapBindings is given a size of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }
    // views
    @NonNull
    private final LinearLayout root;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The base takes the button first, then the
        // content, then the title, which is the reverse of slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the root.
        this.root.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every view is stored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
