package com.unity3d.mediation;

import java.io.IOException;

/**
 * Occurs when an error is detected in the Ad Unit.
 */
public class AdUnitException extends Exception {

    /**
     * Constructs an {@link AdUnitException} instance.
     *
     * @param message The exception's message.
     */
    public AdUnitException(String message) {
        // Used for a missing ad unit or a wrong ad unit format.
        super(message);
    }

    /**
     * Constructs an {@link AdUnitException} instance.
     *
     * @param message   The exception's message.
     * @param exception The inner exception.
     */
    public AdUnitException(String message, IOException exception) {
        // The cause must be an IOException. This constructor cannot attach any other kind.
        super(message, exception);
    }
}
