/*
 * Lists video files from disk with name, size and a thumbnail, rows inflated from item_video
 * through data binding. A row tap opens VideoPlayerActivity for the file, and the more button
 * opens a menu to share, rename or delete it. Rename reloads the list from FileUtils.listAppFiles,
 * while delete removes the file from the list and from disk; both then refresh every row. Each
 * action ends by calling the listener passed to the constructor with the clicked view.
 */
package com.bravolin.downloader.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.ui.videoplayer.VideoPlayerActivity;
import com.bravolin.videodownloader.R;

import app.databinding.binding.ItemVideoBinding;
import app.ui.FileUtils;
import app.ui.ShareUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Shared with the caller and changed in place by rename and delete, so the caller's list and
     * the adapter's rows stay the same object.
     */
    private ArrayList<File> files;
    private View.OnClickListener listener;

    public VideoAdapter(ArrayList<File> files, View.OnClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {

        File file = files.get(position);

        holder.binding.title.setText(file.getName());
        holder.binding.size.setText(FileUtils.getFileSizeText(file));

        // The thumbnail is decoded from the file on every bind, on the thread that binds; a null
        // result leaves the image view empty.
        Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        holder.binding.thumbnail.setImageBitmap(thumbBitmap);

        holder.binding.moreButton.setOnClickListener(v -> showPopupMenu(v, file));

        holder.binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
            intent.putExtra("video_path", file.getPath());
            intent.putExtra("video_name", file.getName());
            v.getContext().startActivity(intent);

            // Marks the row view with the player class's simple name before handing it to the
            // listener; menu actions pass the more button without setting this tag.
            v.setTag(VideoPlayerActivity.class.getSimpleName());
            listener.onClick(v);

        });

    }

    private void showPopupMenu(View v, File file) {

        PopupMenu popup = new PopupMenu(v.getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_video, popup.getMenu());

        popup.show();
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_share:
                    ShareUtils.shareFile(v.getContext(), file);
                    listener.onClick(v);
                    return true;
                case R.id.item_rename:

                    // The callback runs only after a name is confirmed, whereas the listener below
                    // is called as soon as the dialog opens.
                    FileUtils.showRenameDialog(v.getContext(), file,
                            name -> {
                                // Clearing and refilling keeps the same list instance and picks up
                                // the renamed file from a fresh listing of the app's files.
                                files.clear();
                                files.addAll(FileUtils.listAppFiles());
                                notifyDataSetChanged();

                            });
                    listener.onClick(v);
                    return true;
                case R.id.item_delete:
                    // Nothing changes for a file already gone from disk, but the listener is still
                    // called.
                    if (file.exists()) {
                        // File.equals compares paths, so the matching entry is removed even if it
                        // is a different File object.
                        files.remove(file);
                        file.delete();
                        notifyDataSetChanged();
                    }

                    listener.onClick(v);
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_video, parent, false);
        return new VideoViewHolder(binding);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
