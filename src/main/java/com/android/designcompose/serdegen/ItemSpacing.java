/*
 * Encodes a value that takes one of two forms as a tagged union in bincode: Fixed with one signed
 * 32-bit number, or Auto with two. Each subclass's serialize writes its own variant index (0 for
 * Fixed, 1 for Auto) and then its fields. The static deserialize reads that index and dispatches
 * to the matching subclass's load, which reads only the fields. The index-to-class mapping in
 * deserialize must agree with the numbers passed to serialize_variant_index, and renumbering
 * either side makes existing bytes decode as the wrong form.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class ItemSpacing {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    public static ItemSpacing deserialize(Deserializer deserializer) throws DeserializationError {
        // The index is read here before any depth increase, while the subclasses write it after
        // raising depth. Depth is only a nesting count and writes no bytes, so the layout still
        // lines up.
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return ItemSpacing.Fixed.load(deserializer);
            case 1: return ItemSpacing.Auto.load(deserializer);
            // Any other index, such as 2, fails here instead of producing a value.
            default: throw new DeserializationError("Unknown variant index for ItemSpacing: " + index);
        }
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static ItemSpacing bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ItemSpacing value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

public static final class Fixed extends ItemSpacing {
        public final Integer value;

        public Fixed(Integer value) {
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Tag 0 must match case 0 in ItemSpacing.deserialize.
            serializer.serialize_variant_index(0);
            serializer.serialize_i32(value);
            serializer.decrease_container_depth();
        }

        /**
         * Expects the tag to have been consumed already, so it reads only the i32. Called on fresh
         * bytes, it would take the tag as the value.
         */
        static Fixed load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.value = deserializer.deserialize_i32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // getClass means a Fixed never equals an Auto.
            if (getClass() != obj.getClass()) return false;
            Fixed other = (Fixed) obj;
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: Fixed(5) hashes to 31 * 7 + 5 = 222. The local named value shadows the
            // field, hence this.value below.
            int value = 7;
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }

/**
 * Nested in Fixed, so this is ItemSpacing.Fixed.Builder. Auto has a separate Builder of its own.
 */
public static final class Builder {
            public Integer value;

            public Fixed build() {
                return new Fixed(
                    value
                );
            }
        }
    }


    public static final class Auto extends ItemSpacing {
        public final Integer field0;
        public final Integer field1;

        public Auto(Integer field0, Integer field1) {
            java.util.Objects.requireNonNull(field0, "field0 must not be null");
            java.util.Objects.requireNonNull(field1, "field1 must not be null");
            this.field0 = field0;
            this.field1 = field1;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Tag 1 matches case 1 in ItemSpacing.deserialize. field0 is written before field1,
            // and load reads them back in that order.
            serializer.serialize_variant_index(1);
            serializer.serialize_i32(field0);
            serializer.serialize_i32(field1);
            serializer.decrease_container_depth();
        }

        /**
         * Like Fixed.load, it assumes the tag is already consumed and reads exactly two i32
         * values.
         */
        static Auto load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.field0 = deserializer.deserialize_i32();
            builder.field1 = deserializer.deserialize_i32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Auto other = (Auto) obj;
            if (!java.util.Objects.equals(this.field0, other.field0)) { return false; }
            if (!java.util.Objects.equals(this.field1, other.field1)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: Auto(1, 2) gives 31 * 7 + 1 = 218, then 31 * 218 + 2 = 6760.
            int value = 7;
            value = 31 * value + (this.field0 != null ? this.field0.hashCode() : 0);
            value = 31 * value + (this.field1 != null ? this.field1.hashCode() : 0);
            return value;
        }

public static final class Builder {
            public Integer field0;
            public Integer field1;

            public Auto build() {
                return new Auto(
                    field0,
                    field1
                );
            }
        }
    }


}
