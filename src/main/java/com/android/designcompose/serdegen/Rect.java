/*
 * Holds four Dimension values named start, end, top and bottom and converts them to and from
 * bincode, with each Dimension encoding itself. serialize writes them in the order start, end,
 * top, bottom, and deserialize reads them in the same order through the Builder. Reordering the
 * calls in one method without the other shifts each value onto the wrong side. bincodeDeserialize
 * rejects null arrays and leftover bytes.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class Rect {
    /**
     * serialize, deserialize, equals and hashCode all follow this declaration order: start, end,
     * top, bottom.
     */
    public final Dimension start;
    public final Dimension end;
    public final Dimension top;
    public final Dimension bottom;

    /**
     * All four sides are required, and a null throws NullPointerException before any field is set.
     */
    public Rect(Dimension start, Dimension end, Dimension top, Dimension bottom) {
        java.util.Objects.requireNonNull(start, "start must not be null");
        java.util.Objects.requireNonNull(end, "end must not be null");
        java.util.Objects.requireNonNull(top, "top must not be null");
        java.util.Objects.requireNonNull(bottom, "bottom must not be null");
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        start.serialize(serializer);
        end.serialize(serializer);
        top.serialize(serializer);
        bottom.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Rect deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        // One Dimension per side is read back to back, with no separators. A Dimension that reads
        // the wrong number of bytes throws off every side after it.
        builder.start = Dimension.deserialize(deserializer);
        builder.end = Dimension.deserialize(deserializer);
        builder.top = Dimension.deserialize(deserializer);
        builder.bottom = Dimension.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static Rect bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Rect value = deserialize(deserializer);
        // Fails when bytes remain after the bottom Dimension.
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
        Rect other = (Rect) obj;
        // Sides are compared position by position, so a Rect with start and end swapped is unequal
        // unless the two values are equal.
        if (!java.util.Objects.equals(this.start, other.start)) { return false; }
        if (!java.util.Objects.equals(this.end, other.end)) { return false; }
        if (!java.util.Objects.equals(this.top, other.top)) { return false; }
        if (!java.util.Objects.equals(this.bottom, other.bottom)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.start != null ? this.start.hashCode() : 0);
        value = 31 * value + (this.end != null ? this.end.hashCode() : 0);
        value = 31 * value + (this.top != null ? this.top.hashCode() : 0);
        value = 31 * value + (this.bottom != null ? this.bottom.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public Dimension start;
        public Dimension end;
        public Dimension top;
        public Dimension bottom;

        /**
         * The builder's four fields map one to one onto the constructor's parameters in the same
         * order. Any side left null makes build throw NullPointerException.
         */
        public Rect build() {
            return new Rect(
                start,
                end,
                top,
                bottom
            );
        }
    }
}
