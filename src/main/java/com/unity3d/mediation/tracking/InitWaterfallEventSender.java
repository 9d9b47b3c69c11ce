/*
 * A Kotlin Function1 that is invoked with a TrackingClient.Callback. It builds the held protobuf
 * builder and sends the serialized bytes with the request id through the owner's tracking client.
 * Type 0 sends an InitializationEvent, and any other type sends a WaterfallEvent. A builder that
 * does not match the type, or an owner client that is not an HttpEventSender, fails with
 * ClassCastException.
 */
package com.unity3d.mediation.tracking;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents.InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents.WaterfallEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the event and sends it with the given callback: an initialization event for type 0,
 * a waterfall event otherwise.
 */
public final class InitWaterfallEventSender implements Function1 {

  public final int type;
  public final TrackingSession owner;
  public final GeneratedMessageLite.Builder builder;
  public final String requestId;

  public InitWaterfallEventSender(TrackingSession owner, GeneratedMessageLite.Builder builder, String requestId, int type) {
    this.type = type;
    this.owner = owner;
    this.builder = builder;
    this.requestId = requestId;
  }

  @Override
  public final Object invoke(Object o_callback) {
    // The type is set once in the constructor, so each instance always sends the same message
    // kind.
    switch (type) {
      case 0: {
        InitializationEvent.Builder initBuilder = (InitializationEvent.Builder) this.builder;
        TrackingClient.Callback callback = (TrackingClient.Callback) o_callback;
        TrackingClient client = owner.trackingClient;
        // Building happens on each call, so repeated invocations send separate events reflecting
        // the builder's current fields.
        InitializationEvent event = (InitializationEvent) initBuilder.build();
        ((HttpEventSender) client).sendEvent(event.toByteArray(), requestId, callback);
        break;
      }
      default: {
        WaterfallEvent.Builder waterfallBuilder = (WaterfallEvent.Builder) this.builder;
        TrackingClient.Callback callback = (TrackingClient.Callback) o_callback;
        TrackingClient client = owner.trackingClient;
        WaterfallEvent event = (WaterfallEvent) waterfallBuilder.build();
        ((HttpEventSender) client).sendEvent(event.toByteArray(), requestId, callback);
        break;
      }
    }
    // Returns Unit; send outcomes are reported only through the supplied callback.
    return Unit.INSTANCE;
  }
}
