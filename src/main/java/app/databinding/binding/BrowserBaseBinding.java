/*
 * Holds final, non-null references to the views of a screen built around a NestedScrollWebView
 * with an app bar, search field, progress bar and floating button, plus a nested
 * SocialLayoutBinding for an included layout. A concrete subclass finds each view and hands it to
 * the protected constructor. Callers then use the public fields rather than looking views up by
 * id.
 */
package app.databinding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BrowserBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final androidx.appcompat.widget.AppCompatAutoCompleteTextView etSearch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCloseRefresh;
    @NonNull
    public final app.databinding.binding.SocialLayoutBinding layoutSocial;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.bravolin.downloader.ui.widget.NestedScrollWebView webview;

    /**
     * The parameter order differs from the field order above (etSearch comes before fab), so a
     * subclass must pass its views in this signature's order, not in declaration order.
     */
    protected BrowserBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull androidx.appcompat.widget.AppCompatAutoCompleteTextView etSearch
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , @NonNull androidx.appcompat.widget.AppCompatImageView ivCloseRefresh
        , @NonNull app.databinding.binding.SocialLayoutBinding layoutSocial
        , @NonNull android.widget.ProgressBar progressBar
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @NonNull com.bravolin.downloader.ui.widget.NestedScrollWebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.etSearch = etSearch;
        this.fab = fab;
        this.ivCloseRefresh = ivCloseRefresh;
        this.layoutSocial = layoutSocial;
        // Links the included binding to this one as its container, so the child is part of this
        // binding's tree rather than a standalone binding.
        setContainedBinding(this.layoutSocial);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webview = webview;
    }

}
