/*
 * Bundles the paint settings for a drawn item and converts them to and from bincode. The settings
 * are background fills, a blend mode, a six-float transform, an opacity, shadows and a mask flag.
 * serialize writes the six fields in declaration order, and deserialize reads them back in that
 * same order into a Builder, whose build runs the constructor's null checks. bincodeSerialize and
 * bincodeDeserialize apply these to whole byte arrays; the latter rejects null or partly read
 * input. Values are immutable once built, and equals and hashCode compare every field.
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

/**
 * All six fields are required. The constructor checks them in parameter order and throws
 * NullPointerException naming the first one that is missing.
 */
public final class RenderStyle {
    public final List<Background> fill;
    public final BlendMode blend_mode;
    public final @ArrayLen(length=6L) List<Float> transform;
    public final Float opacity;
    public final List<BoxShadow> shadows;
    public final Boolean is_mask;

    public RenderStyle(List<Background> fill, BlendMode blend_mode, @ArrayLen(length=6L) List<Float> transform, Float opacity, List<BoxShadow> shadows, Boolean is_mask) {
        this.fill = Objects.requireNonNull(fill, "fill must not be null");
        this.blend_mode = Objects.requireNonNull(blend_mode, "blend_mode must not be null");
        this.transform = Objects.requireNonNull(transform, "transform must not be null");
        this.opacity = Objects.requireNonNull(opacity, "opacity must not be null");
        this.shadows = Objects.requireNonNull(shadows, "shadows must not be null");
        this.is_mask = Objects.requireNonNull(is_mask, "is_mask must not be null");
    }

    /**
     * The encoding is positional, so the order here is the wire format. Adding, removing or
     * reordering a field changes what deserialize must read and breaks bytes already stored.
     */
    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        TraitHelpers.serialize_vector_Background(fill, serializer);
        blend_mode.serialize(serializer);
        TraitHelpers.serialize_array6_f32_array(transform, serializer);
        serializer.serialize_f32(opacity);
        TraitHelpers.serialize_vector_BoxShadow(shadows, serializer);
        serializer.serialize_bool(is_mask);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    /**
     * Must read exactly the fields serialize writes, in the same order; a mismatch shifts every
     * later read.
     */
    public static RenderStyle deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.fill = TraitHelpers.deserialize_vector_Background(deserializer);
        builder.blend_mode = BlendMode.deserialize(deserializer);
        builder.transform = TraitHelpers.deserialize_array6_f32_array(deserializer);
        builder.opacity = deserializer.deserialize_f32();
        builder.shadows = TraitHelpers.deserialize_vector_BoxShadow(deserializer);
        builder.is_mask = deserializer.deserialize_bool();
        deserializer.decrease_container_depth();
        return builder.build();
    }

    /**
     * Accepts only an array that holds one RenderStyle and nothing more. Null input, or bytes left
     * after the last field, throw DeserializationError.
     */
    public static RenderStyle bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        RenderStyle value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        RenderStyle other = (RenderStyle) obj;
        if (!Objects.equals(this.fill, other.fill)) { return false; }
        if (!Objects.equals(this.blend_mode, other.blend_mode)) { return false; }
        if (!Objects.equals(this.transform, other.transform)) { return false; }
        if (!Objects.equals(this.opacity, other.opacity)) { return false; }
        if (!Objects.equals(this.shadows, other.shadows)) { return false; }
        if (!Objects.equals(this.is_mask, other.is_mask)) { return false; }
        return true;
    }

    /**
     * Uses the same seed-7, multiply-by-31 scheme as the other value types. List fields hash by
     * their elements, so two styles with equal lists in equal order hash alike.
     */
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.fill != null ? this.fill.hashCode() : 0);
        value = 31 * value + (this.blend_mode != null ? this.blend_mode.hashCode() : 0);
        value = 31 * value + (this.transform != null ? this.transform.hashCode() : 0);
        value = 31 * value + (this.opacity != null ? this.opacity.hashCode() : 0);
        value = 31 * value + (this.shadows != null ? this.shadows.hashCode() : 0);
        value = 31 * value + (this.is_mask != null ? this.is_mask.hashCode() : 0);
        return value;
    }

    /**
     * Open fields let deserialize set values one at a time before build validates them all.
     */
    public static final class Builder {
        public List<Background> fill;
        public BlendMode blend_mode;
        public @ArrayLen(length=6L) List<Float> transform;
        public Float opacity;
        public List<BoxShadow> shadows;
        public Boolean is_mask;

        public RenderStyle build() {
            return new RenderStyle(
                fill,
                blend_mode,
                transform,
                opacity,
                shadows,
                is_mask
            );
        }
    }
}
