/*
 * Fills the drop-down rows for search items from the ArrayAdapter's list, showing each item's text
 * with a leading icon chosen by its type. getView reuses a recycled row when one is given, getting
 * its text view from the holder stored in the view's tag, and inflates item_suggestion only when
 * there is none.
 */
package com.bravolin.downloader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravolin.downloader.store.model.ItemType;
import com.bravolin.downloader.store.model.SearchItem;
import com.bravolin.videodownloader.R;

import java.util.List;

/**
 * Drop-down rows for search items, read from the adapter's current items.
 */
public class SuggestionAdapter extends ArrayAdapter<SearchItem> {

    /**
     * Kept to get the layout inflater service in getView.
     */
    private Context context;

    public SuggestionAdapter(@NonNull Context context, int resource, @NonNull List<SearchItem> objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SuggestionViewHolder suggestionViewHolder;

        // Null means no recycled row, so a new one is inflated and its holder stored in the tag;
        // otherwise the tag already holds the holder.
        if (convertView == null) {
            suggestionViewHolder = new SuggestionViewHolder();
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the row's root layout parameters from XML are not
            // applied against the list.
            view = inflater.inflate(R.layout.item_suggestion, null);

            suggestionViewHolder.text = view.findViewById(R.id.tv_suggestion);

            view.setTag(suggestionViewHolder);
        } else {
            suggestionViewHolder = (SuggestionViewHolder)convertView.getTag();
            view = convertView;
        }

        suggestionViewHolder.text.setText(getItem(position).getText());

        // Only items whose type equals the SUGGESTION value get the search icon; every other type
        // gets the star icon.
        if (getItem(position).getType() == ItemType.SUGGESTION.getValue()) {
            suggestionViewHolder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_gray_24dp, 0, 0, 0);
        } else {
            suggestionViewHolder.text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_border_gray_24dp, 0, 0, 0);
        }

        return view;
    }

    private class SuggestionViewHolder {
        private AppCompatTextView text;
    }
}
