/*
 * Encodes and decodes a tagged union of three view payloads: a container holding a shape and child
 * views, a plain string, and a list of styled text runs. The serde Serializer/Deserializer API
 * carries the data, with bincode as the byte format. Each variant writes its own index first (0,
 * 1, 2), and the static deserialize reads that index to choose which variant's load consumes the
 * rest, so both sides must keep the same numbering. Loading fills a per-variant Builder whose
 * build calls the constructor, so decoded values pass the same non-null checks as hand-built ones.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;
import java.util.Objects;

public abstract class ViewData {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * Reads the leading variant index and hands the rest of the input to that variant's load; an
     * index outside 0 to 2, for example 3, raises DeserializationError instead of returning null.
     */
    public static ViewData deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return Container.load(deserializer);
            case 1: return Text.load(deserializer);
            case 2: return StyledText.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for ViewData: " + index);
        }
    }

    /**
     * Runs the variant's own serialize, which writes the index tag before its fields, so these
     * bytes can go straight back into bincodeDeserialize.
     */
    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static ViewData bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ViewData value = ViewData.deserialize(deserializer);
        // A buffer must hold exactly one encoded value: a valid ViewData followed by even one
        // extra byte fails here.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

/**
 * The children list is stored as passed, not copied, so later changes to that list by its owner
 * show through this field.
 */
public static final class Container extends ViewData {
        public final ViewShape shape;
        public final List<View> children;

        public Container(ViewShape shape, List<View> children) {
            Objects.requireNonNull(shape, "shape must not be null");
            Objects.requireNonNull(children, "children must not be null");
            this.shape = shape;
            this.children = children;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            // Depth is raised before the tag and lowered after the last field, so the serializer's
            // depth count returns to its earlier level; the nested shape and children adjust it
            // for themselves.
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            // Shape then children is the wire order, and load must read them in the same order.
            shape.serialize(serializer);
            TraitHelpers.serialize_vector_View(children, serializer);
            serializer.decrease_container_depth();
        }

        static Container load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            // Fields are read in the order serialize wrote them; build then repeats the
            // constructor's null checks on the decoded values.
            Builder builder = new Builder();
            builder.shape = ViewShape.deserialize(deserializer);
            builder.children = TraitHelpers.deserialize_vector_View(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // Comparing exact classes means a Container never equals a Text or StyledText, even if
            // their contents match.
            if (getClass() != obj.getClass()) return false;
            Container other = (Container) obj;
            if (!Objects.equals(this.shape, other.shape)) { return false; }
            if (!Objects.equals(this.children, other.children)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.shape != null ? this.shape.hashCode() : 0);
            value = 31 * value + (this.children != null ? this.children.hashCode() : 0);
            return value;
        }

        /**
         * Mutable holder filled by load; build throws NullPointerException if either field is
         * still null.
         */
        public static final class Builder {
            public ViewShape shape;
            public List<View> children;

            public Container build() {
                return new Container(
                    shape,
                    children
                );
            }
        }
    }

    public static final class Text extends ViewData {
        public final String content;

        public Text(String content) {
            Objects.requireNonNull(content, "content must not be null");
            this.content = content;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            // After index 1 the string is the only field, so a Text encodes as the tag followed by
            // its content.
            serializer.serialize_str(content);
            serializer.decrease_container_depth();
        }

        static Text load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.content = deserializer.deserialize_str();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Text other = (Text) obj;
            if (!Objects.equals(this.content, other.content)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            // Seed 7, multiplier 31; for content "ab" (String hash 3105) the result is 31*7 + 3105
            // = 3322.
            int value = 7;
            value = 31 * value + (this.content != null ? this.content.hashCode() : 0);
            return value;
        }

        public static final class Builder {
            public String content;

            public Text build() {
                return new Text(
                    content
                );
            }
        }
    }

public static final class StyledText extends ViewData {
        public final List<StyledTextRun> content;

        public StyledText(List<StyledTextRun> content) {
            Objects.requireNonNull(content, "content must not be null");
            this.content = content;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            // The runs list is the only field after index 2; an empty list is accepted and
            // round-trips as an empty list.
            TraitHelpers.serialize_vector_StyledTextRun(content, serializer);
            serializer.decrease_container_depth();
        }

        static StyledText load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            // The decoded list is passed to the constructor through build, so a StyledText is
            // never built with a null content list.
            builder.content = TraitHelpers.deserialize_vector_StyledTextRun(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            StyledText other = (StyledText) obj;
            if (!Objects.equals(this.content, other.content)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.content != null ? this.content.hashCode() : 0);
            return value;
        }

        public static final class Builder {
            public List<StyledTextRun> content;

            public StyledText build() {
                return new StyledText(
                    content
                );
            }
        }
    }
}
