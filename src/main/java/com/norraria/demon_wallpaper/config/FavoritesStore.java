/*
 * Saves and loads the favourite Category list as a single Gson JSON string under WebList_Favorite
 * in the private PRODUCT_APP preferences. saveFavorites overwrites the whole list each time.
 * loadFavorites parses the string as a Category array and copies it into a new ArrayList. Parse
 * failures surface as unchecked Gson exceptions, and trailing content after the array is rejected.
 */
package com.norraria.demon_wallpaper.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.norraria.demon_wallpaper.DetailWallpaperActivity;
import com.norraria.demon_wallpaper.model.Category;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FavoritesStore {

    /**
     * Replaces any stored list and commits synchronously; an empty list is stored as [] and loads
     * back as an empty ArrayList.
     */
    public static void saveFavorites(DetailWallpaperActivity context, ArrayList<Category> favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE).edit();

        Gson gson = new Gson();
        // The raw runtime class is passed rather than a generic type, so Gson picks each element's
        // adapter from that element's runtime class.
        Class<?> cls = favorites.getClass();
        StringWriter writer = new StringWriter();
        try {
            JsonWriter r = gson.newJsonWriter(writer);
            gson.toJson(favorites, cls, r);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        editor.putString("WebList_Favorite", json);
        editor.commit();
    }

    /**
     * Returns null when the key was never saved; otherwise it parses the stored JSON array and
     * returns a new, modifiable ArrayList of its elements.
     */
    public static ArrayList<Category> loadFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
        if (settings.contains("WebList_Favorite")) {
            String json = settings.getString("WebList_Favorite", null);
            Gson gson = new Gson();
            Class<?> cls = Category[].class;
            Object r = null;
            if (json != null) {
                StringReader reader = new StringReader(json);
                JsonReader jsonReader = new JsonReader(reader);
                // Parsing is lenient, and the reader's previous setting is put back in finally,
                // whichever way the read ends.
                boolean oldLenient = jsonReader.isLenient();
                jsonReader.setLenient(true);
                // stays true until the document has been peeked, so an empty document reads as null
                boolean fail = true;
                try {
                    jsonReader.peek();
                    fail = false;
                    r = gson.getAdapter(TypeToken.get(Category[].class)).read(jsonReader);
                } catch (EOFException e) {
                    if (fail) {
                        r = null;
                    } else {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e2) {
                    throw new JsonSyntaxException(e2);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Rethrows the adapter's AssertionError with a prefixed message and keeps the
                    // original as its cause.
                    AssertionError error = new AssertionError("AssertionError (GSON 2.9.0): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    jsonReader.setLenient(oldLenient);
                }
                // With leniency restored, anything left after the array, such as a second
                // top-level value, is rejected instead of being silently ignored.
                if (r != null) {
                    try {
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e3) {
                        throw new JsonSyntaxException(e3);
                    } catch (IOException e4) {
                        throw new JsonIOException(e4);
                    }
                }
            }
            // primitive types are mapped to their wrapper classes
            if (cls == int.class) {
                cls = Integer.class;
            } else if (cls == float.class) {
                cls = Float.class;
            } else if (cls == byte.class) {
                cls = Byte.class;
            } else if (cls == double.class) {
                cls = Double.class;
            } else if (cls == long.class) {
                cls = Long.class;
            } else if (cls == char.class) {
                cls = Character.class;
            } else if (cls == boolean.class) {
                cls = Boolean.class;
            } else if (cls == short.class) {
                cls = Short.class;
            } else if (cls == void.class) {
                cls = Void.class;
            }
            // The cast confirms that the parsed value is a Category array. Arrays.asList gives a
            // fixed-size view, so it is copied to let callers add and remove entries.
            Category[] categories = (Category[]) cls.cast(r);
            List<Category> favoritesList = Arrays.asList(categories);
            return new ArrayList<Category>(favoritesList);
        }
        return null;
    }
}
