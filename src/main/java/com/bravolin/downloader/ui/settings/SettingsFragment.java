/*
 * Shows the settings page and acts on its rows: the download folder, rating, sharing, and clearing
 * history, bookmarks or cookies. Views come from data binding, and ButterKnife is then bound to
 * the same root, so the handlers and the binding share one view tree. History and bookmarks are
 * read straight from the AppRepository singleton. The clearing rows for history and bookmarks ask
 * for confirmation first, and clearing bookmarks can be undone from a snackbar.
 */
package com.bravolin.downloader.ui.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiFragment;
import com.bravolin.downloader.dialog.RatingDialog;
import com.bravolin.downloader.listener.RatingCallback;
import com.bravolin.downloader.store.model.Bookmark;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.videodownloader.R;
import com.google.android.material.snackbar.Snackbar;

import app.databinding.binding.SettingsContentBinding;
import app.ui.DialogHelper;
import app.ui.FileUtils;
import app.ui.ShareUtils;

import java.util.ArrayList;

/**
 * Settings page. The six rows are wired by SettingsFragment_ViewBinding through ButterKnife.
 */
public class SettingsFragment extends BaseTiFragment<SettingsPresenter, SettingsView> implements SettingsView {
    SettingsContentBinding binding;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public SettingsPresenter providePresenter() {
        return new SettingsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // Binding must follow the inflate, since ButterKnife looks up views under the root that
        // data binding has just created.
        ButterKnife.bind(this, binding.getRoot());
        binding.tvFolder.setText(FileUtils.getAppDirectory().getPath());
        return binding.getRoot();
    }

    void clickFolder() {
        // The message string takes the folder path as its format argument.
        DialogHelper.showAlert(activity, getString(R.string.settings_folder_message, FileUtils.getAppDirectory().getPath()));
    }

    void clickRate() {
        // Both buttons dismiss the dialog; only rating opens the store listing.
        RatingDialog.create(activity, new RatingCallback() {
            @Override
            public void onRate(Dialog dialog) {
                ShareUtils.openStore(activity);
                dialog.dismiss();
            }

            @Override
            public void onLater(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    void clickShare() {
        ShareUtils.shareLink(activity, ShareUtils.storeUrl(activity));
    }

    void clickClearHistory() {
        DialogHelper.showConfirmDialog(activity, getString(R.string.settings_clear_history),
                getString(R.string.confirm_clear_history), (dialog, which) -> {
                    // The returned list is emptied and then written back through saveHistory, so
                    // the stored history is empty afterwards.
                    AppRepository repository = AppRepository.getInstance(activity);
                    ArrayList<Bookmark> history = repository.getHistory();
                    history.clear();
                    repository.saveHistory(history);
                    Toast.makeText(activity, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                });
    }

    void clickClearBookmark() {
        DialogHelper.showConfirmDialog(activity, getString(R.string.settings_clear_bookmark),
                getString(R.string.confirm_clear_bookmark), (dialog, which) -> {
                    // The presenter is handed the repository's bookmark list itself, not the copy.
                    ArrayList<Bookmark> bookmarks = AppRepository.getInstance(activity).getBookmarks();
                    // The copy outlives the clear, so undo can put the same entries back.
                    ArrayList<Bookmark> copy = new ArrayList<>(bookmarks);
                    getPresenter().clearItems(bookmarks);
                    // Undo is offered for the snackbar's long duration and passes the saved copy
                    // to restoreItems.
                    Snackbar.make(binding.getRoot(), R.string.bookmarks_cleared, Snackbar.LENGTH_LONG)
                            .setAction(R.string.undo_clear, v -> getPresenter().restoreItems(copy))
                            .show();
                });
    }

    void clickClearCookie() {
        // No callback is passed, so the toast appears without waiting for the removal to complete.
        CookieManager.getInstance().removeAllCookies(null);
        Toast.makeText(activity, R.string.cookies_cleared, Toast.LENGTH_SHORT).show();
    }
}
