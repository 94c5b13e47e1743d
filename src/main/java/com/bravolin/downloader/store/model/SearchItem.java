package com.bravolin.downloader.store.model;

/**
 * A row of the search box's drop-down; the type is an {@link ItemType} value.
 */
public class SearchItem {

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
