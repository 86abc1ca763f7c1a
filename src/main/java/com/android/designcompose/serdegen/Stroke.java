/*
 * Holds the alignment, weight and list of paints for a stroke as an immutable value, and converts
 * it to and from bytes. serialize writes the three fields in declaration order inside one
 * container level. deserialize reads them back in that same order into a Builder, whose build goes
 * through the null-checking constructor. The bincode methods wrap these with a BincodeSerializer
 * or BincodeDeserializer. The byte form depends on that field order, so reordering fields on
 * either side breaks round trips. equals and hashCode compare field by field, so decoded copies
 * match the originals.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;

/** Paint color and stroke information */
public final class Stroke {
    public final StrokeAlign stroke_align;
    public final Float stroke_weight;
    public final List<Background> strokes;

    /**
     * Rejects any null argument with a NullPointerException naming the field. The list reference
     * is kept as given rather than copied, so later changes a caller makes to that list show
     * through this stroke.
     */
    public Stroke(StrokeAlign stroke_align, Float stroke_weight, List<Background> strokes) {
        java.util.Objects.requireNonNull(stroke_align, "stroke_align must not be null");
        java.util.Objects.requireNonNull(stroke_weight, "stroke_weight must not be null");
        java.util.Objects.requireNonNull(strokes, "strokes must not be null");
        this.stroke_align = stroke_align;
        this.stroke_weight = stroke_weight;
        this.strokes = strokes;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        stroke_align.serialize(serializer);
        serializer.serialize_f32(stroke_weight);
        TraitHelpers.serialize_vector_Background(strokes, serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Stroke deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.stroke_align = StrokeAlign.deserialize(deserializer);
        builder.stroke_weight = deserializer.deserialize_f32();
        builder.strokes = TraitHelpers.deserialize_vector_Background(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static Stroke bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Stroke value = deserialize(deserializer);
        // Trailing data is an error: if the value ends after 8 bytes of a 10-byte array, the
        // offset 8 is below 10 and this throws.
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
        Stroke other = (Stroke) obj;
        if (!java.util.Objects.equals(this.stroke_align, other.stroke_align)) { return false; }
        // Float.equals compares bit patterns, so a NaN weight equals another NaN weight, while
        // 0.0f and -0.0f are unequal.
        if (!java.util.Objects.equals(this.stroke_weight, other.stroke_weight)) { return false; }
        if (!java.util.Objects.equals(this.strokes, other.strokes)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.stroke_align != null ? this.stroke_align.hashCode() : 0);
        value = 31 * value + (this.stroke_weight != null ? this.stroke_weight.hashCode() : 0);
        value = 31 * value + (this.strokes != null ? this.strokes.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public StrokeAlign stroke_align;
        public Float stroke_weight;
        public List<Background> strokes;

        public Stroke build() {
            return new Stroke(
                stroke_align,
                stroke_weight,
                strokes
            );
        }
    }
}
