/*
 * Drives the splash screen: onCreate sets a full-screen, title-less layout, then creates the
 * interstitial ad and asks the presenter to fetch the remote config. The presenter answers with
 * onConfigLoaded or onConfigError; the first stores the config in the repository singleton before
 * asking the presenter about the ad, so that check sees the fresh config. The presenter then calls
 * showAd or openMain, and openMain finishes this activity so going back does not return to the
 * splash.
 */
package com.bravolin.downloader.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.bravolin.core.mvp.BaseTiActivity;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.home.MainActivity;
import com.bravolin.videodownloader.R;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends BaseTiActivity<SplashPresenter, SplashView> implements SplashView {

    private InterstitialAd interstitialAd;

    private void initAdAndLoadConfig() {
        // The ad must exist before loadConfig starts, because both config callbacks pass it to the
        // presenter.
        interstitialAd = new InterstitialAd(this);
        getPresenter().loadConfig();
    }

    // SplashView implementation
    @Override
    public void onConfigLoaded(AppConfig appConfig) {
        AppRepository.getInstance(this).setConfig(appConfig);
        getPresenter().showAd(interstitialAd);
    }

    @Override
    public void onConfigError() {
        getPresenter().showAd(interstitialAd);
    }

    @Override
    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showAd() {
        interstitialAd.show();
        trackEvent(getString(R.string.app_name), getString(R.string.action_show_ad_splash), "Admob");
    }

    // Lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this comes ahead of the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        ButterKnife.bind(this);

        initAdAndLoadConfig();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }
}
