/*
 * Turns a layout resource id and an inflated view into the app's matching binding object. A static
 * table first maps each known R.layout id to a local code from 1 to 25. getDataBinder then
 * switches on that code, compares the root view's tag with the one string expected for that
 * layout, and only then constructs the binding. A tag mismatch throws, so a view from another
 * layout is rejected before any binding constructor reads its children. The array overload
 * consults the same table but returns null on every path that does not throw, and
 * collectDependencies supplies the androidx base adapters mapper as the single dependency.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.bravolin.videodownloader.R;

import app.databinding.binding.BookmarkBinding;
import app.databinding.binding.BookmarkItemBinding;
import app.databinding.binding.BrowserBinding;
import app.databinding.binding.ConfirmDialogBinding;
import app.databinding.binding.DownloadOptionsBinding;
import app.databinding.binding.DownloadVideoDialogBinding;
import app.databinding.binding.GuideDialogBinding;
import app.databinding.binding.HistoryBinding;
import app.databinding.binding.HistoryItemBinding;
import app.databinding.binding.MainBinding;
import app.databinding.binding.ProgressItemBinding;
import app.databinding.binding.ProgressListBinding;
import app.databinding.binding.RatingDialogBinding;
import app.databinding.binding.SavedVideoItemBinding;
import app.databinding.binding.SettingsBinding;
import app.databinding.binding.SocialLayoutBindingImpl;
import app.databinding.binding.SplashBinding;
import app.databinding.binding.SuggestionItemBinding;
import app.databinding.binding.UpdateDialogBinding;
import app.databinding.binding.VideoBinding;
import app.databinding.binding.VideoItemBinding;
import app.databinding.binding.VideoItemDialogBinding;
import app.databinding.binding.VideoItemListBinding;
import app.databinding.binding.VideoListBinding;
import app.databinding.binding.VideoPlayerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout resource id and its tagged root view to the matching generated binding. It returns
 * null for layouts it does not know, so callers can try the mappers listed by collectDependencies().
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads any code above 0 as a known layout. Each code must be unique and must
     * appear both in the static table and as a case in the switch; a code missing from the switch
     * would fall through to the null return.
     */
    private static final int LAYOUT_ACTIVITYBOOKMARK = 1;
    private static final int LAYOUT_ACTIVITYHISTORY = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYSPLASH = 4;
    private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 5;
    private static final int LAYOUT_DIALOGDOWNLOADVIDEO = 6;
    private static final int LAYOUT_DIALOGGUIDE = 7;
    private static final int LAYOUT_DIALOGRATING = 8;
    private static final int LAYOUT_DIALOGUPDATE = 9;
    private static final int LAYOUT_DIALOGYOUTUBE = 10;
    private static final int LAYOUT_FRAGMENTBROWSER = 11;
    private static final int LAYOUT_FRAGMENTONLINE = 12;
    private static final int LAYOUT_FRAGMENTPROGRESS = 13;
    private static final int LAYOUT_FRAGMENTSETTINGS = 14;
    private static final int LAYOUT_FRAGMENTVIDEO = 15;
    private static final int LAYOUT_ITEMBOOKMARK = 16;
    private static final int LAYOUT_ITEMHISTORY = 17;
    private static final int LAYOUT_ITEMPROGRESS = 18;
    private static final int LAYOUT_ITEMSUGGESTION = 19;
    private static final int LAYOUT_ITEMVIDEO = 20;
    private static final int LAYOUT_ITEMVIDEOSAVED = 21;
    private static final int LAYOUT_LAYOUTSOCIAL = 22;
    private static final int LAYOUT_LAYOUTVIDEODOWNLOAD = 23;
    private static final int LAYOUT_LAYOUTVIDEOMENU = 24;
    private static final int LAYOUT_LAYOUTVIDEOSAVE = 25;

    /**
     * Capacity 25 matches the number of entries put below, but it is only an initial size and the
     * array would grow if more were added. It is filled once in the static initializer and
     * afterwards only read, by both getDataBinder overloads.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(25);

    static {
        // Keys are resource ids assigned by the resource compiler, so they can be large and far
        // apart; the values are the dense local codes above. Adding a layout means adding a
        // constant, a put here and a matching switch case.
        layoutIdLookup.put(R.layout.activity_bookmark, LAYOUT_ACTIVITYBOOKMARK);
        layoutIdLookup.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        layoutIdLookup.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIdLookup.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIdLookup.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
        layoutIdLookup.put(R.layout.dialog_download_video, LAYOUT_DIALOGDOWNLOADVIDEO);
        layoutIdLookup.put(R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
        layoutIdLookup.put(R.layout.dialog_rating, LAYOUT_DIALOGRATING);
        layoutIdLookup.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        layoutIdLookup.put(R.layout.dialog_youtube, LAYOUT_DIALOGYOUTUBE);
        layoutIdLookup.put(R.layout.fragment_browser, LAYOUT_FRAGMENTBROWSER);
        layoutIdLookup.put(R.layout.fragment_online, LAYOUT_FRAGMENTONLINE);
        layoutIdLookup.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
        layoutIdLookup.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        layoutIdLookup.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        layoutIdLookup.put(R.layout.item_bookmark, LAYOUT_ITEMBOOKMARK);
        layoutIdLookup.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        layoutIdLookup.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
        layoutIdLookup.put(R.layout.item_suggestion, LAYOUT_ITEMSUGGESTION);
        layoutIdLookup.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
        layoutIdLookup.put(R.layout.item_video_saved, LAYOUT_ITEMVIDEOSAVED);
        layoutIdLookup.put(R.layout.layout_social, LAYOUT_LAYOUTSOCIAL);
        layoutIdLookup.put(R.layout.layout_video_download, LAYOUT_LAYOUTVIDEODOWNLOAD);
        layoutIdLookup.put(R.layout.layout_video_menu, LAYOUT_LAYOUTVIDEOMENU);
        layoutIdLookup.put(R.layout.layout_video_save, LAYOUT_LAYOUTVIDEOSAVE);
    }

    /**
     * Gets its result in two steps: a table lookup, then a tag check. For example,
     * R.layout.item_history looks up code 17, so the root tag must equal layout/item_history_0 and
     * the method returns a new HistoryItemBinding. Any other non-null tag throws
     * IllegalArgumentException, and an id not in the table returns null without touching the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id absent from the table yields 0, which skips the whole block.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the root view passed in is checked; its child views are not inspected here.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag is a hard error, unlike an unknown layout,
            // which returns null quietly.
            if(tag == null) {
                // RuntimeException here, rather than IllegalArgumentException, keeps a missing tag
                // distinct from a wrong one.
                throw new RuntimeException("view must have a tag");
            }
            // Each case either returns a new binding or throws, so no case falls through into the
            // next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBOOKMARK: {
                    // Calling equals on the string literal means a tag that is not a String simply
                    // fails the match and reaches the descriptive exception, instead of causing a
                    // cast error.
                    if("layout/activity_bookmark_0".equals(tag)) {
                        return new BookmarkBinding(bindingComponent, view);
                    }
                    // The message includes the received tag so the mismatched value is visible in
                    // the exception.
                    throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORY: {
                    if("layout/activity_history_0".equals(tag)) {
                        return new HistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPLAYER: {
                    if("layout/activity_video_player_0".equals(tag)) {
                        return new VideoPlayerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDOWNLOADVIDEO: {
                    if("layout/dialog_download_video_0".equals(tag)) {
                        return new DownloadVideoDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_download_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGUIDE: {
                    if("layout/dialog_guide_0".equals(tag)) {
                        return new GuideDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRATING: {
                    if("layout/dialog_rating_0".equals(tag)) {
                        return new RatingDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPDATE: {
                    if("layout/dialog_update_0".equals(tag)) {
                        return new UpdateDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                // In several cases the binding class names do not follow the layout names:
                // dialog_youtube builds ConfirmDialogBinding, fragment_online builds
                // VideoListBinding, layout_video_menu builds DownloadOptionsBinding and
                // layout_video_save builds VideoItemListBinding. Change a pairing only together
                // with the binding class it names.
                case  LAYOUT_DIALOGYOUTUBE: {
                    if("layout/dialog_youtube_0".equals(tag)) {
                        return new ConfirmDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_youtube is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBROWSER: {
                    if("layout/fragment_browser_0".equals(tag)) {
                        return new BrowserBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTONLINE: {
                    if("layout/fragment_online_0".equals(tag)) {
                        return new VideoListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_online is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROGRESS: {
                    if("layout/fragment_progress_0".equals(tag)) {
                        return new ProgressListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTVIDEO: {
                    if("layout/fragment_video_0".equals(tag)) {
                        return new VideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBOOKMARK: {
                    if("layout/item_bookmark_0".equals(tag)) {
                        return new BookmarkItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORY: {
                    if("layout/item_history_0".equals(tag)) {
                        return new HistoryItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPROGRESS: {
                    if("layout/item_progress_0".equals(tag)) {
                        return new ProgressItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSUGGESTION: {
                    if("layout/item_suggestion_0".equals(tag)) {
                        return new SuggestionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_suggestion is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEO: {
                    if("layout/item_video_0".equals(tag)) {
                        return new VideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOSAVED: {
                    if("layout/item_video_saved_0".equals(tag)) {
                        return new SavedVideoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_saved is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSOCIAL: {
                    if("layout/layout_social_0".equals(tag)) {
                        return new SocialLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_social is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIDEODOWNLOAD: {
                    if("layout/layout_video_download_0".equals(tag)) {
                        return new VideoItemDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_download is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIDEOMENU: {
                    if("layout/layout_video_menu_0".equals(tag)) {
                        return new DownloadOptionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTVIDEOSAVE: {
                    if("layout/layout_video_save_0".equals(tag)) {
                        return new VideoItemListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_save is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup returned 0, that is, for a layout id this mapper does not
        // register.
        return null;
    }

    /**
     * Handles bindings whose root is an array of views. A null or empty array returns null at
     * once. For a known layout only views[0] is checked, and a missing tag there throws. Every
     * path past that check returns null, so this overload builds no binding for any of the 25
     * layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length check must come before views[0] is read, or an empty array would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is consulted; the remaining views in the array are not
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns a fresh list on each call, holding one newly created
     * androidx.databinding.library.baseAdapters.DataBinderMapperImpl; the initial capacity of 1
     * matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
