/*
 * Exposes the main screen's BottomBar, banner LinearLayout and ViewPager as public final fields.
 * MainBinding fills them from slots 3, 2 and 1 of its mapped views, matching this parameter order.
 */
package app.databinding.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.roughike.bottombar.BottomBar;

public abstract class MainContentBinding extends ViewDataBinding {
  public final BottomBar bottomBar;
  public final LinearLayout layoutBanner;
  public final ViewPager viewPager;
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, LinearLayout layoutBanner, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.layoutBanner = layoutBanner;
    this.viewPager = viewPager;
  }
}
