package com.unity3d.mediation.tracking;

/**
 * An interface for getting required fields for Ad Events
 */
public interface TrackingIds {
  /**
   * Get the configuration id used in this configuration.
   *
   * @return the configuration id
   */
  String getMedConfigId2();

  /**
   * Get the instance id.
   *
   * @return the instance id
   */
  String getInstanceId();

  /**
   * Get the A/B variant id.
   *
   * @return the A/B variant id
   */
  String getAbVariantId();

  /**
   * Get the waterfall id.
   *
   * @return the waterfall id
   */
  String getWaterfallId();
}
