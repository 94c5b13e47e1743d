/*
 * Robolectric tests of the home activity. They check that the pager pages and the bottom bar stay
 * in step and that the banner ad is in place. They check that the store-update dialog depends on
 * the version code in the stored config. They also check that the home ad is gated by a config
 * flag. Each test puts its config into the AppRepository singleton before the activity starts,
 * parsing JSON with SplashActivityTest.config, and startMain returns an activity whose queued
 * main-looper work has already run.
 */
package com.bravolin.downloader.ui.home;

import static com.bravolin.downloader.ui.splash.SplashActivityTest.config;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.bravolin.downloader.progress.ProgressFragment;
import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.ui.settings.SettingsFragment;
import com.bravolin.downloader.ui.splash.SplashActivityTest.RecordingAd;
import com.bravolin.downloader.ui.videoplayer.SavedVideosFragment;
import com.bravolin.downloader.ui.videoplayer.VideoListFragment;
import com.bravolin.videodownloader.R;
import com.google.android.gms.ads.AdView;
import com.roughike.bottombar.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * setup() runs create, start and resume; idling the main looper then runs tasks posted during
     * those steps, so a dialog shown from posted work exists before the caller looks for it.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or when the latest one has no btn_ok view, so an
        // unrelated dialog never counts as the update dialog.
        return dialog != null && dialog.findViewById(R.id.btn_ok) != null ? dialog : null;
    }

    @Test
    public void mainShowsFivePagesInStepWithTheBottomBar() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.view_pager);
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        Class<?>[] order = {BrowserFragment.class, ProgressFragment.class, VideoListFragment.class,
                SavedVideosFragment.class, SettingsFragment.class};
        for (int i = 0; i < order.length; i++) {
            // FragmentPagerAdapter tags each page it adds as "android:switcher:" plus the
            // container id plus ":" plus the position, so page i is found by position without
            // reaching into the adapter.
            String tag = "android:switcher:" + R.id.view_pager + ":" + i;
            assertEquals(order[i], main.getSupportFragmentManager().findFragmentByTag(tag).getClass());
        }
        // Sync is checked both ways: a tab click must move the pager to 3, and moving the pager to
        // 1 must select tab 1.
        bar.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(bar.getChildAt(1).isSelected());
        TextView idle = (TextView) bar.getChildAt(3);
        assertFalse(idle.isSelected());
        // The unselected tab must stay fully opaque and keep a text contrast of at least 4.5 to 1
        // against the tab background, the WCAG AA level for normal text.
        assertTrue(idle.getAlpha() == 1f && ColorUtils.calculateContrast(idle.getCurrentTextColor(),
                main.getColor(R.color.tab_background)) >= 4.5);
        ViewGroup banner = main.findViewById(R.id.layout_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // This test stores no version, and no update dialog is shown.
        assertNull(updateDialog());
    }

    /**
     * Native graphics gives real text measurement, so the layout height compared with the view
     * height reflects actual wrapped lines.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updateDialogOnlyForANewerVersionAndItOpensTheStore() {
        Context app = RuntimeEnvironment.getApplication();
        // Version 1 must not raise the dialog and version 2 must, so the test relies on 1 not
        // being newer than the installed build and 2 being newer.
        AppRepository.getInstance(app).setConfig(config("{\"versionCode\": 1}"));
        startMain();
        assertNull(updateDialog());

        AppRepository.getInstance(app).setConfig(config("{\"versionCode\": 2}"));
        MainActivity main = startMain();
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        String text = content.getText().toString();
        // The text layout's full height equals the view's height, so no line is clipped.
        assertEquals("every line shows", content.getLayout().getHeight(), content.getHeight());
        assertTrue(text, text.contains(main.getString(R.string.app_name)));
        dialog.findViewById(R.id.btn_ok).performClick();
        // OK must start ACTION_VIEW on the market details link for this package and also dismiss
        // the dialog.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeAdLoadsUnlessTheConfigTurnsItOff() {
        Context app = RuntimeEnvironment.getApplication();
        HomeScreenPresenter presenter = new HomeScreenPresenter();
        // Expected loads per config: nothing stored gives 1, true gives 1 and false gives 0, so
        // the ad loads by default.
        String[] configs = {null, "{\"homeAdEnabled\": true}", "{\"homeAdEnabled\": false}"};
        int[] loads = {1, 1, 0};
        for (int i = 0; i < configs.length; i++) {
            AppRepository.getInstance(app).setConfig(configs[i] == null ? null : config(configs[i]));
            // A fresh ad on each pass keeps the load count for that config alone.
            RecordingAd ad = new RecordingAd(app);
            presenter.showAd(ad);
            assertEquals(configs[i], loads[i], ad.loads);
        }
    }
}
