// Stand-in for the Unity Mediation SDK's InitializationHost; the SDK files call none of its members.
package com.unity3d.mediation;

public interface InitializationHost {
}
