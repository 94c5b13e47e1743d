/*
 * Abstract base of the settings screen binding that keeps final references to six row layouts, the
 * toolbar and the folder text view. A subclass supplies them from the inflated layout.
 */
package app.databinding.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * SettingsBinding extends this class: the six setting rows, the toolbar and the folder text.
 */
public abstract class SettingsContentBinding extends ViewDataBinding {
  public final LinearLayout layoutClearBookmark;
  public final LinearLayout layoutClearCookie;
  public final LinearLayout layoutClearHistory;
  public final LinearLayout layoutFolder;
  public final LinearLayout layoutRateUs;
  public final LinearLayout layoutShare;
  public final Toolbar toolbar;
  public final AppCompatTextView tvFolder;
  /**
   * The eight views are stored in the order given. They are alphabetical by field name, and a
   * subclass must pass its mapped views in that order, or rows get swapped silently whenever their
   * types match.
   */
  protected SettingsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutClearBookmark, LinearLayout layoutClearCookie,
      LinearLayout layoutClearHistory, LinearLayout layoutFolder, LinearLayout layoutRateUs,
      LinearLayout layoutShare, Toolbar toolbar, AppCompatTextView tvFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClearBookmark = layoutClearBookmark;
    this.layoutClearCookie = layoutClearCookie;
    this.layoutClearHistory = layoutClearHistory;
    this.layoutFolder = layoutFolder;
    this.layoutRateUs = layoutRateUs;
    this.layoutShare = layoutShare;
    this.toolbar = toolbar;
    this.tvFolder = tvFolder;
  }
}
