/*
 * Has the same three public final fields and constructor shape as RecyclerToolbarBinding but is a
 * separate type. HistoryBinding extends it, passing rv_history, toolbar and tv_no_history from
 * slots 2, 1 and 3.
 */
package app.databinding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarContentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final AppCompatTextView emptyText;
  protected RecyclerToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
