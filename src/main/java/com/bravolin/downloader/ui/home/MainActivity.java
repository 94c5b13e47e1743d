/*
 * Hosts the main tabs and, on creation, starts the ads and the update check. The pager and the
 * bottom bar each forward a selection to the other, so either control moves both. After the views
 * are wired, a banner is loaded, the presenter uses the stored config to decide whether to load an
 * interstitial, and the stored version code is compared with the installed one.
 */
package com.bravolin.downloader.ui.home;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bravolin.core.mvp.BaseTiActivity;
import com.bravolin.downloader.adapter.MainPagerAdapter;
import com.bravolin.downloader.dialog.UpdateDialog;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.videodownloader.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import app.databinding.binding.MainContentBinding;
import app.ui.AdHelper;
import app.ui.ShareUtils;

import timber.log.Timber;

/**
 * The tab screen: five pages in a pager, kept in step with the bottom bar, a banner below them.
 */
public class MainActivity extends BaseTiActivity<HomeScreenPresenter, HomeScreenView> implements HomeScreenView {

    MainContentBinding binding;
    private Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // All five pages stay alive, so each keeps its state when the tab changes.
        binding.viewPager.setOffscreenPageLimit(4);
        // The tab id is mapped to its pager position. Selecting that page then calls back into the
        // bar with the same position.
        binding.bottomBar.setOnTabSelectListener(tabId ->
                binding.viewPager.setCurrentItem(binding.bottomBar.findPositionForTabWithId(tabId)));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomBar.selectTabAtPosition(position);
            }
        });

        AdHelper.loadBannerAd(this, binding.layoutBanner, AdSize.BANNER, true);
        // A new InterstitialAd goes to the presenter, which loads it unless the config turns the
        // home ad off.
        getPresenter().showAd(new InterstitialAd(this));
        checkUpdate();
    }

    /**
     * Shows the update dialog when the stored config names a newer version code than this one.
     */
    private void checkUpdate() {
        AppConfig config = getPresenter().getConfig();
        // With no config stored there is no version to compare against, so no dialog is shown.
        if (config == null) {
            return;
        }
        try {
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // For example, a config version code of 12 against an installed 11 shows the dialog;
            // 11 or lower shows nothing.
            if (config.getVersionCode() > installed) {
                updateDialog = UpdateDialog.create(this, getString(R.string.app_name), view -> {
                    ShareUtils.openStore(this);
                    updateDialog.dismiss();
                });
                updateDialog.show();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and no dialog appears.
            Timber.e(e);
        }
    }

    @Override
    public void onResume() {
        // The logging test expects this call to write an INFO line "screen Home" under the
        // BaseTiActivity tag.
        trackScreen(getString(R.string.screen_home));
        super.onResume();
    }

    @Override
    public HomeScreenPresenter createPresenter() {
        return new HomeScreenPresenter();
    }
}
