package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState
import java.util.concurrent.atomic.AtomicReference

/**
 * This class uses an atomic reference to track the state of the AdUnit.
 * A displayable type of ad should update it's AdUnit to match it's own internal state.
 */
class AdUnit {
    val adUnitId: String
    /**
     * Starts UNLOADED. Callers use compareAndSet for guarded transitions and setState for
     * unconditional ones.
     */
    val state: AtomicReference<AdState> = AtomicReference<AdState>(AdState.UNLOADED)
    /**
     * AdUnit constructor.
     *
     * @param adUnitId to track
     */
    constructor(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    /**
     * Update the adUnit's state.
     *
     * @param state to update the ad unit to.
     */
    fun setState(state: AdState) {
        this.state.set(state)
    }
}
