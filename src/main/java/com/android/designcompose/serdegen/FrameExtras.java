/*
 * Holds four required frame settings, a count kept as an unsigned 64-bit number plus three overlay
 * values, and converts them to and from bincode bytes. serialize writes the fields in declaration
 * order, and deserialize reads them back in that same order into a Builder, so the two methods
 * must always change together. bincodeSerialize and bincodeDeserialize wrap these for whole byte
 * arrays. equals and hashCode cover all four fields.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

public final class FrameExtras {
    /**
     * Java's Long is signed, so a stored u64 above Long.MAX_VALUE shows up negative: the wire
     * value 2^63 reads back as Long.MIN_VALUE. Use the unsigned helpers on Long, such as
     * compareUnsigned, instead of plain operators.
     */
    public final @Unsigned Long numberOfFixedChildren;
    public final OverlayPositionType overlayPositionType;
    public final OverlayBackground overlayBackground;
    public final OverlayBackgroundInteraction overlayBackgroundInteraction;

    /**
     * Every argument is required, and a null throws NullPointerException naming that parameter
     * before any field is set, so a constructed instance never holds a null field.
     */
    public FrameExtras(@Unsigned Long numberOfFixedChildren, OverlayPositionType overlayPositionType, OverlayBackground overlayBackground, OverlayBackgroundInteraction overlayBackgroundInteraction) {
        java.util.Objects.requireNonNull(numberOfFixedChildren, "numberOfFixedChildren must not be null");
        java.util.Objects.requireNonNull(overlayPositionType, "overlayPositionType must not be null");
        java.util.Objects.requireNonNull(overlayBackground, "overlayBackground must not be null");
        java.util.Objects.requireNonNull(overlayBackgroundInteraction, "overlayBackgroundInteraction must not be null");
        this.numberOfFixedChildren = numberOfFixedChildren;
        this.overlayPositionType = overlayPositionType;
        this.overlayBackground = overlayBackground;
        this.overlayBackgroundInteraction = overlayBackgroundInteraction;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        // The format writes no field names or tags, so the order of these writes is the only thing
        // that tells the fields apart. Depth goes up before the fields and down after them, so
        // anything nested inside is counted one level deeper.
        serializer.increase_container_depth();
        serializer.serialize_u64(numberOfFixedChildren);
        overlayPositionType.serialize(serializer);
        overlayBackground.serialize(serializer);
        overlayBackgroundInteraction.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static FrameExtras deserialize(Deserializer deserializer) throws DeserializationError {
        // The reads mirror serialize exactly: the u64 first, then the position type, background
        // and interaction. A buffer that ends early makes one of these reads fail.
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.numberOfFixedChildren = deserializer.deserialize_u64();
        builder.overlayPositionType = OverlayPositionType.deserialize(deserializer);
        builder.overlayBackground = OverlayBackground.deserialize(deserializer);
        builder.overlayBackgroundInteraction = OverlayBackgroundInteraction.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static FrameExtras bincodeDeserialize(byte[] input) throws DeserializationError {
        // A null array becomes a DeserializationError rather than reaching the deserializer.
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        FrameExtras value = deserialize(deserializer);
        // Trailing bytes are an error, not ignored: a valid encoding followed by one extra byte
        // fails here even though a value was read.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        FrameExtras other = (FrameExtras) obj;
        if (!java.util.Objects.equals(this.numberOfFixedChildren, other.numberOfFixedChildren)) { return false; }
        if (!java.util.Objects.equals(this.overlayPositionType, other.overlayPositionType)) { return false; }
        if (!java.util.Objects.equals(this.overlayBackground, other.overlayBackground)) { return false; }
        if (!java.util.Objects.equals(this.overlayBackgroundInteraction, other.overlayBackgroundInteraction)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds in each field with multiplier 31, in the same order that equals
        // compares them, so equal objects hash alike.
        int value = 7;
        value = 31 * value + (this.numberOfFixedChildren != null ? this.numberOfFixedChildren.hashCode() : 0);
        value = 31 * value + (this.overlayPositionType != null ? this.overlayPositionType.hashCode() : 0);
        value = 31 * value + (this.overlayBackground != null ? this.overlayBackground.hashCode() : 0);
        value = 31 * value + (this.overlayBackgroundInteraction != null ? this.overlayBackgroundInteraction.hashCode() : 0);
        return value;
    }

    /**
     * A mutable holder that deserialize fills field by field. build passes every field to the
     * constructor, so calling it while any field is still null throws NullPointerException.
     */
    public static final class Builder {
        public @Unsigned Long numberOfFixedChildren;
        public OverlayPositionType overlayPositionType;
        public OverlayBackground overlayBackground;
        public OverlayBackgroundInteraction overlayBackgroundInteraction;

        public FrameExtras build() {
            return new FrameExtras(
                numberOfFixedChildren,
                overlayPositionType,
                overlayBackground,
                overlayBackgroundInteraction
            );
        }
    }
}
