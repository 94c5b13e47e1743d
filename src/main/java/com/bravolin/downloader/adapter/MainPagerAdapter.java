/*
 * Supplies the five pages of the main screen's ViewPager, creating a new fragment through each
 * fragment's newInstance when the pager asks for a position. Positions 0 to 3 give browser,
 * progress, video list and saved videos, and any other position gives settings.
 */
package com.bravolin.downloader.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravolin.downloader.progress.ProgressFragment;
import com.bravolin.downloader.ui.home.BrowserFragment;
import com.bravolin.downloader.ui.settings.SettingsFragment;
import com.bravolin.downloader.ui.videoplayer.SavedVideosFragment;
import com.bravolin.downloader.ui.videoplayer.VideoListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With getCount at 5, position 4 lands in the final else and returns SettingsFragment.
        if (position == 0)
            return BrowserFragment.newInstance();
        else if (position == 1)
            return ProgressFragment.newInstance();
        else if (position == 2)
            return VideoListFragment.newInstance();
        else if (position == 3)
            return SavedVideosFragment.newInstance();
        else
            return SettingsFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must match the branches in getItem; a larger count would show extra settings pages.
        return 5;
    }

}
