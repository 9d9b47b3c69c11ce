/*
 * A Kotlin Function1 that is invoked with a TrackingClient.Callback. It builds the held protobuf
 * builder, serializes the message and passes the bytes, the request id and the callback to the
 * owner's tracking client. The type decides the message kind: 0 is AdUnitEvent, and any other
 * value is LineItemEvent. The builder must match the type, and the owner's client must be an
 * HttpEventSender, or a cast throws ClassCastException.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents.AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents.LineItemEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the event and sends it with the given callback: an ad unit event for type 0,
 * a line item event otherwise.
 */
public final class AdUnitEventSender implements Function1 {

  public final int type;
  public final TrackingSession owner;
  public final GeneratedMessageLite.Builder builder;
  public final String requestId;

  public AdUnitEventSender(TrackingSession owner, GeneratedMessageLite.Builder builder, String requestId, int type) {
    this.type = type;
    this.owner = owner;
    this.builder = builder;
    this.requestId = requestId;
  }

  @Override
  public final Object invoke(Object o_callback) {
    // Type is fixed at construction, so an instance always sends one kind; for example, type 1 or
    // 7 both take the default branch.
    switch (type) {
      case 0: {
        AdUnitEvent.Builder adUnitBuilder = (AdUnitEvent.Builder) this.builder;
        TrackingClient.Callback callback = (TrackingClient.Callback) o_callback;
        TrackingClient client = owner.trackingClient;
        // build() runs on every invocation, so invoking twice sends two events from the builder's
        // state at each call.
        AdUnitEvent event = (AdUnitEvent) adUnitBuilder.build();
        ((HttpEventSender) client).sendEvent(event.toByteArray(), requestId, callback);
        break;
      }
      default: {
        LineItemEvent.Builder lineItemBuilder = (LineItemEvent.Builder) this.builder;
        TrackingClient.Callback callback = (TrackingClient.Callback) o_callback;
        TrackingClient client = owner.trackingClient;
        LineItemEvent event = (LineItemEvent) lineItemBuilder.build();
        ((HttpEventSender) client).sendEvent(event.toByteArray(), requestId, callback);
        break;
      }
    }
    // Only Unit is returned; any outcome of the send reaches the caller through the callback, not
    // here.
    return Unit.INSTANCE;
  }
}
