/*
 * Abstract base of one download row that holds its progress bar, status text, thumbnail and title.
 * ProgressItemBinding pulls these views out of the inflated layout.
 */
package app.databinding.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ProgressItemBinding extends this class. It holds the views of one download row.
 */
public abstract class ItemProgressBinding extends ViewDataBinding {
  public final ProgressBar progressBar;
  public final AppCompatTextView status;
  public final SimpleDraweeView thumbnail;
  public final AppCompatTextView title;
  /**
   * Views are stored as passed, in progressBar, status, thumbnail, title order, and a subclass
   * must supply them in that order.
   */
  protected ItemProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView status, SimpleDraweeView thumbnail,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.status = status;
    this.thumbnail = thumbnail;
    this.title = title;
  }
}
