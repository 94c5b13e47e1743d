/*
 * Builds one download row binding. An id table sends the four row views to slots 1 to 4 of the
 * array that mapBindings returns. Those slots, reordered, go to ItemProgressBinding, and slot 0 is
 * kept as the root. Its dirty flag follows the usual cycle: -1 at creation, 1 after invalidateAll,
 * 0 after executeBindings, with hasPendingBindings true whenever it is non-zero.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * This binding has no variables. It exposes the thumbnail, title, progress bar and status of one
 * download row.
 */
public class ProgressItemBinding extends ItemProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id's number is its index in the bindings array, so thumbnail is bindings[1], title [2],
    // progress bar [3] and status [4].
    sViewsWithIds.put(R.id.thumbnail, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.status, 4);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 3, 4, 1, 2 to match the parent's progressBar, status, thumbnail, title
    // order.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (SimpleDraweeView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 is the root. The cast throws ClassCastException if the layout root is not a
    // LinearLayout.
    this.mRootLayout = (LinearLayout) bindings[0];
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
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only clears the pending state.
      mDirtyFlags = 0x0L;
    }
  }
}
