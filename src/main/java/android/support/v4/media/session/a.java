package android.support.v4.media.session;

/** Outlined string helper: appends a number and a text to a builder and returns the result. */
public final class a {
    private a() {}

    public static String p(StringBuilder sb, long value, String str) {
        return sb.append(value).append(str).toString();
    }
}
