/*
 * Binds the browser layout. At construction it maps the inflated view tree into a ten-slot array,
 * casts each slot to its view type and passes the slots to BrowserBaseBinding. The layout declares
 * no variables, so the remaining work is a dirty flag plus forwarding invalidation, pending checks
 * and execution to the included social layout binding. A rebind runs invalidateAll, then
 * requestRebind, then executeBindings, which clears the flag and runs the child's bindings.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;

public class BrowserBinding extends BrowserBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 is the root, 1 the content layout, 2 the included layout's binding,
        // and 3 to 9 the views registered by id below. The count must match the 10 passed to
        // mapBindings.
        sIncludes = new IncludedLayouts(10);
        // Declares that the view in slot 1 contains one include, tagged layout_social, inflated
        // from R.layout.layout_social, whose binding is stored in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"layout_social"}
            , new int[] {2}
            , new int[] {R.layout.layout_social});
        // Views found only by id. For example, R.id.fab maps to slot 9, which the constructor
        // casts to FloatingActionButton and passes as fab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_close_refresh, 6);
        sViewsWithIds.put(R.id.webview, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public BrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: slot 5
        // (etSearch) comes before slot 9 (fab) and slot 6 (ivCloseRefresh).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (app.databinding.binding.SocialLayoutBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.bravolin.downloader.ui.widget.NestedScrollWebView) bindings[7]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view during mapping.
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll also reaches into
        // layoutSocial and schedules a rebind.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock and the child check runs outside it, so a
            // pending rebind in either binding makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSocial.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending. During construction this replaces the
            // -1 set by the field initializer.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind cover the included layout.
        layoutSocial.invalidateAll();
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
            // The flag is cleared before the work, so an invalidateAll that arrives during
            // execution sets it again for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this same pass.
        ViewDataBinding.executeBindingsOn(layoutSocial);
    }
}
