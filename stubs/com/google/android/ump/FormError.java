// Stand-in for Google UMP's FormError.
package com.google.android.ump;

public class FormError {
    /**
     * Public fields here; UMP's FormError offers getErrorCode() and getMessage() instead.
     */
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
