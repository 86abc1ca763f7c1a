/*
 * Models a number that is either Defined with a float or Undefined with no payload, as two final
 * subclasses of an abstract base. Each serialize writes one container with its variant index (0 or
 * 1), then its payload, if any. Deserialize reads the index and dispatches to the matching load.
 * Undefined writes and reads nothing beyond the index.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class Number {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * Index 0 yields Defined and index 1 yields Undefined; any other index throws.
     */
    public static Number deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return Defined.load(deserializer);
            case 1: return Undefined.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for Number: " + index);
        }
    }

    public static final class Defined extends Number {
        public final Float value;

        public Defined(Float value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // 0 must agree with case 0 in deserialize.
            serializer.serialize_variant_index(0);
            serializer.serialize_f32(value);
            serializer.decrease_container_depth();
        }

        /**
         * Runs after the index is read, so only the f32 payload is consumed.
         */
        static Defined load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float value = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new Defined(value);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Defined other = (Defined) obj;
            // Uses Float.equals, so Defined(NaN) equals Defined(NaN) and Defined(0f) differs from
            // Defined(-0f).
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

    public static final class Undefined extends Number {
        public Undefined() {
        }

        /**
         * Writes only the index 1 within its container; there is no field to encode.
         */
        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            serializer.decrease_container_depth();
        }

        /**
         * The depth calls pair up with nothing between them, because the undefined case carries no
         * data.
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
            // Any two Undefined instances are equal once the class matches, since there is no
            // state to compare.
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the constant 7 for every instance, which keeps it consistent with equals
            // treating all instances as equal.
            int value = 7;
            return value;
        }
    }
}
