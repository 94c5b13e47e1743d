/*
 * The browser tab fragment, a HomeView served by HomePresenter for config, search items,
 * bookmarks, history and saved videos. Text typed in the search box goes to search, which fills
 * the drop-down list at once with the presenter's site items and later appends server suggestions;
 * picking a row or pressing go turns text into a URL in openItem or openText. Every page opening
 * ends in loadUrl, which hides the start content and shows the web view, whose client then drives
 * the box text, loading state and history. downloadVideo looks up the current page's video and
 * leads through an options dialog to a confirm dialog that saves it or posts it on EventBus.
 */
package com.bravolin.downloader.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiFragment;
import com.bravolin.downloader.adapter.PopularAdapter;
import com.bravolin.downloader.adapter.SuggestionAdapter;
import com.bravolin.downloader.data.remote.SuggestionTask;
import com.bravolin.downloader.data.remote.VideoInfoTask;
import com.bravolin.downloader.dialog.GuideDialog;
import com.bravolin.downloader.dialog.YoutubeDialog;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.model.ItemType;
import com.bravolin.downloader.store.model.PopularSite;
import com.bravolin.downloader.store.model.SearchItem;
import com.bravolin.downloader.store.model.SiteEntry;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.ui.bookmark.BookmarkActivity;
import com.bravolin.downloader.ui.history.HistoryActivity;
import com.bravolin.downloader.ui.videoplayer.VideoPlayerActivity;
import com.bravolin.videodownloader.R;
import com.google.android.gms.ads.AdSize;

import app.databinding.binding.BrowserBinding;
import app.databinding.binding.DownloadOptionsBinding;
import app.databinding.binding.VideoItemBaseBinding;
import app.ui.AdHelper;
import app.ui.DurationFormatter;
import app.ui.UrlUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The browser tab: search box with suggestions, popular and social sites, the web view, and the
 * button that looks up the page's video to preview, save or download it.
 */
public class BrowserFragment extends BaseTiFragment<HomePresenter, HomeView> implements HomeView {

    /**
     * Used for both the bookmarks and history screens; either answers with a "RESULT_URL" extra
     * that onActivityResult loads.
     */
    private static final int REQUEST_URL = 1;
    private static final String SEARCH_URL = "https://www.google.com/search?q=";

    BrowserBinding binding;

    /**
     * The same list object backs the adapter, so search rebuilds it in place and notifies the
     * adapter instead of replacing it.
     */
    private final List<SearchItem> searchItems = new ArrayList<>();
    private SuggestionAdapter suggestionAdapter;
    /**
     * The latest suggestion request; cancelled before each new search, in loadUrl and in
     * onDestroyView.
     */
    private SuggestionTask suggestionTask;
    /**
     * True from onPageStarted until onPageFinished or a stop; clickCloseOrRefresh chooses stop or
     * reload from it.
     */
    private boolean loading;

    public static BrowserFragment newInstance() {
        return new BrowserFragment();
    }

    @Override
    public HomePresenter providePresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, since the fragment's returned root is added by the
        // framework.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browser, container, false);
        ButterKnife.bind(this, binding.getRoot());
        // The presenter already exists here because onCreate runs before onCreateView;
        // setUpPopular reads the config through it.
        setUpWebView();
        setUpSearch();
        setUpPopular();
        binding.toolbar.inflateMenu(R.menu.menu_browser);
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (suggestionTask != null) suggestionTask.cancel(true);
    }

    private void setUpWebView() {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Passing false sets the page URL without filtering, and the watcher then sees
                // isPerformingCompletion true.
                binding.etSearch.setText(url, false);
                setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoading(false);
                // Every finished load, reloads included, is handed to the presenter for history.
                getPresenter().addHistory(view);
            }
        });
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports 0 to 100, which the bar takes directly.
                binding.progressBar.setProgress(newProgress);
            }
        });
    }

    private void setUpSearch() {
        // The list is filled here, not by the adapter's filter, which only reports its size.
        suggestionAdapter = new SuggestionAdapter(activity, R.layout.item_suggestion, searchItems) {
            @Override
            public Filter getFilter() {
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        // No work is done off the main thread; the results carry nothing.
                        return new FilterResults();
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        // The framework reads this count after publishResults to show or hide the
                        // drop-down, so it follows the list size.
                        results.count = searchItems.size();
                    }

                    @Override
                    public CharSequence convertResultToString(Object resultValue) {
                        // A picked row puts its own text into the box.
                        return ((SearchItem) resultValue).getText();
                    }
                };
            }
        };
        binding.etSearch.setAdapter(suggestionAdapter);
        binding.etSearch.setOnItemClickListener((parent, view, position, id) -> openItem(suggestionAdapter.getItem(position)));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other actions return false so the box keeps its default handling.
            if (actionId != EditorInfo.IME_ACTION_GO && actionId != EditorInfo.IME_ACTION_DONE) return false;
            openText(v.getText().toString().trim());
            return true;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by a picked item or a loaded page is not searched.
                if (!binding.etSearch.isPerformingCompletion()) search(s.toString().trim());
            }
        });
    }

    /**
     * Each call starts over: the old request is cancelled and the list emptied. For "vim" the
     * presenter's site matches are added at once and a suggestion request for "vim" is sent; for
     * an empty word the list stays empty and no request is made.
     */
    private void search(String word) {
        if (suggestionTask != null) suggestionTask.cancel(true);
        searchItems.clear();
        if (!word.isEmpty()) {
            searchItems.addAll(getPresenter().searchWebItems(word));
            suggestionTask = new SuggestionTask(urls -> {
                // The presenter appends the answer to the same list, after the site items already
                // there.
                getPresenter().addSuggestions(searchItems, urls);
                suggestionAdapter.notifyDataSetChanged();
                if (!searchItems.isEmpty()) binding.etSearch.showDropDown();
            });
            suggestionTask.execute(UrlUtils.suggestionUrl(word));
        }
        // Refreshes the drop-down now for the site items or the emptied list; the callback
        // notifies again when suggestions come.
        suggestionAdapter.notifyDataSetChanged();
    }

    private void setUpPopular() {
        List<PopularSite> sites = new ArrayList<>();
        AppConfig config = getPresenter().getConfig();
        if (config != null && config.getSites() != null) {
            for (SiteEntry site : config.getSites()) {
                sites.add(new PopularSite(site.getName(), R.drawable.ic_site_blue_48dp, "https://" + site.getName()));
            }
        }
        RecyclerView rvPopular = binding.getRoot().findViewById(R.id.rv_popular);
        // Three columns.
        rvPopular.setLayoutManager(new GridLayoutManager(activity, 3));
        rvPopular.setAdapter(new PopularAdapter(this, sites));
    }

    private void openItem(SearchItem item) {
        if (item.getType() == ItemType.WEB.getValue()) {
            loadUrl("https://" + item.getText());
        } else {
            loadUrl(SEARCH_URL + Uri.encode(item.getText()));
        }
    }

    private void openText(String text) {
        if (text.isEmpty()) return;
        if (URLUtil.isNetworkUrl(text)) {
            loadUrl(text);
        } else if (Patterns.WEB_URL.matcher(text).matches()) {
            loadUrl("http://" + text);
        } else {
            loadUrl(SEARCH_URL + Uri.encode(text));
        }
    }

    public void loadUrl(String url) {
        // Cancels first, so no late suggestion reopens the drop-down over the page.
        if (suggestionTask != null) suggestionTask.cancel(true);
        binding.etSearch.dismissDropDown();
        // Set without filtering, so no new search starts from the URL.
        binding.etSearch.setText(url, false);
        binding.etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the search box's window token.
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        // The social buttons and popular sites show only until a page is opened.
        binding.layoutSocial.getRoot().setVisibility(View.GONE);
        // Once hidden, nothing in this class shows these again.
        binding.getRoot().findViewById(R.id.rv_popular).setVisibility(View.GONE);
        binding.webview.setVisibility(View.VISIBLE);
        binding.webview.loadUrl(url);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        // The bar shows only while loading, and the button's image switches between stop and
        // refresh.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.ivCloseRefresh.setImageResource(loading ? R.drawable.ic_close_red_24dp : R.drawable.ic_refresh_green_24dp);
        // Refreshed at both start and end of a load, since the page URL the check uses changes.
        updateBookmarkTitle();
    }

    private void updateBookmarkTitle() {
        // The title reads remove when the current page is bookmarked, add otherwise.
        binding.toolbar.getMenu().findItem(R.id.menu_bookmark).setTitle(getPresenter().isBookmarked(binding.webview)
                ? R.string.browser_bookmark_remove : R.string.browser_bookmark_add);
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_bookmark) {
            // Toggles the current page's bookmark, then updates the title to match.
            if (getPresenter().isBookmarked(binding.webview)) {
                getPresenter().removeBookmark(binding.webview);
            } else {
                getPresenter().addBookmark(binding.webview);
            }
            updateBookmarkTitle();
        } else if (item.getItemId() == R.id.menu_bookmarks) {
            startActivityForResult(new Intent(activity, BookmarkActivity.class), REQUEST_URL);
        } else if (item.getItemId() == R.id.menu_history) {
            startActivityForResult(new Intent(activity, HistoryActivity.class), REQUEST_URL);
        }
        // Any item is reported handled.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data loads its URL; a cancelled screen leaves the page as it was.
        if (requestCode == REQUEST_URL && resultCode == Activity.RESULT_OK && data != null) {
            loadUrl(data.getStringExtra("RESULT_URL"));
        }
    }

    /**
     * Each social button opens a fixed home page through loadUrl, hiding the start content like
     * any other page.
     */
    public void clickFacebook() {
        loadUrl("https://www.facebook.com");
    }

    public void clickTwitter() {
        loadUrl("https://twitter.com");
    }

    public void clickInstagram() {
        loadUrl("https://www.instagram.com");
    }

    public void clickDailymotion() {
        loadUrl("https://www.dailymotion.com");
    }

    public void clickVimeo() {
        loadUrl("https://vimeo.com");
    }

    public void clickCloseOrRefresh() {
        // While loading the button stops the page and clears the loading state by hand; otherwise
        // it reloads.
        if (loading) {
            binding.webview.stopLoading();
            setLoading(false);
        } else {
            binding.webview.reload();
        }
    }

    public void downloadVideo() {
        String url = binding.webview.getUrl();
        // The web view is hidden until the first loadUrl, so before any page this shows the guide
        // dialog.
        if (binding.webview.getVisibility() != View.VISIBLE || TextUtils.isEmpty(url)) {
            GuideDialog.create(activity).show();
            return;
        }
        String host = Uri.parse(url).getHost();
        // Hosts containing "youtube" or "youtu.be", such as m.youtube.com, get a YoutubeDialog
        // with true and no lookup.
        if (host != null && (host.contains("youtube") || host.contains("youtu.be"))) {
            YoutubeDialog.create(activity, true).show();
            return;
        }
        // Asks for the video of the current page; success opens the options dialog, failure a
        // YoutubeDialog with false.
        new VideoInfoTask(activity, new VideoInfoTask.VideoInfoCallback() {
            @Override
            public void onSuccess(VideoInfo videoInfo) {
                showOptions(videoInfo);
            }

            @Override
            public void onError(String url) {
                YoutubeDialog.create(activity, false).show();
            }
        }).execute(url);
    }

    private void showOptions(VideoInfo info) {
        DownloadOptionsBinding options = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_video_menu, null, false);
        Dialog dialog = showDialog(options.getRoot());
        // Preview leaves the options dialog open behind the player; save and download close it
        // before confirming.
        options.tvPreview.setOnClickListener(v -> {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("video_path", info.getUrl());
            intent.putExtra("video_name", info.getName());
            startActivity(intent);
        });
        options.tvSave.setOnClickListener(v -> {
            dialog.dismiss();
            confirm(info, R.layout.layout_video_save, AdSize.BANNER, () -> {
                // The new video is appended to the presenter's list and the whole list is saved.
                ArrayList<VideoInfo> videos = getPresenter().getVideoInfos();
                videos.add(info);
                getPresenter().saveVideos(videos);
            });
        });
        options.tvDownload.setOnClickListener(v -> {
            dialog.dismiss();
            // The video is posted on the default EventBus; this class does not start the download
            // itself.
            confirm(info, R.layout.layout_video_download, AdSize.MEDIUM_RECTANGLE, () -> EventBus.getDefault().post(info));
        });
        options.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void confirm(VideoInfo info, int layout, AdSize adSize, Runnable onOk) {
        // Both confirm layouts bind through VideoItemBaseBinding, so they need the same view ids.
        VideoItemBaseBinding item = DataBindingUtil.inflate(getLayoutInflater(), layout, null, false);
        Dialog dialog = showDialog(item.getRoot());
        item.tvName.setText(info.getName());
        // Duration is in seconds and the formatter is given milliseconds, so 95 is passed as
        // 95000.
        item.tvTime.setText(DurationFormatter.formatDuration(info.getDuration() * 1000));
        item.ivThumbnail.setImageURI(info.getThumbnail());
        AdHelper.loadBannerAd(activity, item.layoutBanner, adSize, true);
        item.tvCancel.setOnClickListener(v -> dialog.dismiss());
        item.tvOk.setOnClickListener(v -> {
            // The action runs before the dialog closes.
            onOk.run();
            dialog.dismiss();
        });
    }

    private Dialog showDialog(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        // Set after show so the window's sizing on show does not undo it: full width, height
        // fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
