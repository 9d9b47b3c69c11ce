// Stand-in for the Unity Mediation SDK's InitializationCallback, kept with the public listeners.
package com.unity3d.mediation;

public interface InitializationCallback extends IInitializationListener {
}
