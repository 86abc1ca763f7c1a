/*
 * Stores a text shadow as a blur radius, a color and a two-number offset, and converts it to and
 * from bytes. serialize writes blur radius, color and offset in that order inside one container
 * level. deserialize reads the same order into a Builder and finishes through the constructor,
 * which rejects nulls. bincodeSerialize and bincodeDeserialize supply the Bincode serializer and
 * deserializer; the latter also fails on a null array or on unread trailing bytes. equals and
 * hashCode work field by field over the same three fields.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.ArrayLen;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;

public final class TextShadow {
    public final Float blur_radius;
    public final Color color;
    public final @ArrayLen(length = 2) List<Float> offset;

    /**
     * Only nulls are rejected here. The two-element length of offset is recorded by the ArrayLen
     * annotation rather than tested.
     */
    public TextShadow(Float blur_radius, Color color, @ArrayLen(length = 2) List<Float> offset) {
        java.util.Objects.requireNonNull(blur_radius, "blur_radius must not be null");
        java.util.Objects.requireNonNull(color, "color must not be null");
        java.util.Objects.requireNonNull(offset, "offset must not be null");
        this.blur_radius = blur_radius;
        this.color = color;
        this.offset = offset;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_f32(blur_radius);
        color.serialize(serializer);
        // The offset is written by the array2 helper and read back by its deserialize counterpart
        // at the same position, so the two calls must stay paired.
        TraitHelpers.serialize_array2_f32_array(offset, serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static TextShadow deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.blur_radius = deserializer.deserialize_f32();
        builder.color = Color.deserialize(deserializer);
        builder.offset = TraitHelpers.deserialize_array2_f32_array(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static TextShadow bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        TextShadow value = deserialize(deserializer);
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
        TextShadow other = (TextShadow) obj;
        if (!java.util.Objects.equals(this.blur_radius, other.blur_radius)) { return false; }
        if (!java.util.Objects.equals(this.color, other.color)) { return false; }
        if (!java.util.Objects.equals(this.offset, other.offset)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds one field hash, giving 7*29791 + 961*h(blur) +
        // 31*h(color) + h(offset) with int wrap-around. The null branches cannot occur for values
        // built through the constructor.
        int value = 7;
        value = 31 * value + (this.blur_radius != null ? this.blur_radius.hashCode() : 0);
        value = 31 * value + (this.color != null ? this.color.hashCode() : 0);
        value = 31 * value + (this.offset != null ? this.offset.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public Float blur_radius;
        public Color color;
        public @ArrayLen(length = 2) List<Float> offset;

        /**
         * Any field left unset stays null and makes the constructor throw. All three fields must
         * therefore be assigned before build.
         */
        public TextShadow build() {
            return new TextShadow(
                blur_radius,
                color,
                offset
            );
        }
    }
}
