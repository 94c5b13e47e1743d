package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bravolin.videodownloader.R;
import com.roughike.bottombar.BottomBar;

/**
 * This binding has no variables. It exposes the pager, banner container and bottom bar of the main
 * screen.
 */
public class MainBinding extends MainContentBinding {
  private static final ViewDataBinding.i_2 sIncludes = null;
  /**
   * These are slots 1 to 3, with slot 0 holding the root. That gives the size 4 passed below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.layout_banner, 2);
    sViewsWithIds.put(R.id.bottom_bar, 3);
  }
  /**
   * Starts at -1, so the binding counts as pending until a() clears it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public MainBinding(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 3, 2, 1 because the parent's order is bottomBar, layoutBanner,
    // viewPager.
    super(bindingComponent, root, 0
        , (BottomBar) bindings[3]
        , (LinearLayout) bindings[2]
        , (ViewPager) bindings[1]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the tag matched by the mapper. Mapping this root again would throw.
    this.mRootLayout.setTag(null);
    a(root);
    // rebind dirty flags
    e();
  }
  @Override
  public boolean d() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void e() {
    // One bit suffices, since there are no variables.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    f();
  }
  @Override
  protected void a() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }
}
