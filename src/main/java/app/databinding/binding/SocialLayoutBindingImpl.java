/*
 * Binds the social buttons layout by its LinearLayout root alone. Construction maps a single slot,
 * stores this binding on the root and calls invalidateAll, which sets the dirty flag to 1 and
 * requests a rebind. executeBindings resets the flag to 0, and hasPendingBindings tests it under
 * this instance's lock. No variables are accepted and no field changes are handled.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the social buttons layout: only its root, since no view of it is read through the binding.
 */
public class SocialLayoutBindingImpl extends SocialLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither includes nor an id table: only the root is mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout root;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public SocialLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 1 matches the single root read as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SocialLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SocialLayoutBinding receives a local field count of 0, as nothing is observed.
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled rebind runs executeBindings.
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
        // Every variable id is rejected with false, as the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
