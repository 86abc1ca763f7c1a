/*
 * Holds one font feature as a tag string plus an on/off flag and moves it through a serializer as
 * one container holding a string followed by a bool. Deserialize reads the fields in the order
 * serialize writes them and builds the result through the constructor, so decoded data gets the
 * same non-null checks. Equality and hashing cover both fields.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class FontFeature {
    public final String tag;
    public final Boolean enabled;

    public FontFeature(String tag, Boolean enabled) {
        java.util.Objects.requireNonNull(tag, "tag must not be null");
        java.util.Objects.requireNonNull(enabled, "enabled must not be null");
        this.tag = tag;
        this.enabled = enabled;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        // The depth calls bracket both fields, and deserialize brackets its reads the same way so
        // the two sides stay paired.
        serializer.increase_container_depth();
        serializer.serialize_str(tag);
        serializer.serialize_bool(enabled);
        serializer.decrease_container_depth();
    }

    public static FontFeature deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        String tag = deserializer.deserialize_str();
        Boolean enabled = deserializer.deserialize_bool();
        deserializer.decrease_container_depth();
        return new FontFeature(tag, enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FontFeature other = (FontFeature) obj;
        if (!java.util.Objects.equals(this.tag, other.tag)) { return false; }
        if (!java.util.Objects.equals(this.enabled, other.enabled)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at 7 and folds in each field as 31 times the running value plus that
        // field's hash. The null branches cannot be reached, because the constructor rejects null
        // for both final fields.
        int value = 7;
        value = 31 * value + (this.tag != null ? this.tag.hashCode() : 0);
        value = 31 * value + (this.enabled != null ? this.enabled.hashCode() : 0);
        return value;
    }
}
