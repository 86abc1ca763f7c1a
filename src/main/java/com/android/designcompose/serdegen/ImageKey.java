/*
 * Wraps a string key, serialized as a single str inside one container level and rebuilt through
 * the null-checking constructor when read. Equality and hashing follow the string's contents, so
 * two keys decoded separately from the same text are equal and hash alike.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class ImageKey {
    public final String value;

    public ImageKey(String value) {
        java.util.Objects.requireNonNull(value, "value must not be null");
        this.value = value;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_str(value);
        serializer.decrease_container_depth();
    }

    public static ImageKey deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        // The read must mirror serialize exactly: one string between the depth calls.
        String value = deserializer.deserialize_str();
        deserializer.decrease_container_depth();
        return new ImageKey(value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ImageKey other = (ImageKey) obj;
        if (!java.util.Objects.equals(this.value, other.value)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // The hash is 31 * 7 plus the string hash; for the key "a" (hash 97) that gives 217 + 97 =
        // 314.
        value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
        return value;
    }
}
