/*
 * Wraps a single optional color and converts it to and from bincode bytes. Both serialize and
 * deserialize go through the TraitHelpers option helpers for the color, and the Builder collects
 * the value read. bincodeDeserialize also rejects null input and leftover bytes.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.Optional;

public final class OverlayBackground {
    /**
     * The Optional itself is never null. A missing color is Optional.empty(), which equals any
     * other empty Optional in equals and hashCode.
     */
    public final Optional<FigmaColor> color;

    public OverlayBackground(Optional<FigmaColor> color) {
        // Passing null instead of Optional.empty() throws NullPointerException here.
        java.util.Objects.requireNonNull(color, "color must not be null");
        this.color = color;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        TraitHelpers.serialize_option_FigmaColor(color, serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static OverlayBackground deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.color = TraitHelpers.deserialize_option_FigmaColor(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static OverlayBackground bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        OverlayBackground value = deserialize(deserializer);
        // Fails when bytes remain after the optional color, for example a valid encoding with one
        // byte appended.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        OverlayBackground other = (OverlayBackground) obj;
        if (!java.util.Objects.equals(this.color, other.color)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.color != null ? this.color.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public Optional<FigmaColor> color;

        /**
         * Throws NullPointerException if color was left null, so set Optional.empty() when there
         * is no color.
         */
        public OverlayBackground build() {
            return new OverlayBackground(
                color
            );
        }
    }
}
