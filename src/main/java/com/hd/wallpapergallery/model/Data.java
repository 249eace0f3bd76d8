package com.hd.wallpapergallery.model;

import java.util.List;

/**
 * The API's answer: the wallpapers of one category.
 */
public class Data {
    private List<ImageItem> wallpapers;

    /**
     * This is null when the response has no wallpapers field, and the caller passes it to setItems
     * unchanged.
     */
    public List<ImageItem> getWallpapers() {
        return wallpapers;
    }
}
