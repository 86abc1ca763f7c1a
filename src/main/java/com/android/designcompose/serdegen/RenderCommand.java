/*
 * Holds one drawing command and converts it to and from a bincode byte stream. The command is
 * either a FillPath, which fills paths with a stroke and a style, or a Group, which applies a
 * blend mode, a six-float transform and an opacity to child commands. To write, serialize on the
 * concrete variant emits a variant index and then each field in declaration order. To read,
 * deserialize reads that index and hands the rest of the stream to the matching variant's load.
 * Both load methods fill a Builder and call build, so the constructor's null checks also run on
 * every decoded value.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.ArrayLen;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;
import java.util.Objects;

public abstract class RenderCommand {

    /**
     * Each variant writes its own index first, so the index a variant writes must match the case
     * in deserialize that loads it.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * Reads the variant index and dispatches: 0 gives FillPath, 1 gives Group, and any other
     * value, such as 2, throws. Renumbering a variant makes bytes already written decode as the
     * wrong type.
     */
    public static RenderCommand deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return RenderCommand.FillPath.load(deserializer);
            case 1: return RenderCommand.Group.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for RenderCommand: " + index);
        }
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    /**
     * Decodes a whole array as exactly one command. A null array throws. Leftover input also
     * throws: if 12 bytes are given but the command ends at offset 10, the offset check fails
     * instead of ignoring the 2 extra bytes.
     */
    public static RenderCommand bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        RenderCommand value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Fills the given paths with the stroke and style that apply to them. All three fields are
     * required, and the constructor throws NullPointerException for a missing one.
     */
    public static final class FillPath extends RenderCommand {
        public final List<Path> fill;
        public final Stroke stroke;
        public final RenderStyle style;

        public FillPath(List<Path> fill, Stroke stroke, RenderStyle style) {
            this.fill = Objects.requireNonNull(fill, "fill must not be null");
            this.stroke = Objects.requireNonNull(stroke, "stroke must not be null");
            this.style = Objects.requireNonNull(style, "style must not be null");
        }

        public void serialize(Serializer serializer) throws SerializationError {
            // Depth is raised before the index is written, so the whole variant counts as one
            // nested container. The decrease at the end must pair with this increase.
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            TraitHelpers.serialize_vector_Path(fill, serializer);
            stroke.serialize(serializer);
            style.serialize(serializer);
            serializer.decrease_container_depth();
        }

        /**
         * Reads the fields in the exact order serialize wrote them, since the stream carries no
         * field names. The variant index has already been consumed by RenderCommand.deserialize.
         */
        static FillPath load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.fill = TraitHelpers.deserialize_vector_Path(deserializer);
            builder.stroke = Stroke.deserialize(deserializer);
            builder.style = RenderStyle.deserialize(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        /**
         * Because getClass is compared, a FillPath never equals a Group, even when their field
         * values match.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            FillPath other = (FillPath) obj;
            if (!Objects.equals(this.fill, other.fill)) { return false; }
            if (!Objects.equals(this.stroke, other.stroke)) { return false; }
            if (!Objects.equals(this.style, other.style)) { return false; }
            return true;
        }

        /**
         * Starts at 7 and folds in each field as 31 * running value + field hash, so objects that
         * are equal under equals give equal hashes. The null branches add 0, but the constructor
         * keeps every field non-null.
         */
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.fill != null ? this.fill.hashCode() : 0);
            value = 31 * value + (this.stroke != null ? this.stroke.hashCode() : 0);
            value = 31 * value + (this.style != null ? this.style.hashCode() : 0);
            return value;
        }

        /**
         * Mutable holder that load fills field by field; build throws if any field was left unset.
         */
        public static final class Builder {
            public List<Path> fill;
            public Stroke stroke;
            public RenderStyle style;

            public FillPath build() {
                return new FillPath(
                    fill,
                    stroke,
                    style
                );
            }
        }
    }

    /**
     * Applies a blend mode, a six-element float transform and an opacity to a list of child
     * commands. Children may themselves be Groups, so commands form a tree.
     */
    public static final class Group extends RenderCommand {
        public final BlendMode blend_mode;
        public final @ArrayLen(length=6L) List<Float> transform;
        public final Float opacity;
        public final List<RenderCommand> children;

        public Group(BlendMode blend_mode, @ArrayLen(length=6L) List<Float> transform, Float opacity, List<RenderCommand> children) {
            this.blend_mode = Objects.requireNonNull(blend_mode, "blend_mode must not be null");
            this.transform = Objects.requireNonNull(transform, "transform must not be null");
            this.opacity = Objects.requireNonNull(opacity, "opacity must not be null");
            this.children = Objects.requireNonNull(children, "children must not be null");
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            blend_mode.serialize(serializer);
            // transform is written as a fixed array of six f32 values, as its ArrayLen annotation
            // marks.
            TraitHelpers.serialize_array6_f32_array(transform, serializer);
            // opacity is unboxed to a 32-bit float; the constructor guarantees it is non-null.
            serializer.serialize_f32(opacity);
            TraitHelpers.serialize_vector_RenderCommand(children, serializer);
            serializer.decrease_container_depth();
        }

        /**
         * Reads the fields in serialize's order: blend mode, transform, opacity, then children.
         */
        static Group load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.blend_mode = BlendMode.deserialize(deserializer);
            builder.transform = TraitHelpers.deserialize_array6_f32_array(deserializer);
            builder.opacity = deserializer.deserialize_f32();
            builder.children = TraitHelpers.deserialize_vector_RenderCommand(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Group other = (Group) obj;
            if (!Objects.equals(this.blend_mode, other.blend_mode)) { return false; }
            if (!Objects.equals(this.transform, other.transform)) { return false; }
            if (!Objects.equals(this.opacity, other.opacity)) { return false; }
            if (!Objects.equals(this.children, other.children)) { return false; }
            return true;
        }

        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.blend_mode != null ? this.blend_mode.hashCode() : 0);
            value = 31 * value + (this.transform != null ? this.transform.hashCode() : 0);
            value = 31 * value + (this.opacity != null ? this.opacity.hashCode() : 0);
            value = 31 * value + (this.children != null ? this.children.hashCode() : 0);
            return value;
        }

        public static final class Builder {
            public BlendMode blend_mode;
            public @ArrayLen(length=6L) List<Float> transform;
            public Float opacity;
            public List<RenderCommand> children;

            public Group build() {
                return new Group(
                    blend_mode,
                    transform,
                    opacity,
                    children
                );
            }
        }
    }
}
