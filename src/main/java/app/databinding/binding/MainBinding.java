/*
 * Binds the main screen. mapBindings collects the root LinearLayout, a ViewPager, a banner
 * LinearLayout and a BottomBar into four slots, and the constructor hands the three children to
 * MainContentBinding. No variables are declared, so the dirty flags only mark whether a rebind was
 * requested.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravolin.videodownloader.R;
import com.roughike.bottombar.BottomBar;

public class MainBinding extends MainContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.layout_banner, 2);
    sViewsWithIds.put(R.id.bottom_bar, 3);
  }
  /**
   * Starts at -1, so the binding counts as pending until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, 1 is view_pager, 2 is layout_banner and 3 is bottom_bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed in reverse slot order (3, 2, 1) because MainContentBinding takes bottomBar,
    // layoutBanner and viewPager in that order.
    super(bindingComponent, root, 0
        , (BottomBar) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewPager) bindings[1]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Removes the layout/activity_main_0 tag that the mapper checked; setRootTag then attaches
    // this binding.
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
