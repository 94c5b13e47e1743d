/*
 * Binds the video list screen. mapBindings gathers the root LinearLayout, toolbar, rv_video and
 * layout_no_video into four slots, and the constructor hands the three children to
 * LinearRecyclerToolbarBinding. The layout has no variables, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.videodownloader.R;

public class VideoBinding extends LinearRecyclerToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_video, 2);
    sViewsWithIds.put(R.id.layout_no_video, 3);
  }
  /**
   * Starts with every bit set, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 is toolbar, 2 is rv_video and 3 is layout_no_video.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed as 3, 2, 1 to match the superclass parameters noVideoLayout, recyclerView and
    // toolbar.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Removes the layout/fragment_video_0 tag that the mapper matched; setRootTag then links the
    // root to this binding.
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
      mDirtyFlags = 0x0L;
    }
  }
}
