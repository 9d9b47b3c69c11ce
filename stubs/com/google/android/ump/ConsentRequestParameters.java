// Stand-in for Google UMP's ConsentRequestParameters; Builder.a = tag for under age of consent.
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters(Builder builder) {
        tagForUnderAgeOfConsent = builder.a;
    }

    public static class Builder {
        public boolean a;
    }
}
