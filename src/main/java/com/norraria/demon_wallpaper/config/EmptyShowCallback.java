/*
 * Implements the method-less MyApplication.ShowCallback; MyApplication passes a new instance with
 * every ad show.
 */
package com.norraria.demon_wallpaper.config;

public final class EmptyShowCallback implements MyApplication.ShowCallback {
    public EmptyShowCallback() {
    }
}
