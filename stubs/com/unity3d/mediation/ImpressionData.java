// Stand-in for the Unity Mediation SDK's ImpressionData and its builder: the fields the SDK files set.
package com.unity3d.mediation;

public final class ImpressionData {
    public final String impressionId;
    public final String timestamp;

    ImpressionData(String impressionId, String timestamp) {
        this.impressionId = impressionId;
        this.timestamp = timestamp;
    }

    public static final class Builder {
        public String impressionId;
        public String timestamp;

        public ImpressionData build() {
            return new ImpressionData(impressionId, timestamp);
        }
    }
}
