package com.bravolin.downloader.store.model;

/**
 * A site of the config, named by its host, such as "vimeo.com".
 */
public class SiteEntry {

    private String name;

    public String getName() {
        return name;
    }
}
