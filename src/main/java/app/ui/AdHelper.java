package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {

    /**
     * create a banner ad view, load an ad into it and add it to the container
     *
     * @param container the view where to put the ad view
     * @param adSize    the size of the ad banner to show
     * @param hidden    should the ad be hidden until the ad listener callback shows it
     */
    public static void loadBannerAd(final Context context, final ViewGroup container, AdSize adSize, final boolean hidden) {
        final AdView adView;


        // every call builds a new banner and adds it, so repeated calls with one container stack
        // several banners in it
        adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(adRequestBuilder.build());

        // the banner is hidden before it is added to the container, so it never shows while empty
        if (hidden)
            adView.setVisibility(View.GONE);
        container.addView(adView);

        // make a hidden view visible from the listener callback
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if( hidden )
                    adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
    }


    /**
     * the caller owns the interstitial; each call starts a new load request on it
     */
    public static void loadInterstitialAd(InterstitialAd interstitialAd, AdListener adListener) {
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        interstitialAd.loadAd( adRequestBuilder.build() );
        interstitialAd.setAdListener(adListener);
    }

}
