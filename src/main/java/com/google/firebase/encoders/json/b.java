/*
 * Writes a string by casting the value to String and the context to ValueEncoderContext, then
 * adding it; a value of another type fails with ClassCastException.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * An encoder that handles string values.
 */
public final class b implements ValueEncoder {
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        String str = (String) obj;
        ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
        valueEncoderContext.add(str);
    }
}
