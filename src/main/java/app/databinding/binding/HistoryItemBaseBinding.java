/*
 * Holds the title and url text views of one history row in public final fields, filled once by
 * HistoryItemBinding's constructor.
 */
package app.databinding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemBaseBinding extends ViewDataBinding {
  public final AppCompatTextView title;
  public final AppCompatTextView url;
  protected HistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatTextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.url = url;
  }
}
