/*
 * Holds a color as four floats, r, g, b and a, written and read as f32 in that order inside a
 * depth bracket. deserialize rebuilds through the constructor, so decoded values get the same null
 * checks as ones built in code. The code sets no range on the channels, and equality and hashing
 * use all four.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class FigmaColor {
    public final Float r;
    public final Float g;
    public final Float b;
    public final Float a;

    public FigmaColor(Float r, Float g, Float b, Float a) {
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
        // The order here must match deserialize, or decoded channels land in the wrong fields.
        serializer.serialize_f32(r);
        serializer.serialize_f32(g);
        serializer.serialize_f32(b);
        serializer.serialize_f32(a);
        serializer.decrease_container_depth();
    }

    public static FigmaColor deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Float r = deserializer.deserialize_f32();
        Float g = deserializer.deserialize_f32();
        Float b = deserializer.deserialize_f32();
        Float a = deserializer.deserialize_f32();
        deserializer.decrease_container_depth();
        return new FigmaColor(r, g, b, a);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FigmaColor other = (FigmaColor) obj;
        // Float.equals compares bit patterns, so NaN matches NaN and 0.0f differs from -0.0f.
        if (!java.util.Objects.equals(this.r, other.r)) { return false; }
        if (!java.util.Objects.equals(this.g, other.g)) { return false; }
        if (!java.util.Objects.equals(this.b, other.b)) { return false; }
        if (!java.util.Objects.equals(this.a, other.a)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // With all four channels at 0.0f, each Float hash is 0, giving 7*31^4 = 6464647.
        value = 31 * value + (this.r != null ? this.r.hashCode() : 0);
        value = 31 * value + (this.g != null ? this.g.hashCode() : 0);
        value = 31 * value + (this.b != null ? this.b.hashCode() : 0);
        value = 31 * value + (this.a != null ? this.a.hashCode() : 0);
        return value;
    }
}
