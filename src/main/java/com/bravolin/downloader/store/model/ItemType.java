package com.bravolin.downloader.store.model;

/**
 * Kinds of search items: a site of the config or a suggestion from the server.
 */
public enum ItemType {
    WEB(0),
    SUGGESTION(1);

    private final int value;

    ItemType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
