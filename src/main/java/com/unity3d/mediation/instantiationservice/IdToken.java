package com.unity3d.mediation.instantiationservice;

import java.util.UUID;

/**
 * Type 0 holds a random UUID; type 1 holds a value supplied by the caller.
 */
public final class IdToken {
  public final int type;
  public String value;

  /**
   * Construct a new id token.
   */
  public IdToken() {
    this.type = 0;
    this.value = UUID.randomUUID().toString();
  }

  /**
   * Construct a token wrapping the given value.
   */
  public IdToken(String token) {
    this.type = 1;
    this.value = token;
  }

  @Override
  public final String toString() {
    // Only caller-supplied tokens print their value, in angle brackets; UUID tokens fall back to
    // Object.toString.
    switch (type) {
      case 1:
        return "<" + value + ">";
      default:
        return super.toString();
    }
  }

}
