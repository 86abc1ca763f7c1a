/*
 * Encodes and decodes a view's shape as one of three variants: a rectangle with no data, a rounded
 * rectangle with four corner radii and a smoothing value, or two lists of path values named path
 * and stroke. It follows the same scheme as ViewData. Each variant writes a leading index (0, 1,
 * 2) and then its fields in a fixed order. deserialize reads the index to choose the variant's
 * load, and load fills a Builder whose build calls the null-checking constructor.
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

public abstract class ViewShape {

    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * The index numbering must match what each variant's serialize writes; any other value, such
     * as 3, raises DeserializationError.
     */
    public static ViewShape deserialize(Deserializer deserializer) throws DeserializationError {
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return Rect.load(deserializer);
            case 1: return RoundRect.load(deserializer);
            case 2: return Path.load(deserializer);
            default: throw new DeserializationError("Unknown variant index for ViewShape: " + index);
        }
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static ViewShape bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ViewShape value = ViewShape.deserialize(deserializer);
        // Trailing bytes after one complete shape make the whole call fail instead of being
        // ignored.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Has no fields, so its encoding is only the variant index 0, and every Rect equals every
     * other Rect with hash 7.
     */
    public static final class Rect extends ViewShape {

        public Rect() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.decrease_container_depth();
        }

        static Rect load(Deserializer deserializer) throws DeserializationError {
            // Nothing follows the tag, but depth is still raised and lowered to mirror serialize.
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            deserializer.decrease_container_depth();
            return builder.build();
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

        public static final class Builder {

            public Rect build() {
                return new Rect(
                );
            }
        }
    }

public static final class RoundRect extends ViewShape {
        /**
         * Annotated as four entries; the constructor checks only that the list is non-null, and
         * the length of four is carried by the annotation and the array4 helpers.
         */
        public final @ArrayLen(length = 4) List<Float> corner_radius;
        /**
         * Boxed so the constructor can reject null; serialize_f32 unboxes it, and that unboxing
         * cannot meet a null once construction has succeeded.
         */
        public final Float corner_smoothing;

        public RoundRect(@ArrayLen(length = 4) List<Float> corner_radius, Float corner_smoothing) {
            Objects.requireNonNull(corner_radius, "corner_radius must not be null");
            Objects.requireNonNull(corner_smoothing, "corner_smoothing must not be null");
            this.corner_radius = corner_radius;
            this.corner_smoothing = corner_smoothing;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            // Radii are written before smoothing, and load reads them in that same order.
            TraitHelpers.serialize_array4_f32_array(corner_radius, serializer);
            serializer.serialize_f32(corner_smoothing);
            serializer.decrease_container_depth();
        }

        static RoundRect load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.corner_radius = TraitHelpers.deserialize_array4_f32_array(deserializer);
            builder.corner_smoothing = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            RoundRect other = (RoundRect) obj;
            if (!Objects.equals(this.corner_radius, other.corner_radius)) { return false; }
            // Objects.equals on Float uses Float.equals, which compares bit patterns, so NaN
            // equals NaN while 0.0f and -0.0f differ.
            if (!Objects.equals(this.corner_smoothing, other.corner_smoothing)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // With four zero radii the list hash is 31^4 = 923521, so value is 217 + 923521 =
            // 923738, and with zero smoothing the final hash is 31 * 923738 = 28635878.
            value = 31 * value + (this.corner_radius != null ? this.corner_radius.hashCode() : 0);
            value = 31 * value + (this.corner_smoothing != null ? this.corner_smoothing.hashCode() : 0);
            return value;
        }

        public static final class Builder {
            public @ArrayLen(length = 4) List<Float> corner_radius;
            public Float corner_smoothing;

            public RoundRect build() {
                return new RoundRect(
                    corner_radius,
                    corner_smoothing
                );
            }
        }
    }

    /**
     * Field types use the fully qualified name because inside this nested class the simple name
     * Path refers to ViewShape.Path itself, not the path element type.
     */
    public static final class Path extends ViewShape {
        public final List<com.android.designcompose.serdegen.Path> path;
        public final List<com.android.designcompose.serdegen.Path> stroke;

        public Path(List<com.android.designcompose.serdegen.Path> path, List<com.android.designcompose.serdegen.Path> stroke) {
            Objects.requireNonNull(path, "path must not be null");
            Objects.requireNonNull(stroke, "stroke must not be null");
            this.path = path;
            this.stroke = stroke;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            // Both lists use the same helper, so swapping the order here or in load would silently
            // exchange path and stroke rather than fail.
            TraitHelpers.serialize_vector_Path(path, serializer);
            TraitHelpers.serialize_vector_Path(stroke, serializer);
            serializer.decrease_container_depth();
        }

        static Path load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.path = TraitHelpers.deserialize_vector_Path(deserializer);
            builder.stroke = TraitHelpers.deserialize_vector_Path(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            // The simple name Path here is the nested ViewShape.Path, matching the exact-class
            // check above.
            Path other = (Path) obj;
            if (!Objects.equals(this.path, other.path)) { return false; }
            if (!Objects.equals(this.stroke, other.stroke)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.path != null ? this.path.hashCode() : 0);
            value = 31 * value + (this.stroke != null ? this.stroke.hashCode() : 0);
            return value;
        }

        /**
         * Mutable holder filled by load; build throws NullPointerException if either list is still
         * null.
         */
        public static final class Builder {
            public List<com.android.designcompose.serdegen.Path> path;
            public List<com.android.designcompose.serdegen.Path> stroke;

            public Path build() {
                return new Path(
                    path,
                    stroke
                );
            }
        }
    }
}
