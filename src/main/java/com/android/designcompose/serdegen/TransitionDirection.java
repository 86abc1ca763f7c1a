/*
 * Carries a transition direction as the ordinal of its constant: Left 0, Right 1, Top 2, Bottom 3,
 * so the declaration order fixes the encoding. Decoding checks the index against the four values
 * and throws DeserializationError for anything else, such as 4.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public enum TransitionDirection {
    Left,
    Right,
    Top,
    Bottom;

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.serialize_variant_index(ordinal());
    }

    public static TransitionDirection deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        if (index < 0 || index >= values().length) {
            throw new DeserializationError("Unknown variant index for TransitionDirection: " + index);
        }
        return values()[index];
    }
}
