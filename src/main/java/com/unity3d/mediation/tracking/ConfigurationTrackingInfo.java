/*
 * Implements TrackingIds by reading every value from the held configuration response on each call.
 * The instance id is read from the top level, the A/B variant and waterfall ids from the ad unit's
 * waterfall, and the config id from the source versions.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

/**
 * Wrapper of {@link Sdk.ConfigurationResponse} for tracking information.
 */
public final class ConfigurationTrackingInfo implements TrackingIds {
  public final Sdk.ConfigurationResponse configuration;

  public ConfigurationTrackingInfo(Sdk.ConfigurationResponse configuration) {
    this.configuration = configuration;
  }

  @Override
  public final String getInstanceId() {
    return configuration.getInstanceId();
  }

  @Override
  public final String getAbVariantId() {
    return configuration.getAdUnit().getWaterfall().getAbVariantId();
  }

  @Override
  public final String getWaterfallId() {
    return configuration.getAdUnit().getWaterfall().getWaterfallId();
  }

  @Override
  public final String getMedConfigId2() {
    return configuration.getSourceVersions().getMedConfigId();
  }
}
