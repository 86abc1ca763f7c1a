/*
 * Represents a line height as either a pixel value or a percent value, each a final subclass of an
 * abstract base. A subclass writes one container holding its variant index (0 for Pixels, 1 for
 * Percent) followed by an f32. The static deserialize reads the index, then hands off to the
 * matching load, which reads only the float. The index written in each serialize and the case
 * numbers in the switch must be kept in step.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class LineHeight {

    /**
     * Each implementation writes its own variant index ahead of its payload, and deserialize
     * switches on that index.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    public static LineHeight deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        // The index is consumed here, before any load runs. Indices other than 0 and 1 throw.
        switch (index) {
            case 0: return Pixels.load(deserializer);
            case 1: return Percent.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for LineHeight: " + index);
        }
    }

    public static final class Pixels extends LineHeight {
        public final Float value;

        public Pixels(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // 0 must match case 0 in deserialize.
            serializer.serialize_variant_index(0);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        /**
         * Expects the variant index to have been read already; it reads only the f32 between its
         * depth calls.
         */
        static Pixels load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Pixels(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Pixels other = (Pixels) obj;
            // Equality first requires the same subclass, so Pixels(50f) never equals Percent(50f),
            // even though both compute the same hash.
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 217 plus the Float hash, the same formula as Percent, so hashing alone
            // does not separate the two kinds.
            int value = 7;
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }
    }

    public static final class Percent extends LineHeight {
        public final Float value;

        public Percent(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // 1 must match case 1 in deserialize.
            serializer.serialize_variant_index(1);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        /**
         * Runs after deserialize has consumed index 1, so only the float remains to be read.
         */
        static Percent load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Percent(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Percent other = (Percent) obj;
            // Only another Percent can be equal, compared by the Float's bit pattern through
            // Float.equals.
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
