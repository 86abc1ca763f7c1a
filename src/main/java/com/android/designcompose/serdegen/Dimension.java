/*
 * Represents a length as one of four variants, two without a payload and two carrying one float.
 * Each variant's serialize writes its index and then any payload inside a depth bracket, and
 * Dimension.deserialize reads the index and lets the chosen variant's load read the rest. The
 * switch indices must equal those the variants write. Equality requires the exact same class and,
 * where present, the same value, so a Points and a Percent with the same number are never equal.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class Dimension {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * Index 2 yields Points and 3 yields Percent, each followed by one f32. Indices 0 and 1 read
     * nothing more, and any other index throws.
     */
    public static Dimension deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return Undefined.load(deserializer);
            case 1: return Auto.load(deserializer);
            case 2: return Points.load(deserializer);
            case 3: return Percent.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for Dimension: " + index);
        }
    }

    /**
     * Undefined and Auto differ only in their index, 0 versus 1. Each equals any instance of its
     * own class, and both hash to 7, so a hash set holding both relies on equals to tell them
     * apart.
     */
    public static final class Undefined extends Dimension {
        public Undefined() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.decrease_container_depth();
        }

        /**
         * The index was already consumed by Dimension.deserialize, so load reads nothing and only
         * raises and lowers the depth.
         */
        static Undefined load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new Undefined();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            return value;
        }
    }

    public static final class Auto extends Dimension {
        public Auto() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            serializer.decrease_container_depth();
        }

        static Auto load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new Auto();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            return value;
        }
    }

    /**
     * Points and Percent share one layout, an index followed by one f32, so only the index tells
     * the reader which one was written.
     */
    public static final class Points extends Dimension {
        public final Float value;

        public Points(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        static Points load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Points(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // The class check keeps a Percent with the same value from equalling this Points.
            if (getClass() != obj.getClass()) return false;
            Points other = (Points) obj;
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // The local named value shadows the field, hence this.value below. For 1.0f the result
            // is 7*31 + Float.hashCode(1.0f) = 217 + 1065353216 = 1065353433.
            int value = 7;
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }
    }

    public static final class Percent extends Dimension {
        public final Float value;

        public Percent(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Percent uses index 3, and the switch in deserialize must keep mapping 3 to Percent.
            serializer.serialize_variant_index(3);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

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
            // Float.equals compares bit patterns, so NaN equals NaN and 0.0f is unequal to -0.0f.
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
