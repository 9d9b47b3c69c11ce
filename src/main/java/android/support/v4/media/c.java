package android.support.v4.media;

/** Outlined string helpers shared by the Firebase and Unity code. */
public class c {
    /** Starts a StringBuilder with the given text. */
    public static StringBuilder s(String str) {
        return new StringBuilder(str);
    }
}
