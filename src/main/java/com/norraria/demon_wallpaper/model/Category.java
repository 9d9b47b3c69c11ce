/*
 * Stores one wallpaper whose identity is its id plus image URL. Name, title and description take
 * no part in equals or hashCode, so a copy read back from storage matches the original and can be
 * removed by value. Changing id or imageUrl while the object sits in a hash-based collection would
 * hide it from lookups.
 */
package com.norraria.demon_wallpaper.model;

import java.util.Objects;

/**
 * One wallpaper of the "Data" array: its category name, id, title and image URL. The category
 * also serves as the description that the search matches. Favorites are stored with Gson and come
 * back as new objects, so two entries are equal when their id and image are.
 */
public class Category {
    public String name;
    public int id;
    public String title;
    public String imageUrl;
    public String description;

    public Category(String nameCategory, int id, String title, String imageUrl) {
        this.name = nameCategory;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = nameCategory;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        return id == other.id && Objects.equals(imageUrl, other.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imageUrl);
    }
}
