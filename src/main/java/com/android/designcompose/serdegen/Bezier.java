/*
 * Holds four float values, x1, y1, x2 and y2, and converts them to and from the Bincode format.
 * serialize writes the four values in order with no variant index, and deserialize reads them back
 * in that order into a Builder whose build runs the null-checking constructor. The bincode helpers
 * wrap this pair for whole byte arrays.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class Bezier {
    public final Float x1;
    public final Float y1;
    public final Float x2;
    public final Float y2;

    public Bezier(Float x1, Float y1, Float x2, Float y2) {
        java.util.Objects.requireNonNull(x1, "x1 must not be null");
        java.util.Objects.requireNonNull(y1, "y1 must not be null");
        java.util.Objects.requireNonNull(x2, "x2 must not be null");
        java.util.Objects.requireNonNull(y2, "y2 must not be null");
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Writes exactly four f32 values between paired depth calls, and deserialize must keep the
     * same order.
     */
    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_f32(x1);
        serializer.serialize_f32(y1);
        serializer.serialize_f32(x2);
        serializer.serialize_f32(y2);
        serializer.decrease_container_depth();
    }

    /**
     * Bincode writes each f32 as 4 bytes, so the returned array is 16 bytes long.
     */
    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Bezier deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.x1 = deserializer.deserialize_f32();
        builder.y1 = deserializer.deserialize_f32();
        builder.x2 = deserializer.deserialize_f32();
        builder.y2 = deserializer.deserialize_f32();
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static Bezier bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Bezier value = deserialize(deserializer);
        // Input must hold exactly one value. A 16-byte array ends at offset 16 and passes, while a
        // 20-byte array stops at offset 16, which is less than 20, and fails.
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
        Bezier other = (Bezier) obj;
        // Float.equals compares bit patterns, so NaN coordinates compare equal and 0.0f differs
        // from -0.0f.
        if (!java.util.Objects.equals(this.x1, other.x1)) { return false; }
        if (!java.util.Objects.equals(this.y1, other.y1)) { return false; }
        if (!java.util.Objects.equals(this.x2, other.x2)) { return false; }
        if (!java.util.Objects.equals(this.y2, other.y2)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // Seeded with 7 and folded with 31 per coordinate, in x1, y1, x2, y2 order.
        value = 31 * value + (this.x1 != null ? this.x1.hashCode() : 0);
        value = 31 * value + (this.y1 != null ? this.y1.hashCode() : 0);
        value = 31 * value + (this.x2 != null ? this.x2.hashCode() : 0);
        value = 31 * value + (this.y2 != null ? this.y2.hashCode() : 0);
        return value;
    }


    /**
     * Fields start null, and build throws NullPointerException for any coordinate left unset.
     */
    public static final class Builder {
        public Float x1;
        public Float y1;
        public Float x2;
        public Float y2;

        public Bezier build() {
            return new Bezier(
                x1,
                y1,
                x2,
                y2
            );
        }
    }
}
