/*
 * Binds the splash screen. An id table maps the image view to slot 1, which goes to the
 * SingleImageBinding constructor, and slot 0 is kept as the root. The dirty flag starts at -1 and
 * becomes 1 on invalidateAll. executeBindings sets it to 0, and hasPendingBindings reads it under
 * this instance's lock.
 */
package app.databinding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.bravolin.videodownloader.R;

/**
 * This binding has no variables. It exposes the image view of the splash screen.
 */
public class SplashBinding extends SingleImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The image view's id maps to slot 1 of the bindings array.
    sViewsWithIds.put(R.id.image_view, 1);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;

  public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the image view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. The cast throws ClassCastException if
    // slot 1 is not an AppCompatImageView.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
    // Slot 0 is the root. Its tag is cleared before setRootTag stores this binding on it.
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
      mDirtyFlags = 0x0L;
    }
  }
}
