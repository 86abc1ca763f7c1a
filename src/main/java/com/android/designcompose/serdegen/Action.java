/*
 * Defines a tagged union of four actions, each a nested final subclass that writes its variant
 * index and then its fields. The static deserialize reads that index first and hands off to the
 * matching load, which reads the fields in the order serialize wrote them, so writer and reader
 * must change together. Each variant brackets its work between increase_container_depth and
 * decrease_container_depth. equals and hashCode are built from the fields, so a decoded copy
 * compares equal to the original.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.Optional;

public abstract class Action {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * For example, index 3 yields a Node whose two optional fields follow, and index 0 yields a
     * Back with nothing after it. Any index outside 0 to 3 throws DeserializationError.
     */
    public static Action deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            // These case numbers must equal the index each variant passes to
            // serialize_variant_index. Renumbering one side alone makes stored bytes decode as the
            // wrong variant.
            case 0: return Back.load(deserializer);
            case 1: return Close.load(deserializer);
            case 2: return Url.load(deserializer);
            case 3: return Node.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for Action: " + index);
        }
    }

    /**
     * Back has no fields, so its whole encoding is index 0, and any two instances are equal and
     * hash to 7.
     */
    public static final class Back extends Action {
        public Back() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.decrease_container_depth();
        }

        /**
         * Only reached after Action.deserialize has consumed the index, so nothing is left to read
         * and the depth is just raised and lowered.
         */
        static Back load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new Back();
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
     * Close mirrors Back, using index 1.
     */
    public static final class Close extends Action {
        public Close() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            serializer.decrease_container_depth();
        }

        static Close load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            deserializer.decrease_container_depth();
            return new Close();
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

    public static final class Url extends Action {
        public final String url;

        public Url(String url) {
            // load builds through this constructor as well, so every Url, whether made in code or
            // decoded, passes this check.
            java.util.Objects.requireNonNull(url, "url must not be null");
            this.url = url;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            serializer.serialize_str(url);
            serializer.decrease_container_depth();
        }

        static Url load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            String url = deserializer.deserialize_str();
            deserializer.decrease_container_depth();
            return new Url(url);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Url other = (Url) obj;
            if (!java.util.Objects.equals(this.url, other.url)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.url != null ? this.url.hashCode() : 0);
            return value;
        }
    }

    public static final class Node extends Action {
        /**
         * Absence is expressed as an empty Optional, while the Optional references themselves must
         * not be null.
         */
        public final Optional<String> destination_id;
        public final Optional<Transition> transition;

        public Node(Optional<String> destination_id, Optional<Transition> transition) {
            java.util.Objects.requireNonNull(destination_id, "destination_id must not be null");
            java.util.Objects.requireNonNull(transition, "transition must not be null");
            this.destination_id = destination_id;
            this.transition = transition;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(3);
            // destination_id is written before transition, and load reads them in the same order.
            // A swap on either side misreads the bytes.
            TraitHelpers.serialize_option_str(destination_id, serializer);
            TraitHelpers.serialize_option_Transition(transition, serializer);
            serializer.decrease_container_depth();
        }

        static Node load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Optional<String> destination_id = TraitHelpers.deserialize_option_str(deserializer);
            Optional<Transition> transition = TraitHelpers.deserialize_option_Transition(deserializer);
            deserializer.decrease_container_depth();
            return new Node(destination_id, transition);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Node other = (Node) obj;
            // Optional.equals compares the contained values, so two empty Optionals count as
            // equal.
            if (!java.util.Objects.equals(this.destination_id, other.destination_id)) { return false; }
            if (!java.util.Objects.equals(this.transition, other.transition)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // With both fields empty, each Optional hashes to 0, so the result is (7*31)*31 =
            // 6727.
            value = 31 * value + (this.destination_id != null ? this.destination_id.hashCode() : 0);
            value = 31 * value + (this.transition != null ? this.transition.hashCode() : 0);
            return value;
        }
    }
}
