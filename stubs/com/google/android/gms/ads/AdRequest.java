// Stand-in for Google Mobile Ads' AdRequest and its Builder (one-letter members as the app calls them).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> keywords;

    public AdRequest(Builder builder) {
        keywords = builder.keywords;
    }

    public static class Builder {
        final List<String> keywords = new ArrayList<>();

        /** addKeyword */
        public Builder b(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /** addNetworkExtrasBundle(adapterClass, extras); the extras go to no mediation network here. */
        public Builder c(Bundle extras, Class<?> adapterClass) {
            return this;
        }

        /** addNetworkExtrasBundle for the AppLovin adapter (zone_id extras). */
        public Builder a(Bundle extras) {
            return this;
        }

        /** build */
        public AdRequest d() {
            return new AdRequest(this);
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
