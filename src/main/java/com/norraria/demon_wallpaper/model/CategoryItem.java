/*
 * Plain holder of a category's display name, kept in title, and its image URL.
 */
package com.norraria.demon_wallpaper.model;

/** One entry of the "Categories" array: its name and image URL. */
public class CategoryItem {
    public String title;
    public String imageUrl;

    public CategoryItem(String name, String imageUrl) {
        this.title = name;
        this.imageUrl = imageUrl;
    }
}
