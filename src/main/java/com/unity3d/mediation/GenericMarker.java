/*
 * Empty generic interface; it declares no members or behaviour.
 */
package com.unity3d.mediation;

public interface GenericMarker<T> {}
