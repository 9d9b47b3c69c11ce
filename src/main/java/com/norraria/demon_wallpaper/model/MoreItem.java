/*
 * Plain mutable holder for one promoted app entry; equality is by identity because equals is not
 * overridden.
 */
package com.norraria.demon_wallpaper.model;

/** One entry of the "More" array: an app's title, image URL and store link. */
public class MoreItem {
    public String title;
    public String imageUrl;
    public String url;

    public MoreItem(String title, String imageUrl, String url) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
