/*
 * Pairs a text string with its TextStyle and serializes them as one container: the string first,
 * then the style through its own serialize. Deserialize reads the same two items in the same
 * order, with TextStyle.deserialize consuming the style's part of the stream, and then builds the
 * run through the constructor, which rejects null for both fields. Equality and hashing combine
 * both fields.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class StyledTextRun {
    public final String text;
    public final TextStyle style;

    public StyledTextRun(String text, TextStyle style) {
        java.util.Objects.requireNonNull(text, "text must not be null");
        java.util.Objects.requireNonNull(style, "style must not be null");
        this.text = text;
        this.style = style;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // The text must come before the style, because deserialize reads the string first and then
        // hands the rest to TextStyle.deserialize.
        serializer.serialize_str(text);
        style.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public static StyledTextRun deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        String text = deserializer.deserialize_str();
        TextStyle style = TextStyle.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return new StyledTextRun(text, style);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        StyledTextRun other = (StyledTextRun) obj;
        if (!java.util.Objects.equals(this.text, other.text)) { return false; }
        // Style equality is delegated to TextStyle's own equals.
        if (!java.util.Objects.equals(this.style, other.style)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // The running value is 7, then 31 * 7 plus the text hash, then 31 times that plus the
        // style's hash.
        value = 31 * value + (this.text != null ? this.text.hashCode() : 0);
        value = 31 * value + (this.style != null ? this.style.hashCode() : 0);
        return value;
    }
}
