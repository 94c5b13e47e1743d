/*
 * Tests of the splash screen. When the test server is up, it fetches the remote config and opens
 * main; when the server is unreachable, it still opens main with no config stored; and the
 * presenter's ad step follows the stored splashAdEnabled flag. The file also provides RecordingAd
 * and config, which the home tests reuse. runSplash builds the activity and waits, with real
 * sleeps and looper idling, until it finishes, then returns the intent it started.
 */
package com.bravolin.downloader.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bravolin.downloader.TestServer;
import com.bravolin.downloader.store.model.AppConfig;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.home.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** An interstitial stand-in that counts loads and keeps the listener given to it. */
    public static class RecordingAd extends InterstitialAd {
        /**
         * loads counts loadAd calls; listener holds the last listener set, so a test can fire its
         * callbacks by hand.
         */
        public int loads;
        public AdListener listener;

        public RecordingAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            // The real InterstitialAd still receives the request after it is counted.
            super.loadAd(request);
        }

        @Override
        public void setAdListener(AdListener adListener) {
            listener = adListener;
            super.setAdListener(adListener);
        }
    }

    public static AppConfig config(String json) {
        // Builds a config that carries only the fields named in the JSON a test passes.
        return new Gson().fromJson(json, AppConfig.class);
    }

    private static Intent runSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 50 rounds of a 100 ms real sleep plus 100 ms of looper time: the sleep lets work
        // on other threads finish and idling runs what it posted, stopping as soon as the splash
        // finishes.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails if the splash is still not finishing after about 5 seconds.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheConfigAndOpensMain() throws Exception {
        TestServer.start();
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // The first site in the served config is "vimeo.com", which shows the fetched config was
        // stored in the repository.
        assertEquals("vimeo.com", AppRepository.getInstance(app).getConfig().getSites().get(0).getName());
    }

    @Test
    public void serverDownStillOpensMain() throws Exception {
        int port;
        // Binding port 0 yields a free port, and closing the socket leaves nothing listening
        // there, so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The previous value is restored in finally, so later tests see the property unchanged.
        String saved = System.getProperty("downloader.server");
        System.setProperty("downloader.server", "http://127.0.0.1:" + port + "/");
        try {
            Intent next = runSplash();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // After the failed fetch no config is stored.
            assertNull(AppRepository.getInstance(RuntimeEnvironment.getApplication()).getConfig());
        } finally {
            if (saved == null) System.clearProperty("downloader.server");
            else System.setProperty("downloader.server", saved);
        }
    }

    @Test
    public void splashAdFollowsTheStoredFlag() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        SplashPresenter presenter = new SplashPresenter();
        // The view records only openMain and showAd calls, in order.
        presenter.attachView(new SplashView() {
            public void onConfigLoaded(AppConfig appConfig) {
            }

            public void onConfigError() {
            }

            public void openMain() {
                calls.add("openMain");
            }

            public void showAd() {
                calls.add("showAd");
            }
        });

        // no config yet: the ad is loaded by default; its failure opens main
        RecordingAd ad = new RecordingAd(app);
        // Idling runs the failure callback queued on the main looper, which then calls openMain.
        presenter.showAd(ad);
        assertEquals(1, ad.loads);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("openMain"), calls);
        calls.clear();

        // flag off: main opens at once, no ad is loaded
        AppRepository.getInstance(app).setConfig(config("{\"splashAdEnabled\": false}"));
        ad = new RecordingAd(app);
        // Zero loads on this new ad shows the flag skipped loading altogether.
        presenter.showAd(ad);
        assertEquals(0, ad.loads);
        assertEquals(Arrays.asList("openMain"), calls);

        // flag on: the ad loads; a loaded ad is shown, and closing it opens main
        AppRepository.getInstance(app).setConfig(config("{\"splashAdEnabled\": true}"));
        calls.clear();
        // The same ad is reused, so loads goes from 0 to 1 on this call.
        presenter.showAd(ad);
        assertEquals(1, ad.loads);
        // The listener captured by RecordingAd is fired by hand, loaded then closed, giving showAd
        // and then openMain.
        ad.listener.onAdLoaded();
        ad.listener.onAdClosed();
        assertEquals(Arrays.asList("showAd", "openMain"), calls);
    }
}
