/*
 * Encodes an overflow mode as its ordinal and decodes by position in values(), so Visible, Hidden
 * and Scroll must keep their order.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public enum Overflow {
    Visible,
    Hidden,
    Scroll;

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.serialize_variant_index(ordinal());
    }

    public static Overflow deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        // Only 0 to 2 are valid; 3 or a negative index throws.
        if (index < 0 || index >= values().length) {
            throw new DeserializationError("Unknown variant index for Overflow: " + index);
        }
        return values()[index];
    }
}
