/*
 * Carries a scroll setting, made of an overflow direction and a paged-scrolling flag, and converts
 * it to and from bincode. serialize writes the overflow and then the flag; deserialize reads them
 * back in that order into a Builder, and build runs the constructor's null checks.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.Objects;

public final class ScrollInfo {
    public final OverflowDirection overflow;
    public final Boolean paged_scrolling;

    /**
     * Both values are required; passing null for either throws NullPointerException.
     */
    public ScrollInfo(OverflowDirection overflow, Boolean paged_scrolling) {
        this.overflow = Objects.requireNonNull(overflow, "overflow must not be null");
        this.paged_scrolling = Objects.requireNonNull(paged_scrolling, "paged_scrolling must not be null");
    }

    /**
     * Overflow goes first because deserialize reads it first; the stream holds no field tags.
     */
    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        overflow.serialize(serializer);
        serializer.serialize_bool(paged_scrolling);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static ScrollInfo deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.overflow = OverflowDirection.deserialize(deserializer);
        builder.paged_scrolling = deserializer.deserialize_bool();
        deserializer.decrease_container_depth();
        return builder.build();
    }

    /**
     * Rejects a null array and any input longer than one ScrollInfo, so trailing bytes after the
     * flag cause DeserializationError.
     */
    public static ScrollInfo bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ScrollInfo value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Because getClass is compared, a ScrollInfo never equals an object of any other type.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ScrollInfo other = (ScrollInfo) obj;
        if (!Objects.equals(this.overflow, other.overflow)) { return false; }
        if (!Objects.equals(this.paged_scrolling, other.paged_scrolling)) { return false; }
        return true;
    }

    /**
     * Example: with paged_scrolling true, whose Boolean hash is 1231, the result is 31 * (31 * 7 +
     * overflow.hashCode()) + 1231; with false, 1237 takes its place.
     */
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.overflow != null ? this.overflow.hashCode() : 0);
        value = 31 * value + (this.paged_scrolling != null ? this.paged_scrolling.hashCode() : 0);
        return value;
    }

    /**
     * build throws if either field is still null, so a caller must set both.
     */
    public static final class Builder {
        public OverflowDirection overflow;
        public Boolean paged_scrolling;

        public ScrollInfo build() {
            return new ScrollInfo(
                overflow,
                paged_scrolling
            );
        }
    }
}
