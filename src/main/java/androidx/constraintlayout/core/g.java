package androidx.constraintlayout.core;

/** Ordinal of an enum stored as ordinal + 1, where 0 stands for null. */
public final class g {
    private g() {}

    public static int a(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
