/*
 * Binds the history screen the same way BookmarkBinding binds bookmarks, but into
 * RecyclerToolbarContentBinding. The root LinearLayout, toolbar, rv_history and tv_no_history are
 * mapped into four slots and stored as recyclerView, toolbar and emptyText. There are no
 * variables, so executeBindings only clears the pending flag.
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

public class HistoryBinding extends RecyclerToolbarContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_history, 2);
    sViewsWithIds.put(R.id.tv_no_history, 3);
  }
  /**
   * Starts at -1, so the binding counts as pending until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, plus the three ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass constructor: slot 2 for the list, slot 1 for the toolbar,
    // slot 3 for the empty text.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Drops the layout/activity_history_0 tag once the views are mapped; setRootTag then links the
    // root to this binding.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll() and executeBindings() use to write.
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }
}
