/*
 * Models four filter operations, each a nested final variant holding one float. Every variant
 * writes its index, 0 to 3, and then its float inside a depth bracket, and FilterOp.deserialize
 * reads the index, picks the variant and lets its load read the float. Because the four share one
 * layout, only the index tells them apart on the wire. In memory only the class check in equals
 * does, since equal floats give equal hash codes across variants.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class FilterOp {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * For example, index 1 builds a Brightness from the f32 that follows, and an index outside 0
     * to 3 throws DeserializationError.
     */
    public static FilterOp deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return Blur.load(deserializer);
            case 1: return Brightness.load(deserializer);
            case 2: return Contrast.load(deserializer);
            case 3: return Grayscale.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for FilterOp: " + index);
        }
    }

    /**
     * Blur is index 0 followed by one f32.
     */
    public static final class Blur extends FilterOp {
        public final Float value;

        public Blur(Float value) {
            // load builds through this constructor too, so every Blur, decoded or not, holds a
            // non-null value.
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        /**
         * FilterOp.deserialize has already consumed the index, so only the f32 is read here,
         * between the depth calls.
         */
        static Blur load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Blur(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // The class check keeps a Blur from equalling another variant that holds the same
            // float.
            if (getClass() != obj.getClass()) return false;
            Blur other = (Blur) obj;
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // The local value shadows the field, hence this.value. For 0.5f the result is 217 +
            // 1056964608 = 1056964825, the same for every variant holding 0.5f.
            int value = 7;
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }
    }

    /**
     * Brightness is index 1 followed by one f32.
     */
    public static final class Brightness extends FilterOp {
        public final Float value;

        public Brightness(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // This index must stay 1 to match case 1 in FilterOp.deserialize.
            serializer.serialize_variant_index(1);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        static Brightness load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Brightness(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Brightness other = (Brightness) obj;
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

    /**
     * Contrast is index 2 followed by one f32.
     */
    public static final class Contrast extends FilterOp {
        public final Float value;

        public Contrast(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        static Contrast load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Contrast(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Contrast other = (Contrast) obj;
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

    /**
     * Grayscale is index 3 followed by one f32.
     */
    public static final class Grayscale extends FilterOp {
        public final Float value;

        public Grayscale(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 3 here pairs with case 3 in the switch; changing either one alone decodes
            // Grayscale bytes as another filter.
            serializer.serialize_variant_index(3);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        static Grayscale load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Grayscale(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Grayscale other = (Grayscale) obj;
            // Float.equals treats NaN as equal to NaN and 0.0f as different from -0.0f.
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
