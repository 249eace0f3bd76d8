package com.hd.wallpapergallery.model;

/**
 * One wallpaper as the API answers it; views is the count as text. favorite is kept with the
 * favourite items and read back as false until it is set.
 */
public class ImageItem {
    private Integer id;
    private String title;
    private String thumb;
    private String views;
    private Boolean favorite;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getViews() {
        return views;
    }

    public Boolean getFavorite() {
        // A missing value reads as false, so callers never unbox null.
        return favorite != null && favorite;
    }

    /**
     * Passing null makes the getter report false again.
     */
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }
}
