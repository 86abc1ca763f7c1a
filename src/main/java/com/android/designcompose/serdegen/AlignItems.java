/*
 * Writes each of the five choices as its ordinal and reads an index back through values(), so
 * inserting or reordering constants changes what stored bytes mean.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public enum AlignItems {
    FlexStart,
    FlexEnd,
    Center,
    Baseline,
    Stretch;

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.serialize_variant_index(ordinal());
    }

    public static AlignItems deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        // Only 0 to 4 are accepted; Baseline, for instance, is 3.
        if (index < 0 || index >= values().length) {
            throw new DeserializationError("Unknown variant index for AlignItems: " + index);
        }
        return values()[index];
    }
}
