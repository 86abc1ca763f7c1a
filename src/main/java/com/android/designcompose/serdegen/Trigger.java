/*
 * Represents a trigger as one of four variants, OnClick, OnHover, OnPress and AfterTimeout, each
 * encoded as a variant index followed by its fields. Decoding reads the index once in
 * Trigger.deserialize and hands the rest of the stream to the matching load method. Each variant's
 * serialize writes its own index, so the case numbers in the switch and the constants in the four
 * serialize methods must stay in step.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public abstract class Trigger {

    /**
     * Each subclass writes its variant index first and then its fields, all inside one
     * container-depth bracket.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    public static Trigger deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return OnClick.load(deserializer);
            case 1: return OnHover.load(deserializer);
            case 2: return OnPress.load(deserializer);
            case 3: return AfterTimeout.load(deserializer);
            // Any index outside 0 to 3 fails here, before any variant code runs.
            default: throw new DeserializationError("Unknown variant index for Trigger: " + index);
        }
    }

    public static final class OnClick extends Trigger {
        public OnClick() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.decrease_container_depth();
        }

        /**
         * Trigger.deserialize has already consumed the index, so load reads only fields. OnClick
         * has none, which leaves just the depth bracket that mirrors serialize.
         */
        static OnClick load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new OnClick();
        }

        /**
         * Equal to any other OnClick, since the variant has no fields; the class check keeps it
         * unequal to OnHover and OnPress.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash agrees with equals treating all instances as equal. The three
            // fieldless variants share the value 7, which only causes collisions between triggers
            // that are unequal.
            int value = 7;
            return value;
        }
    }

    public static final class OnHover extends Trigger {
        public OnHover() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            serializer.decrease_container_depth();
        }

        static OnHover load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new OnHover();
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

    public static final class OnPress extends Trigger {
        public OnPress() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            serializer.decrease_container_depth();
        }

        static OnPress load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new OnPress();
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

    public static final class AfterTimeout extends Trigger {
        public final Float timeout;

        public AfterTimeout(Float timeout) {
            // Rejects a null timeout with NullPointerException; decoded triggers pass through the
            // same check.
            java.util.Objects.requireNonNull(timeout, "timeout must not be null");
            this.timeout = timeout;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(3);
            // The timeout follows the index as a single f32.
            serializer.serialize_f32(timeout);
            serializer.decrease_container_depth();
        }

        static AfterTimeout load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Float timeout = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return new AfterTimeout(timeout);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            AfterTimeout other = (AfterTimeout) obj;
            // Float.equals compares bit patterns, so two NaN timeouts are equal and 0.0f differs
            // from -0.0f.
            if (!java.util.Objects.equals(this.timeout, other.timeout)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // For a timeout t the hash is 31 * 7 + t.hashCode(), that is 217 plus the float's
            // bit-based hash.
            value = 31 * value + (this.timeout != null ? this.timeout.hashCode() : 0);
            return value;
        }
    }
}
