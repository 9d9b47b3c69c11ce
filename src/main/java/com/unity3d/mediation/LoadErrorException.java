package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

/**
 * Occurs when an error is detected during a load operation.
 */
public final class LoadErrorException extends AdUnitException {

    /**
     * Gets the error that occurred during a load operation.
     */
    public final LoadError loadError;

    /**
     * Constructs a {@link LoadErrorException} instance.
     *
     * @param error   The occurred error specific to a load operation.
     * @param message The exception's message.
     */
    public LoadErrorException(LoadError error, String message) {
        // Carries no cause, so the original failure survives only as text. Being an
        // AdUnitException, a catch of that type also catches this.
        super(message);
        this.loadError = error;
    }
}
