/*
 * Shows a grid or list of popular sites, each row inflated from raw_popular_list with a name, an
 * icon and a clickable card. PopularViewHolder looks up the three views once per created row, and
 * onBindViewHolder fills them from the PopularSite at that position. Tapping a card hands the
 * site's URL to the BrowserFragment passed to the constructor, which loads it.
 */
package com.bravolin.downloader.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolin.downloader.store.model.PopularSite;
import com.bravolin.downloader.ui.home.BrowserFragment;
import com.bravolin.videodownloader.R;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.PopularViewHolder> {


    /**
     * The fragment that loads a site when its card is tapped.
     */
    private BrowserFragment browser;
    private List<PopularSite> items;

    public PopularAdapter(BrowserFragment browser, List<PopularSite> items) {
        this.browser = browser;
        this.items = items;
    }

    @Override
    public PopularViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_popular_list, parent, false);

        return new PopularViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PopularViewHolder holder, int position) {

        PopularSite item = items.get(position);

        // Appending "" makes a null name show as the text "null" instead of passing null to
        // setText.
        holder.title.setText(item.getName() + "");
        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(item.getIcon());

        // The lambda captures this item, so the tapped card opens the URL bound here.
        holder.card.setOnClickListener(v -> browser.loadUrl(item.getUrl()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class PopularViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public AppCompatImageView icon;
        public LinearLayout card;

        /**
         * Finds the views once when the row is created, so binding skips findViewById.
         */
        public PopularViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txt_app_name);
            icon = v.findViewById(R.id.img_icon);
            card = v.findViewById(R.id.card_main);
        }
    }
}
