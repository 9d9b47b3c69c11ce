/*
 * Encoder that never writes output: any object passed to it raises an EncodingException naming the
 * object's canonical class name, and the context argument is cast but otherwise unused.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Fallback encoder that fails for types without a registered encoder. */
public final class a implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object obj2) {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
