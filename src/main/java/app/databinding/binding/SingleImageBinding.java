/*
 * Stores the one AppCompatImageView a subclass passes in as a public final field, set once in the
 * constructor after the ViewDataBinding base is initialized.
 */
package app.databinding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a single image view. SplashBinding extends this class.
 */
public abstract class SingleImageBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;
  protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
