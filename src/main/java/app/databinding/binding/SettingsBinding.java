/*
 * Binds the settings screen. mapBindings collects the root LinearLayout and eight children (a
 * toolbar, six LinearLayout rows and the tv_folder text view) into nine slots, and the constructor
 * passes the eight children to SettingsContentBinding. No variables are bound, so the dirty flags
 * only track a pending rebind, which executeBindings clears.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;

public class SettingsBinding extends SettingsContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers 1 to 8 index the array mapBindings returns; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.layout_folder, 2);
    sViewsWithIds.put(R.id.tv_folder, 3);
    sViewsWithIds.put(R.id.layout_rate_us, 4);
    sViewsWithIds.put(R.id.layout_share, 5);
    sViewsWithIds.put(R.id.layout_clear_history, 6);
    sViewsWithIds.put(R.id.layout_clear_bookmark, 7);
    sViewsWithIds.put(R.id.layout_clear_cookie, 8);
  }
  /**
   * Starts at -1 with all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 9 is the root plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the order 7, 8, 6, 2, 4, 5, 1, 3, that is clear_bookmark, clear_cookie,
    // clear_history, folder, rate_us and share, then toolbar and tv_folder. This order must match
    // SettingsContentBinding's parameter order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (Toolbar) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Clears the layout/fragment_settings_0 tag before setRootTag attaches this binding.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Returns true while any flag bit is set. That covers both the initial -1 and the 1 set by invalidateAll().
   */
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
