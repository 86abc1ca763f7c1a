/*
 * Pairs a name with an id, both required strings, and encodes them as two strings in name-then-id
 * order inside a depth bracket. deserialize reads in the same order and rebuilds through the
 * constructor, and equals and hashCode compare both strings.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class FigmaDocInfo {
    public final String name;
    public final String id;

    public FigmaDocInfo(String name, String id) {
        java.util.Objects.requireNonNull(name, "name must not be null");
        java.util.Objects.requireNonNull(id, "id must not be null");
        this.name = name;
        this.id = id;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // Both fields are plain strings, so swapping these calls, or the reads in deserialize,
        // would decode without error but put the id in name.
        serializer.serialize_str(name);
        serializer.serialize_str(id);
        serializer.decrease_container_depth();
    }

    public static FigmaDocInfo deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        String name = deserializer.deserialize_str();
        String id = deserializer.deserialize_str();
        deserializer.decrease_container_depth();
        return new FigmaDocInfo(name, id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FigmaDocInfo other = (FigmaDocInfo) obj;
        if (!java.util.Objects.equals(this.name, other.name)) { return false; }
        if (!java.util.Objects.equals(this.id, other.id)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // Combines the hashes as (7*31 + name hash)*31 + id hash, with int overflow wrapping
        // around.
        value = 31 * value + (this.name != null ? this.name.hashCode() : 0);
        value = 31 * value + (this.id != null ? this.id.hashCode() : 0);
        return value;
    }
}
