/*
 * Exposes a list screen's empty-state layout, RecyclerView and Toolbar as public final fields.
 * VideoBinding extends this class and passes its mapped slots 3, 2 and 1 in this parameter order,
 * so any change to the parameter order must be matched in that call.
 */
package app.databinding.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LinearRecyclerToolbarBinding extends ViewDataBinding {
  public final LinearLayout noVideoLayout;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  protected LinearRecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noVideoLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noVideoLayout = noVideoLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
