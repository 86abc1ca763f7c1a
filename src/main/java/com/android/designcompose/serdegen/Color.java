/*
 * Stores an RGBA color as four unsigned bytes held in Java Byte objects. serialize writes them as
 * u8 in r, g, b, a order inside a depth bracket, and deserialize reads them back in that order and
 * rebuilds through the null-checking constructor. Equality compares all four channels.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

public final class Color {
    /**
     * Java bytes are signed, so a channel of 200 is held as the Byte -56, and Byte.toUnsignedInt
     * recovers 200.
     */
    public final @Unsigned Byte r;
    public final @Unsigned Byte g;
    public final @Unsigned Byte b;
    public final @Unsigned Byte a;

    public Color(@Unsigned Byte r, @Unsigned Byte g, @Unsigned Byte b, @Unsigned Byte a) {
        java.util.Objects.requireNonNull(r, "r must not be null");
        java.util.Objects.requireNonNull(g, "g must not be null");
        java.util.Objects.requireNonNull(b, "b must not be null");
        java.util.Objects.requireNonNull(a, "a must not be null");
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // Channel order here must match deserialize; swapping two calls would swap those channels
        // on decode.
        serializer.serialize_u8(r);
        serializer.serialize_u8(g);
        serializer.serialize_u8(b);
        serializer.serialize_u8(a);
        serializer.decrease_container_depth();
    }

    public static Color deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        @Unsigned Byte r = deserializer.deserialize_u8();
        @Unsigned Byte g = deserializer.deserialize_u8();
        @Unsigned Byte b = deserializer.deserialize_u8();
        @Unsigned Byte a = deserializer.deserialize_u8();
        deserializer.decrease_container_depth();
        return new Color(r, g, b, a);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Color other = (Color) obj;
        if (!java.util.Objects.equals(this.r, other.r)) { return false; }
        if (!java.util.Objects.equals(this.g, other.g)) { return false; }
        if (!java.util.Objects.equals(this.b, other.b)) { return false; }
        if (!java.util.Objects.equals(this.a, other.a)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // Each channel is folded in with a multiplier of 31, using the signed Byte value, so a
        // channel stored as -56 contributes -56.
        value = 31 * value + (this.r != null ? this.r.hashCode() : 0);
        value = 31 * value + (this.g != null ? this.g.hashCode() : 0);
        value = 31 * value + (this.b != null ? this.b.hashCode() : 0);
        value = 31 * value + (this.a != null ? this.a.hashCode() : 0);
        return value;
    }
}
