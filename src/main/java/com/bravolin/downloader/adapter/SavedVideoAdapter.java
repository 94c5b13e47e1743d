/*
 * Lists saved VideoInfo entries with name, optional duration and thumbnail, from item_video_saved
 * through data binding. A row tap opens VideoPlayerActivity for the video's path, and the more
 * button opens a popup menu to share, download, rename or delete the entry. Rename and delete
 * change the shared list, refresh the whole list and write the full list back through
 * AppRepository, so the on-screen list and the stored copy stay in step. Every action ends by
 * calling the listener given to the constructor with the clicked view.
 */
package com.bravolin.downloader.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.store.repository.AppRepository;
import com.bravolin.downloader.store.model.VideoInfo;
import com.bravolin.downloader.ui.videoplayer.VideoPlayerActivity;
import com.bravolin.videodownloader.R;

import app.databinding.binding.ItemVideoSavedBinding;
import app.ui.DurationFormatter;
import app.ui.FileUtils;
import app.ui.ShareUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.SavedVideoViewHolder> {

    /**
     * Shared with the caller and also written back to storage after rename or delete.
     */
    private ArrayList<VideoInfo> videos;
    private View.OnClickListener listener;

    public SavedVideoAdapter(ArrayList<VideoInfo> videos, View.OnClickListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(SavedVideoViewHolder holder, int position) {

        VideoInfo video = videos.get(position);

        holder.binding.title.setText(video.getName());

        // A zero duration hides the label; otherwise the value is multiplied by 1000 before
        // formatting, so 75 is passed as 75000.
        if (video.getDuration() != 0) {
            holder.binding.duration.setVisibility(View.VISIBLE);
            holder.binding.duration.setText(DurationFormatter.formatDuration(video.getDuration() * 1000));
        } else {
            holder.binding.duration.setVisibility(View.GONE);
        }

        holder.binding.thumbnail.setImageURI(video.getThumbnail());

        // The position is captured at bind time and later used by rename and delete to index into
        // the list.
        holder.binding.moreButton.setOnClickListener(v -> showPopupMenu(v, video, position));

        holder.binding.getRoot().setOnClickListener(v -> {
            // The player receives the path and display name under the keys video_path and
            // video_name.
            Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
            intent.putExtra("video_path", video.getPath());
            intent.putExtra("video_name", video.getName());
            v.getContext().startActivity(intent);

            // Tagging the row with the player class's simple name marks this view for the
            // listener; menu actions pass the more button without setting a tag here.
            v.setTag(VideoPlayerActivity.class.getSimpleName());
            listener.onClick(v);
        });

    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoSavedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_video_saved, parent, false);
        return new SavedVideoViewHolder(binding);
    }


    private void showPopupMenu(View v, VideoInfo video, int position) {

        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        // The menu is shown before its click handler is set; picking an item only happens later,
        // by which time the handler is in place.
        inflater.inflate(R.menu.menu_video_online, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_share:
                    // Shares the stored path as a link rather than sending the file.
                    ShareUtils.shareLink(v.getContext(), video.getPath());
                    listener.onClick(v);
                    return true;
                case R.id.item_download:
                    // Posts the VideoInfo on the default EventBus for whichever subscriber handles
                    // downloads.
                    EventBus.getDefault().post(video);
                    listener.onClick(v);
                    return true;
                case R.id.item_rename:

                    // The dialog callback runs after the user confirms a name, while the listener
                    // below runs right after the dialog opens.
                    FileUtils.showRenameDialog(v.getContext(), video.getName(),
                            name -> {
                                // Renames the entry at the captured position, redraws all rows and
                                // saves the whole list.
                                videos.get(position).setName(name);
                                notifyDataSetChanged();
                                AppRepository.getInstance(v.getContext()).saveVideos(videos);
                            });
                    listener.onClick(v);
                    return true;
                case R.id.item_delete:
                    // Removes by the captured position, then redraws all rows and saves the
                    // shortened list.
                    videos.remove(position);
                    notifyDataSetChanged();

                    AppRepository.getInstance(v.getContext()).saveVideos(videos);
                    listener.onClick(v);
                    return true;
                default:
                    // Returning false leaves unknown menu items to other handlers.
                    return false;
            }
        });
    }

    public class SavedVideoViewHolder extends RecyclerView.ViewHolder {

        public ItemVideoSavedBinding binding;

        public SavedVideoViewHolder(ItemVideoSavedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
