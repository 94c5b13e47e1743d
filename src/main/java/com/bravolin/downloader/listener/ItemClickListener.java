package com.bravolin.downloader.listener;

/**
 * Receives the item of a tapped row.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
