/*
 * Bundles a name string, a string-to-string map, a span count kept as an unsigned 32-bit number
 * and a boolean flag, and converts them to and from bincode bytes. serialize and deserialize
 * handle the fields in the same order: name, map, span, flag. On the way in, the Builder collects
 * the values read. bincodeSerialize and bincodeDeserialize wrap these for whole arrays and reject
 * null input and leftover bytes.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

import java.util.Map;

public final class GridSpan {
    public final String node_name;
    /**
     * The constructor stores the map by reference, so changing it after construction also changes
     * what equals, hashCode and serialize see.
     */
    public final Map<String, String> node_variant;
    /**
     * Integer is signed: a wire u32 of 3,000,000,000 reads back as -1,294,967,296 (3,000,000,000 -
     * 2^32). Integer.toUnsignedLong recovers the original number.
     */
    public final @Unsigned Integer span;
    public final Boolean max_span;

    public GridSpan(String node_name, Map<String, String> node_variant, @Unsigned Integer span, Boolean max_span) {
        java.util.Objects.requireNonNull(node_name, "node_name must not be null");
        java.util.Objects.requireNonNull(node_variant, "node_variant must not be null");
        java.util.Objects.requireNonNull(span, "span must not be null");
        java.util.Objects.requireNonNull(max_span, "max_span must not be null");
        this.node_name = node_name;
        this.node_variant = node_variant;
        this.span = span;
        this.max_span = max_span;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_str(node_name);
        // The map's byte layout comes from TraitHelpers, and deserialize reads it back with the
        // matching TraitHelpers call.
        TraitHelpers.serialize_map_str_to_str(node_variant, serializer);
        serializer.serialize_u32(span);
        // Written last, so it must also be read last in deserialize.
        serializer.serialize_bool(max_span);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static GridSpan deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.node_name = deserializer.deserialize_str();
        builder.node_variant = TraitHelpers.deserialize_map_str_to_str(deserializer);
        builder.span = deserializer.deserialize_u32();
        builder.max_span = deserializer.deserialize_bool();
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static GridSpan bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        GridSpan value = deserialize(deserializer);
        // Rejects leftover bytes, so a buffer holding two encoded GridSpans fails instead of
        // returning the first one.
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
        GridSpan other = (GridSpan) obj;
        if (!java.util.Objects.equals(this.node_name, other.node_name)) { return false; }
        // Map.equals compares entries regardless of iteration order, so two maps holding the same
        // pairs match.
        if (!java.util.Objects.equals(this.node_variant, other.node_variant)) { return false; }
        if (!java.util.Objects.equals(this.span, other.span)) { return false; }
        if (!java.util.Objects.equals(this.max_span, other.max_span)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.node_name != null ? this.node_name.hashCode() : 0);
        value = 31 * value + (this.node_variant != null ? this.node_variant.hashCode() : 0);
        value = 31 * value + (this.span != null ? this.span.hashCode() : 0);
        value = 31 * value + (this.max_span != null ? this.max_span.hashCode() : 0);
        return value;
    }

    /**
     * build passes every field to the constructor, which throws NullPointerException for any field
     * left unset.
     */
    public static final class Builder {
        public String node_name;
        public Map<String, String> node_variant;
        public @Unsigned Integer span;
        public Boolean max_span;

        public GridSpan build() {
            return new GridSpan(
                node_name,
                node_variant,
                span,
                max_span
            );
        }
    }
}
