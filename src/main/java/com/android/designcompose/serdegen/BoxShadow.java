/*
 * Holds one shadow as two float radii, a nested Color, a two-element offset and an inset flag,
 * none of them null. serialize writes the fields in declaration order inside a depth bracket, and
 * deserialize reads them back in that order and rebuilds through the constructor, so both paths
 * share the null checks. Equality and hashing cover all five fields.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.ArrayLen;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;

public final class BoxShadow {
    public final Float blur_radius;
    public final Float spread_radius;
    public final Color color;
    /**
     * The annotation declares a length of 2, and the offset goes through the array2 helper on both
     * paths; the constructor itself only rejects null.
     */
    public final @ArrayLen(length = 2) List<Float> offset;
    public final Boolean inset;

    public BoxShadow(Float blur_radius, Float spread_radius, Color color, @ArrayLen(length = 2) List<Float> offset, Boolean inset) {
        java.util.Objects.requireNonNull(blur_radius, "blur_radius must not be null");
        java.util.Objects.requireNonNull(spread_radius, "spread_radius must not be null");
        java.util.Objects.requireNonNull(color, "color must not be null");
        java.util.Objects.requireNonNull(offset, "offset must not be null");
        java.util.Objects.requireNonNull(inset, "inset must not be null");
        this.blur_radius = blur_radius;
        this.spread_radius = spread_radius;
        this.color = color;
        this.offset = offset;
        this.inset = inset;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // Wire order is blur, spread, color, offset, inset. deserialize reads in exactly this
        // order, so any added or moved field must change both methods.
        serializer.serialize_f32(blur_radius);
        serializer.serialize_f32(spread_radius);
        // Color writes its own depth bracket and four u8 values in the middle of this record.
        color.serialize(serializer);
        TraitHelpers.serialize_array2_f32_array(offset, serializer);
        serializer.serialize_bool(inset);
        serializer.decrease_container_depth();
    }

    public static BoxShadow deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Float blur_radius = deserializer.deserialize_f32();
        Float spread_radius = deserializer.deserialize_f32();
        Color color = Color.deserialize(deserializer);
        List<Float> offset = TraitHelpers.deserialize_array2_f32_array(deserializer);
        Boolean inset = deserializer.deserialize_bool();
        deserializer.decrease_container_depth();
        return new BoxShadow(blur_radius, spread_radius, color, offset, inset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        BoxShadow other = (BoxShadow) obj;
        // Objects.equals on Float uses Float.equals, so NaN equals NaN here, while 0.0f and -0.0f
        // are unequal.
        if (!java.util.Objects.equals(this.blur_radius, other.blur_radius)) { return false; }
        if (!java.util.Objects.equals(this.spread_radius, other.spread_radius)) { return false; }
        if (!java.util.Objects.equals(this.color, other.color)) { return false; }
        if (!java.util.Objects.equals(this.offset, other.offset)) { return false; }
        if (!java.util.Objects.equals(this.inset, other.inset)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.blur_radius != null ? this.blur_radius.hashCode() : 0);
        value = 31 * value + (this.spread_radius != null ? this.spread_radius.hashCode() : 0);
        value = 31 * value + (this.color != null ? this.color.hashCode() : 0);
        value = 31 * value + (this.offset != null ? this.offset.hashCode() : 0);
        value = 31 * value + (this.inset != null ? this.inset.hashCode() : 0);
        return value;
    }
}
