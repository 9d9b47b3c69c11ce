/*
 * Converts a stored value back to an enum ordinal, e.g. 3 gives 2; 0 throws NullPointerException.
 */
package com.unity3d.mediation.utilities;

/** Ordinal of an enum stored as ordinal + 1, where 0 stands for null. */
public final class EnumOrdinal {
    private EnumOrdinal() {}

    public static int fromStored(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
