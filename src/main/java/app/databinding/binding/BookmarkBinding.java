/*
 * Binds the bookmark screen. The root LinearLayout, a toolbar, a RecyclerView and an empty-state
 * text view are collected into a four-slot array and handed to RecyclerToolbarBinding's public
 * fields. The layout has no variables, so the dirty flags only record whether a rebind was
 * requested, and executeBindings has nothing to write.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.videodownloader.R;

public class BookmarkBinding extends RecyclerToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for the
   * root, so the ids use 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_bookmark, 2);
    sViewsWithIds.put(R.id.tv_no_bookmark, 3);
  }
  /**
   * Starts at -1, so the binding counts as pending until executeBindings() resets it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public BookmarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 4 is the root plus the three ids above, and it must grow whenever an id is added.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BookmarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the superclass parameter order (list, toolbar, empty text), not in
    // slot order; 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the layout/activity_bookmark_0 tag that the mapper checked, before setRootTag
    // attaches this binding to the root.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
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
    // Sets a single bit, since there are no variables. Any nonzero value makes hasPendingBindings() return true.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }
}
