/*
 * Describes how text is drawn as an immutable value with a binary form: color paint, size,
 * optional family, weight, style, stretch, letter spacing, line height and font features.
 * serialize writes the nine fields in declaration order within one container level. deserialize
 * reads them back in exactly that order into a Builder, then builds through the null-checking
 * constructor. Adding or reordering a field therefore means changing both methods together.
 * bincodeSerialize and bincodeDeserialize bind these to Bincode, and equals and hashCode compare
 * the same nine fields.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;
import java.util.Optional;

/** Drawing style of text */
public final class TextStyle {
    public final Background text_color;
    public final Float font_size;
    /**
     * Unlike the other fields, the family can be absent. An empty Optional is a valid value, while
     * a null Optional is refused by the constructor.
     */
    public final Optional<String> font_family;
    public final FontWeight font_weight;
    public final FontStyle font_style;
    public final FontStretch font_stretch;
    public final Float letter_spacing;
    public final LineHeight line_height;
    public final List<FontFeature> font_features;

    /**
     * Every argument must be non-null or a NullPointerException names the field. The font_features
     * list is kept by reference, not copied.
     */
    public TextStyle(Background text_color, Float font_size, Optional<String> font_family, FontWeight font_weight, FontStyle font_style, FontStretch font_stretch, Float letter_spacing, LineHeight line_height, List<FontFeature> font_features) {
        java.util.Objects.requireNonNull(text_color, "text_color must not be null");
        java.util.Objects.requireNonNull(font_size, "font_size must not be null");
        java.util.Objects.requireNonNull(font_family, "font_family must not be null");
        java.util.Objects.requireNonNull(font_weight, "font_weight must not be null");
        java.util.Objects.requireNonNull(font_style, "font_style must not be null");
        java.util.Objects.requireNonNull(font_stretch, "font_stretch must not be null");
        java.util.Objects.requireNonNull(letter_spacing, "letter_spacing must not be null");
        java.util.Objects.requireNonNull(line_height, "line_height must not be null");
        java.util.Objects.requireNonNull(font_features, "font_features must not be null");
        this.text_color = text_color;
        this.font_size = font_size;
        this.font_family = font_family;
        this.font_weight = font_weight;
        this.font_style = font_style;
        this.font_stretch = font_stretch;
        this.letter_spacing = letter_spacing;
        this.line_height = line_height;
        this.font_features = font_features;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        text_color.serialize(serializer);
        serializer.serialize_f32(font_size);
        // The family is written by the option helper rather than as a plain string, since it may
        // be empty. The matching option reader sits at the same position in deserialize.
        TraitHelpers.serialize_option_str(font_family, serializer);
        font_weight.serialize(serializer);
        font_style.serialize(serializer);
        font_stretch.serialize(serializer);
        serializer.serialize_f32(letter_spacing);
        line_height.serialize(serializer);
        TraitHelpers.serialize_vector_FontFeature(font_features, serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static TextStyle deserialize(Deserializer deserializer) throws DeserializationError {
        // Each read consumes bytes from the current offset, so the order of these nine reads must
        // match serialize line for line. A swap would feed one field's bytes to another field's
        // reader.
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.text_color = Background.deserialize(deserializer);
        builder.font_size = deserializer.deserialize_f32();
        builder.font_family = TraitHelpers.deserialize_option_str(deserializer);
        builder.font_weight = FontWeight.deserialize(deserializer);
        builder.font_style = FontStyle.deserialize(deserializer);
        builder.font_stretch = FontStretch.deserialize(deserializer);
        builder.letter_spacing = deserializer.deserialize_f32();
        builder.line_height = LineHeight.deserialize(deserializer);
        builder.font_features = TraitHelpers.deserialize_vector_FontFeature(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static TextStyle bincodeDeserialize(byte[] input) throws DeserializationError {
        // A null array is refused before a BincodeDeserializer is built. After decoding, any byte
        // past the read offset makes the input invalid rather than being ignored.
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        TextStyle value = deserialize(deserializer);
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
        TextStyle other = (TextStyle) obj;
        if (!java.util.Objects.equals(this.text_color, other.text_color)) { return false; }
        // font_size and letter_spacing use Float.equals, which compares bit patterns: NaN equals
        // NaN, but 0.0f and -0.0f are unequal.
        if (!java.util.Objects.equals(this.font_size, other.font_size)) { return false; }
        if (!java.util.Objects.equals(this.font_family, other.font_family)) { return false; }
        if (!java.util.Objects.equals(this.font_weight, other.font_weight)) { return false; }
        if (!java.util.Objects.equals(this.font_style, other.font_style)) { return false; }
        if (!java.util.Objects.equals(this.font_stretch, other.font_stretch)) { return false; }
        if (!java.util.Objects.equals(this.letter_spacing, other.letter_spacing)) { return false; }
        if (!java.util.Objects.equals(this.line_height, other.line_height)) { return false; }
        if (!java.util.Objects.equals(this.font_features, other.font_features)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 7-and-31 scheme over all nine fields in declaration order, and the int result
        // wraps on overflow. Objects that are equal by equals get equal hashes, since both methods
        // cover the same fields.
        int value = 7;
        value = 31 * value + (this.text_color != null ? this.text_color.hashCode() : 0);
        value = 31 * value + (this.font_size != null ? this.font_size.hashCode() : 0);
        value = 31 * value + (this.font_family != null ? this.font_family.hashCode() : 0);
        value = 31 * value + (this.font_weight != null ? this.font_weight.hashCode() : 0);
        value = 31 * value + (this.font_style != null ? this.font_style.hashCode() : 0);
        value = 31 * value + (this.font_stretch != null ? this.font_stretch.hashCode() : 0);
        value = 31 * value + (this.letter_spacing != null ? this.letter_spacing.hashCode() : 0);
        value = 31 * value + (this.line_height != null ? this.line_height.hashCode() : 0);
        value = 31 * value + (this.font_features != null ? this.font_features.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public Background text_color;
        public Float font_size;
        public Optional<String> font_family;
        public FontWeight font_weight;
        public FontStyle font_style;
        public FontStretch font_stretch;
        public Float letter_spacing;
        public LineHeight line_height;
        public List<FontFeature> font_features;

        /**
         * Passes the nine fields in constructor order. A field that the caller or deserialize left
         * null makes the constructor throw a NullPointerException.
         */
        public TextStyle build() {
            return new TextStyle(
                text_color,
                font_size,
                font_family,
                font_weight,
                font_style,
                font_stretch,
                letter_spacing,
                line_height,
                font_features
            );
        }
    }
}
