/*
 * Wraps one map from ImageKey to a list of unsigned bytes. Both the write and read paths delegate
 * the map's encoding to TraitHelpers inside a depth bracket. Equality and hashing use the map's
 * own equals and hashCode.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

import java.util.List;
import java.util.Map;

public final class EncodedImageMap {
    /**
     * The constructor keeps the caller's map itself rather than a copy, so later changes to that
     * map show through this object and its hash.
     */
    public final Map<ImageKey, List<@Unsigned Byte>> value;

    public EncodedImageMap(Map<ImageKey, List<@Unsigned Byte>> value) {
        java.util.Objects.requireNonNull(value, "value must not be null");
        this.value = value;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        TraitHelpers.serialize_map_ImageKey_to_vector_u8(value, serializer);
        serializer.decrease_container_depth();
    }

    public static EncodedImageMap deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Map<ImageKey, List<@Unsigned Byte>> value = TraitHelpers.deserialize_map_ImageKey_to_vector_u8(deserializer);
        deserializer.decrease_container_depth();
        return new EncodedImageMap(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        EncodedImageMap other = (EncodedImageMap) obj;
        // Map.equals ignores entry order, and the byte lists are compared element by element.
        if (!java.util.Objects.equals(this.value, other.value)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
        return value;
    }
}
