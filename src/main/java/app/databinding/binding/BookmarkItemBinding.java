/*
 * Binds one bookmark row. mapBindings collects the root LinearLayout and the tv_title and tv_url
 * text views, and the constructor passes the two text views to BookmarkItemBaseBinding as title
 * and url. With no variables, the flags only track whether a rebind is pending.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;

public class BookmarkItemBinding extends BookmarkItemBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_url, 2);
  }
  /**
   * Starts with all bits set, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public BookmarkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 is tv_title and 2 is tv_url, as listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BookmarkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Removes the layout/item_bookmark_0 tag before setRootTag stores this binding on the root.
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
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so the rebind request does not run while holding this
    // binding's monitor.
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }
}
