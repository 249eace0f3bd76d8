/*
 * Builds the wallpaper API endpoint URLs from a host that can be overridden through the
 * wallpapers.host system property. Each category URL adds a category query value to the same API
 * base. viewUrl ends with id= so that a caller appends the wallpaper id.
 */
package com.hd.wallpapergallery.b;

public class ApiUrls {
    public static String host = System.getProperty("wallpapers.host", "https://wallpapers.example");
    public static String mirrorHost = System.getProperty("wallpapers.mirror", "https://mirror.example/wallpaper/");
    /**
     * apiBase is computed once, when the class is initialised, so reassigning host later changes
     * none of the URLs built from it.
     */
    private static final String apiBase = host + "/wallpaper/api/";
    public static String  randomUrl =  apiBase + "wallpapers?category=Random",
            viewUrl =  apiBase + "view?id=",
            mostViewedUrl =  apiBase + "wallpapers?category=most-viewed",
            natureUrl =  apiBase + "wallpapers?category=Nature",
            flowerUrl =  apiBase + "wallpapers?category=Flower",
            mountainsUrl =  apiBase + "wallpapers?category=Mountains",
            animalsUrl =  apiBase + "wallpapers?category=Animals",
            fitnessUrl =  apiBase + "wallpapers?category=Fitness",
            rainUrl =  apiBase + "wallpapers?category=Rain",
            sportsUrl =  apiBase + "wallpapers?category=Sports",
            foodUrl =  apiBase + "wallpapers?category=Food",
            loveUrl =  apiBase + "wallpapers?category=Love",
            carUrl =  apiBase + "wallpapers?category=Car";
}
