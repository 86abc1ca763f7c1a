/*
 * Wraps one float weight, serialized as an f32 within a single container level and rebuilt through
 * the null-checking constructor when read. Equality and hashing depend only on that value.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class FontWeight {
    public final Float value;

    public FontWeight(Float value) {
        java.util.Objects.requireNonNull(value, "value must not be null");
        this.value = value;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_f32(value);
        serializer.decrease_container_depth();
    }

    public static FontWeight deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Float value = deserializer.deserialize_f32();
        deserializer.decrease_container_depth();
        return new FontWeight(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FontWeight other = (FontWeight) obj;
        // Float.equals compares bit patterns, so NaN weights are equal to each other, but 0.0f and
        // -0.0f are not.
        if (!java.util.Objects.equals(this.value, other.value)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // The hash is 217 plus the float's bit-pattern hash; 0.0f gives exactly 217.
        value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
        return value;
    }
}
