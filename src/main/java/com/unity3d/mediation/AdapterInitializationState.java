/*
 * States an adapter's initialization moves through; a failed initialization returns the adapter to
 * UNINITIALIZED.
 */
package com.unity3d.mediation;

public enum AdapterInitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
