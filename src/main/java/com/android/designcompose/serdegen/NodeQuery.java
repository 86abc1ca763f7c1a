/*
 * Identifies a node either by id or by name; both are string-carrying final subclasses of an
 * abstract base. Serializing writes one container with the variant index (0 for NodeId, 1 for
 * NodeName) and then the string. Deserialize reads the index first and dispatches to the matching
 * load, which reads just the string. The two kinds stay distinct after a round trip and under
 * equality, even when their strings are the same.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class NodeQuery {

    /**
     * Every subclass writes its own variant index ahead of the string, which is how deserialize
     * tells an id from a name.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    public static NodeQuery deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        // Index 0 gives NodeId and 1 gives NodeName; any other value throws.
        switch (index) {
            case 0: return NodeId.load(deserializer);
            case 1: return NodeName.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for NodeQuery: " + index);
        }
    }

    public static final class NodeId extends NodeQuery {
        public final String value;

        public NodeId(String value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // 0 pairs with case 0 in deserialize; changing one without the other would decode ids
            // as names.
            serializer.serialize_variant_index(0);
            serializer.serialize_str(value);
            serializer.decrease_container_depth();
        }

        /**
         * Called after the variant index has been read; it reads only the string and passes it to
         * the null-checking constructor.
         */
        static NodeId load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            String value = deserializer.deserialize_str();
            deserializer.decrease_container_depth();
            return new NodeId(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            NodeId other = (NodeId) obj;
            // The class check comes first, so NodeId("a") and NodeName("a") are unequal.
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // For the value "a" (hash 97) this gives 217 + 97 = 314; NodeName computes the same
            // number for the same text.
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }
    }

    public static final class NodeName extends NodeQuery {
        public final String value;

        public NodeName(String value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // 1 pairs with case 1 in deserialize.
            serializer.serialize_variant_index(1);
            serializer.serialize_str(value);
            serializer.decrease_container_depth();
        }

        /**
         * Reads just the string, because the index has already been consumed by the caller.
         */
        static NodeName load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            String value = deserializer.deserialize_str();
            deserializer.decrease_container_depth();
            return new NodeName(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            // Equality holds only between NodeName instances with equal strings.
            NodeName other = (NodeName) obj;
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }
    }
}
