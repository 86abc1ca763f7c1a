/*
 * Models a background fill as a set of seven variants and converts each one to and from the
 * Bincode binary format. Writing goes through each variant's serialize, which emits a variant
 * index from 0 to 6 and then that variant's fields in a fixed order. Reading goes through the
 * static deserialize, which reads the index and hands off to the matching variant's load. Each
 * load fills a Builder field by field, in the same order serialize wrote them, and build passes
 * the values to a constructor that rejects nulls. The bincode helpers wrap this pair for whole
 * byte arrays, and equals and hashCode compare variants field by field.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Tuple2;

/**
 * The nested final classes are the variants; deserialize can produce only those seven, each tied
 * to the index its own serialize writes.
 */
public abstract class Background {

    /**
     * Each variant writes its own index first and then its fields, so this works with any
     * Serializer; bincodeSerialize supplies a Bincode one.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    public static Background deserialize(Deserializer deserializer) throws DeserializationError {
        // The index must be read before any field because it decides which load reads the rest.
        // The numbers in this switch must match the constants each variant's serialize writes: for
        // example, an index of 4 routes to RadialGradient.load, which then reads center, angle,
        // radius and stops.
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            case 0: return None.load(deserializer);
            case 1: return Solid.load(deserializer);
            case 2: return LinearGradient.load(deserializer);
            case 3: return AngularGradient.load(deserializer);
            case 4: return RadialGradient.load(deserializer);
            case 5: return Image.load(deserializer);
            case 6: return Clear.load(deserializer);
            // An index outside 0 to 6 is reported as an error instead of being mapped to some
            // default variant.
            default: throw new DeserializationError("Unknown variant index for Background: " + index);
        }
    }

    /**
     * A fresh serializer per call means the returned array holds exactly one Background and
     * nothing from earlier calls.
     */
    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Background bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             // Null input is reported as a DeserializationError, so callers handle one checked
             // error type for bad input.
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Background value = deserialize(deserializer);
        // Rejects input with bytes left over after one value is read. For example, if a 12-byte
        // array holds a value that ends at offset 8, then 8 is less than 12 and the call fails
        // rather than ignoring the tail.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Variant with index 0 and no fields, so all instances are interchangeable.
     */
    public static final class None extends Background {

        public None() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            // Depth is raised and lowered around the index, as in the variants with fields; the
            // two calls must stay paired so the serializer's nesting count returns to where it
            // started.
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            serializer.decrease_container_depth();
        }

        /**
         * Reads nothing, because deserialize has already consumed the index; the empty Builder
         * only constructs the instance.
         */
        static None load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // The getClass comparison means a Clear, which also has no fields, never equals a
            // None.
            if (getClass() != obj.getClass()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash fits equals here, since every None equals every other None.
            int value = 7;
            return value;
        }


        public static final class Builder {
            public None build() {
                return new None(
                );
            }
        }
    }

    /**
     * Variant with index 1 that holds a single Color, written after the index by Color's own
     * serialize.
     */
    public static final class Solid extends Background {
        public final Color value;

        public Solid(Color value) {
            // A null color is rejected here, so calling build on a Builder whose value was never
            // set throws NullPointerException.
            java.util.Objects.requireNonNull(value, "value must not be null");
            this.value = value;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(1);
            // Color writes its own encoding, and load must read it back with Color.deserialize at
            // the same position.
            value.serialize(serializer);
            serializer.decrease_container_depth();
        }

        static Solid load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            // This must stay the first read after the index, mirroring serialize.
            builder.value = Color.deserialize(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Solid other = (Solid) obj;
            // Delegates to Color.equals, so two Solid values match only when their colors do.
            if (!java.util.Objects.equals(this.value, other.value)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // With the seed 7 the result is 31 * 7 + h = 217 + h, where h is the color's hash.
            value = 31 * value + (this.value != null ? this.value.hashCode() : 0);
            return value;
        }


        /**
         * Mutable holder used by load. Its fields start null and are checked only when build calls
         * the constructor.
         */
        public static final class Builder {
            public Color value;

            public Solid build() {
                return new Solid(
                    value
                );
            }
        }
    }

    /**
     * Variant with index 2: a start point, an end point and a list of (position, color) stops.
     */
    public static final class LinearGradient extends Background {
        public final Float start_x;
        public final Float start_y;
        public final Float end_x;
        public final Float end_y;
        public final java.util.List<Tuple2<Float, Color>> color_stops;

        /**
         * Every argument is required. The list is stored as the reference passed in, so later
         * changes the caller makes to it show through this object, its equality and its hash.
         */
        public LinearGradient(Float start_x, Float start_y, Float end_x, Float end_y, java.util.List<Tuple2<Float, Color>> color_stops) {
            java.util.Objects.requireNonNull(start_x, "start_x must not be null");
            java.util.Objects.requireNonNull(start_y, "start_y must not be null");
            java.util.Objects.requireNonNull(end_x, "end_x must not be null");
            java.util.Objects.requireNonNull(end_y, "end_y must not be null");
            java.util.Objects.requireNonNull(color_stops, "color_stops must not be null");
            this.start_x = start_x;
            this.start_y = start_y;
            this.end_x = end_x;
            this.end_y = end_y;
            this.color_stops = color_stops;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(2);
            // The write order is start_x, start_y, end_x, end_y and then the stops, which is the
            // order load reads. Reordering these lines without the matching change in load would
            // silently swap coordinates.
            serializer.serialize_f32(start_x);
            serializer.serialize_f32(start_y);
            serializer.serialize_f32(end_x);
            serializer.serialize_f32(end_y);
            // The stop list is written by a helper in TraitHelpers, and load reads it back with
            // the matching deserialize helper.
            TraitHelpers.serialize_vector_tuple2_f32_Color(color_stops, serializer);
            serializer.decrease_container_depth();
        }

        static LinearGradient load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.start_x = deserializer.deserialize_f32();
            builder.start_y = deserializer.deserialize_f32();
            builder.end_x = deserializer.deserialize_f32();
            builder.end_y = deserializer.deserialize_f32();
            // This read must come after the four floats because serialize writes the stops last.
            builder.color_stops = TraitHelpers.deserialize_vector_tuple2_f32_Color(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            LinearGradient other = (LinearGradient) obj;
            // Objects.equals on Float uses Float.equals, which compares bit patterns: NaN equals
            // NaN, while 0.0f and -0.0f are unequal.
            if (!java.util.Objects.equals(this.start_x, other.start_x)) { return false; }
            if (!java.util.Objects.equals(this.start_y, other.start_y)) { return false; }
            if (!java.util.Objects.equals(this.end_x, other.end_x)) { return false; }
            if (!java.util.Objects.equals(this.end_y, other.end_y)) { return false; }
            // List equality compares the stops pairwise in order, so the same stops in a different
            // order make two gradients unequal.
            if (!java.util.Objects.equals(this.color_stops, other.color_stops)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // Folds each field into the running value. Starting at 7, after start_x it is 217 +
            // hash(start_x), then 31 times that plus hash(start_y), and so on through color_stops,
            // so the field order affects the result.
            value = 31 * value + (this.start_x != null ? this.start_x.hashCode() : 0);
            value = 31 * value + (this.start_y != null ? this.start_y.hashCode() : 0);
            value = 31 * value + (this.end_x != null ? this.end_x.hashCode() : 0);
            value = 31 * value + (this.end_y != null ? this.end_y.hashCode() : 0);
            value = 31 * value + (this.color_stops != null ? this.color_stops.hashCode() : 0);
            return value;
        }


        /**
         * Builder fields are public and unchecked until build, where any missing field fails with
         * NullPointerException.
         */
        public static final class Builder {
            public Float start_x;
            public Float start_y;
            public Float end_x;
            public Float end_y;
            public java.util.List<Tuple2<Float, Color>> color_stops;

            public LinearGradient build() {
                return new LinearGradient(
                    start_x,
                    start_y,
                    end_x,
                    end_y,
                    color_stops
                );
            }
        }
    }

    /**
     * Variant with index 3: a center, an angle, a scale and color stops, handled the same way as
     * LinearGradient but with different fields.
     */
    public static final class AngularGradient extends Background {
        public final Float center_x;
        public final Float center_y;
        public final Float angle;
        public final Float scale;
        public final java.util.List<Tuple2<Float, Color>> color_stops;

        public AngularGradient(Float center_x, Float center_y, Float angle, Float scale, java.util.List<Tuple2<Float, Color>> color_stops) {
            java.util.Objects.requireNonNull(center_x, "center_x must not be null");
            java.util.Objects.requireNonNull(center_y, "center_y must not be null");
            java.util.Objects.requireNonNull(angle, "angle must not be null");
            java.util.Objects.requireNonNull(scale, "scale must not be null");
            java.util.Objects.requireNonNull(color_stops, "color_stops must not be null");
            this.center_x = center_x;
            this.center_y = center_y;
            this.angle = angle;
            this.scale = scale;
            this.color_stops = color_stops;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(3);
            // The order is center_x, center_y, angle, scale and then the stops, which is the order
            // load reads them.
            serializer.serialize_f32(center_x);
            serializer.serialize_f32(center_y);
            serializer.serialize_f32(angle);
            serializer.serialize_f32(scale);
            TraitHelpers.serialize_vector_tuple2_f32_Color(color_stops, serializer);
            serializer.decrease_container_depth();
        }

        static AngularGradient load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.center_x = deserializer.deserialize_f32();
            builder.center_y = deserializer.deserialize_f32();
            builder.angle = deserializer.deserialize_f32();
            builder.scale = deserializer.deserialize_f32();
            builder.color_stops = TraitHelpers.deserialize_vector_tuple2_f32_Color(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            AngularGradient other = (AngularGradient) obj;
            // Same field-by-field comparison as the other gradients; Float.equals treats NaN as
            // equal to itself.
            if (!java.util.Objects.equals(this.center_x, other.center_x)) { return false; }
            if (!java.util.Objects.equals(this.center_y, other.center_y)) { return false; }
            if (!java.util.Objects.equals(this.angle, other.angle)) { return false; }
            if (!java.util.Objects.equals(this.scale, other.scale)) { return false; }
            if (!java.util.Objects.equals(this.color_stops, other.color_stops)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            // Same fold as the other variants: seeded with 7 and multiplied by 31 before each
            // field is added.
            value = 31 * value + (this.center_x != null ? this.center_x.hashCode() : 0);
            value = 31 * value + (this.center_y != null ? this.center_y.hashCode() : 0);
            value = 31 * value + (this.angle != null ? this.angle.hashCode() : 0);
            value = 31 * value + (this.scale != null ? this.scale.hashCode() : 0);
            value = 31 * value + (this.color_stops != null ? this.color_stops.hashCode() : 0);
            return value;
        }


        public static final class Builder {
            public Float center_x;
            public Float center_y;
            public Float angle;
            public Float scale;
            public java.util.List<Tuple2<Float, Color>> color_stops;

            public AngularGradient build() {
                return new AngularGradient(
                    center_x,
                    center_y,
                    angle,
                    scale,
                    color_stops
                );
            }
        }
    }

    /**
     * Variant with index 4: a center, an angle, a two-element radius and color stops.
     */
    public static final class RadialGradient extends Background {
        public final Float center_x;
        public final Float center_y;
        public final Float angle;
        /**
         * The annotation declares a length of 2 for serialization; the constructor checks only
         * that the list is not null.
         */
        public final @com.novi.serde.ArrayLen(length=2) java.util.List<Float> radius;
        public final java.util.List<Tuple2<Float, Color>> color_stops;

        public RadialGradient(Float center_x, Float center_y, Float angle, @com.novi.serde.ArrayLen(length=2) java.util.List<Float> radius, java.util.List<Tuple2<Float, Color>> color_stops) {
            java.util.Objects.requireNonNull(center_x, "center_x must not be null");
            java.util.Objects.requireNonNull(center_y, "center_y must not be null");
            java.util.Objects.requireNonNull(angle, "angle must not be null");
            java.util.Objects.requireNonNull(radius, "radius must not be null");
            java.util.Objects.requireNonNull(color_stops, "color_stops must not be null");
            this.center_x = center_x;
            this.center_y = center_y;
            this.angle = angle;
            this.radius = radius;
            this.color_stops = color_stops;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(4);
            serializer.serialize_f32(center_x);
            serializer.serialize_f32(center_y);
            serializer.serialize_f32(angle);
            // The radius goes through a fixed-length array helper rather than the vector helper
            // used for the stops, and it sits between angle and the stops in the byte order.
            TraitHelpers.serialize_array2_f32_array(radius, serializer);
            TraitHelpers.serialize_vector_tuple2_f32_Color(color_stops, serializer);
            serializer.decrease_container_depth();
        }

        static RadialGradient load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.center_x = deserializer.deserialize_f32();
            builder.center_y = deserializer.deserialize_f32();
            builder.angle = deserializer.deserialize_f32();
            // Read in the same position serialize writes it: after angle and before the stops.
            builder.radius = TraitHelpers.deserialize_array2_f32_array(deserializer);
            builder.color_stops = TraitHelpers.deserialize_vector_tuple2_f32_Color(deserializer);
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            RadialGradient other = (RadialGradient) obj;
            if (!java.util.Objects.equals(this.center_x, other.center_x)) { return false; }
            if (!java.util.Objects.equals(this.center_y, other.center_y)) { return false; }
            if (!java.util.Objects.equals(this.angle, other.angle)) { return false; }
            // List equality, so the two radius values are compared in order.
            if (!java.util.Objects.equals(this.radius, other.radius)) { return false; }
            if (!java.util.Objects.equals(this.color_stops, other.color_stops)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.center_x != null ? this.center_x.hashCode() : 0);
            value = 31 * value + (this.center_y != null ? this.center_y.hashCode() : 0);
            value = 31 * value + (this.angle != null ? this.angle.hashCode() : 0);
            value = 31 * value + (this.radius != null ? this.radius.hashCode() : 0);
            value = 31 * value + (this.color_stops != null ? this.color_stops.hashCode() : 0);
            return value;
        }


        public static final class Builder {
            public Float center_x;
            public Float center_y;
            public Float angle;
            public @com.novi.serde.ArrayLen(length=2) java.util.List<Float> radius;
            public java.util.List<Tuple2<Float, Color>> color_stops;

            public RadialGradient build() {
                return new RadialGradient(
                    center_x,
                    center_y,
                    angle,
                    radius,
                    color_stops
                );
            }
        }
    }

    /**
     * Variant with index 5: an optional image key, a filter list, an optional six-element
     * transform, a scale mode and an opacity.
     */
    public static final class Image extends Background {
        /**
         * Absence is expressed with Optional.empty, not null, because the constructor rejects a
         * null Optional.
         */
        public final java.util.Optional<ImageKey> key;
        public final java.util.List<FilterOp> filters;
        /**
         * When present, the transform list is declared by the annotation to hold 6 floats.
         */
        public final java.util.Optional<java.util.@com.novi.serde.ArrayLen(length=6) List<Float>> transform;
        public final ScaleMode scale_mode;
        public final Float opacity;

        public Image(java.util.Optional<ImageKey> key, java.util.List<FilterOp> filters, java.util.Optional<java.util.@com.novi.serde.ArrayLen(length=6) List<Float>> transform, ScaleMode scale_mode, Float opacity) {
            java.util.Objects.requireNonNull(key, "key must not be null");
            java.util.Objects.requireNonNull(filters, "filters must not be null");
            java.util.Objects.requireNonNull(transform, "transform must not be null");
            java.util.Objects.requireNonNull(scale_mode, "scale_mode must not be null");
            java.util.Objects.requireNonNull(opacity, "opacity must not be null");
            this.key = key;
            this.filters = filters;
            this.transform = transform;
            this.scale_mode = scale_mode;
            this.opacity = opacity;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            serializer.serialize_variant_index(5);
            // Optionals and lists are written through TraitHelpers and the scale mode through its
            // own serialize. The five steps run in the order load reads them, with opacity last.
            TraitHelpers.serialize_option_ImageKey(key, serializer);
            TraitHelpers.serialize_vector_FilterOp(filters, serializer);
            TraitHelpers.serialize_option_array6_f32_array(transform, serializer);
            scale_mode.serialize(serializer);
            serializer.serialize_f32(opacity);
            serializer.decrease_container_depth();
        }

        static Image load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.key = TraitHelpers.deserialize_option_ImageKey(deserializer);
            builder.filters = TraitHelpers.deserialize_vector_FilterOp(deserializer);
            builder.transform = TraitHelpers.deserialize_option_array6_f32_array(deserializer);
            // ScaleMode's own deserialize reads its encoding at this position, between the
            // transform and the opacity.
            builder.scale_mode = ScaleMode.deserialize(deserializer);
            builder.opacity = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Image other = (Image) obj;
            if (!java.util.Objects.equals(this.key, other.key)) { return false; }
            if (!java.util.Objects.equals(this.filters, other.filters)) { return false; }
            // Optional.equals treats two empty values as equal and compares contents otherwise, so
            // an absent transform never matches a present one.
            if (!java.util.Objects.equals(this.transform, other.transform)) { return false; }
            if (!java.util.Objects.equals(this.scale_mode, other.scale_mode)) { return false; }
            if (!java.util.Objects.equals(this.opacity, other.opacity)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.key != null ? this.key.hashCode() : 0);
            value = 31 * value + (this.filters != null ? this.filters.hashCode() : 0);
            value = 31 * value + (this.transform != null ? this.transform.hashCode() : 0);
            value = 31 * value + (this.scale_mode != null ? this.scale_mode.hashCode() : 0);
            value = 31 * value + (this.opacity != null ? this.opacity.hashCode() : 0);
            return value;
        }


        /**
         * Like the other builders, it holds unchecked values until build, so an unset Optional
         * field fails there as null rather than becoming empty.
         */
        public static final class Builder {
            public java.util.Optional<ImageKey> key;
            public java.util.List<FilterOp> filters;
            public java.util.Optional<java.util.@com.novi.serde.ArrayLen(length=6) List<Float>> transform;
            public ScaleMode scale_mode;
            public Float opacity;

            public Image build() {
                return new Image(
                    key,
                    filters,
                    transform,
                    scale_mode,
                    opacity
                );
            }
        }
    }

    /**
     * Variant with index 6 and no fields, encoded exactly like None except for its index.
     */
    public static final class Clear extends Background {

        public Clear() {
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Only the index tells this variant apart from None in the bytes: 6 here and 0 there.
            serializer.serialize_variant_index(6);
            serializer.decrease_container_depth();
        }

        static Clear load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            // Because both classes compare with getClass, Clear and None are never equal even
            // though both have no fields.
            if (getClass() != obj.getClass()) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The constant 7 is also None's hash, which is allowed because equal hashes do not
            // require equal objects.
            int value = 7;
            return value;
        }


        public static final class Builder {
            public Clear build() {
                return new Clear(
                );
            }
        }
    }
}
