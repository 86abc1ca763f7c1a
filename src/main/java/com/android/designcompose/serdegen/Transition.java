/*
 * Models a closed set of eight transition kinds and converts each one to and from a compact binary
 * form. Encoding writes a variant index and then that variant's fields in a fixed order. Decoding
 * reads the index in the static deserialize dispatcher and hands the rest of the stream to the
 * matching subclass's load method. That method reads the same fields in the same order and builds
 * an immutable instance through a Builder. The byte-array helpers wrap this with a
 * BincodeSerializer or BincodeDeserializer, and on decode they reject null input and leftover
 * bytes.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

/**
 * Abstract root of the union: each concrete variant below is a final nested class that writes its
 * own fixed variant index, and three of them carry only an easing and a duration while five add a
 * direction and a match_layers flag.
 */
public abstract class Transition {
    /**
     * Each implementation must write its variant index before any field, because deserialize reads
     * that index first to choose which load method consumes the remaining bytes.
     */
    abstract public void serialize(Serializer serializer) throws SerializationError;

    /**
     * The index values matched here must stay in step with the constants each subclass passes to
     * serialize_variant_index, or bytes written as one variant would decode as another.
     */
    public static Transition deserialize(Deserializer deserializer) throws DeserializationError {
        // The index is consumed here, so every load method below starts reading at its variant's
        // first field rather than at the index.
        int index = deserializer.deserialize_variant_index();
        switch (index) {
            // For example, a stream beginning with index 0 goes to Dissolve.load, which then
            // expects an easing followed by a 32-bit float duration.
            case 0: return Dissolve.load(deserializer);
            // Indices 0, 1 and 2 share one field layout, so only this number tells a Dissolve,
            // SmartAnimate and ScrollAnimate apart on the wire.
            case 1: return SmartAnimate.load(deserializer);
            case 2: return ScrollAnimate.load(deserializer);
            // Indices 3 to 7 also share one layout, so a mismatched index would still decode
            // cleanly but produce the wrong variant type.
            case 3: return MoveIn.load(deserializer);
            case 4: return MoveOut.load(deserializer);
            case 5: return Push.load(deserializer);
            case 6: return SlideIn.load(deserializer);
            case 7: return SlideOut.load(deserializer);
            // Any index outside 0 to 7 ends decoding with an error here instead of returning a
            // value.
            default: throw new DeserializationError("Unknown variant index for Transition: " + index);
        }
    }

    /**
     * Encodes this value alone into a byte array laid out so that bincodeDeserialize can read it
     * back into an equal Transition.
     */
    public byte[] bincodeSerialize() throws SerializationError {
        // A new serializer per call means output from separate calls never shares a buffer.
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        // The returned bytes start with the variant index written by the subclass's serialize.
        return serializer.get_bytes();
    }

    /**
     * Decodes a whole byte array as exactly one Transition, failing on null input, malformed
     * content or extra trailing bytes.
     */
    public static Transition bincodeDeserialize(byte[] input) throws DeserializationError {
        // The null check comes before the deserializer is built, so a null array gives a
        // DeserializationError rather than whatever the deserializer would do with it.
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        // Dispatch goes through the static deserialize, so the variant index and all fields are
        // consumed in one pass.
        Transition value = Transition.deserialize(deserializer);
        // Requires the whole array to be used: a valid Dissolve encoding followed by one extra
        // byte decodes fine but is rejected here because the offset stops one short of
        // input.length.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Variant 0, holding an easing and a duration; SmartAnimate and ScrollAnimate use the same two
     * fields in the same order and differ from it only in the index written.
     */
    public static final class Dissolve extends Transition {
        /**
         * Read through Bezier.deserialize and written through its own serialize, so its wire form
         * is set by that type rather than here.
         */
        public final Bezier easing;
        /**
         * Stored boxed but always written and read as a single 32-bit float.
         */
        public final Float duration;

        /**
         * Both arguments are required; a null raises NullPointerException with the named message,
         * which is also what build produces for an unset Builder field.
         */
        public Dissolve(Bezier easing, Float duration) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            this.easing = easing;
            this.duration = duration;
        }

        /**
         * Writes index 0, then easing, then duration; unboxing the duration cannot fail because
         * the constructor already rejected null.
         */
        public void serialize(Serializer serializer) throws SerializationError {
            // The depth calls bracket this nested value so the serializer tracks nesting; every
            // increase is paired with the decrease after the last field.
            serializer.increase_container_depth();
            serializer.serialize_variant_index(0);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            serializer.decrease_container_depth();
        }

        /**
         * Runs only after deserialize has consumed the index, and reads fields in exactly the
         * order serialize writes them, since the stream carries no field names.
         */
        static Dissolve load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            // Values are collected in a Builder so the constructor's null checks run once, after
            // every read has succeeded.
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Dissolve other = (Dissolve) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            return value;
        }

        /**
         * Mutable holder with public fields and no checks of its own; an unset field is only
         * caught when build calls the constructor.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;

            public Dissolve build() {
                return new Dissolve(
                    easing,
                    duration
                );
            }
        }
    }

    /**
     * Variant 1, with the same two-field layout as Dissolve; its bytes differ from an equal-valued
     * Dissolve only in the leading index.
     */
    public static final class SmartAnimate extends Transition {
        public final Bezier easing;
        public final Float duration;

        public SmartAnimate(Bezier easing, Float duration) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            this.easing = easing;
            this.duration = duration;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 1 must match case 1 in Transition.deserialize for this variant to decode back
            // as itself.
            serializer.serialize_variant_index(1);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            serializer.decrease_container_depth();
        }

        /**
         * Assumes the index has already been read, and mirrors serialize field by field.
         */
        static SmartAnimate load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            SmartAnimate other = (SmartAnimate) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            return value;
        }

        /**
         * Same unchecked holder as Dissolve's; build is the only point where null fields are
         * rejected.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;

            public SmartAnimate build() {
                return new SmartAnimate(
                    easing,
                    duration
                );
            }
        }
    }

    /**
     * Variant 2, the third user of the easing-and-duration layout.
     */
    public static final class ScrollAnimate extends Transition {
        public final Bezier easing;
        public final Float duration;

        public ScrollAnimate(Bezier easing, Float duration) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            this.easing = easing;
            this.duration = duration;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 2 sends decoding to ScrollAnimate.load.
            serializer.serialize_variant_index(2);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            serializer.decrease_container_depth();
        }

        /**
         * Starts at the easing field because the dispatcher has consumed the index; the read order
         * matches serialize.
         */
        static ScrollAnimate load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            ScrollAnimate other = (ScrollAnimate) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder; build applies the constructor's null checks.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;

            public ScrollAnimate build() {
                return new ScrollAnimate(
                    easing,
                    duration
                );
            }
        }
    }

    /**
     * Variant 3, the first of five variants that follow easing and duration with a direction and a
     * match_layers flag, always in that field order.
     */
    public static final class MoveIn extends Transition {
        public final Bezier easing;
        public final Float duration;
        public final TransitionDirection direction;
        /**
         * Boxed flag, written and read as a single boolean value.
         */
        public final Boolean match_layers;

        /**
         * All four arguments are required; the unboxing in serialize relies on these checks.
         */
        public MoveIn(Bezier easing, Float duration, TransitionDirection direction, Boolean match_layers) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            java.util.Objects.requireNonNull(direction, "direction must not be null");
            java.util.Objects.requireNonNull(match_layers, "match_layers must not be null");
            this.easing = easing;
            this.duration = duration;
            this.direction = direction;
            this.match_layers = match_layers;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 3 must match case 3 in the dispatcher.
            serializer.serialize_variant_index(3);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            // The direction goes through its own serialize, after the duration and before the
            // flag, matching the read order in load.
            direction.serialize(serializer);
            serializer.serialize_bool(match_layers);
            serializer.decrease_container_depth();
        }

        /**
         * Reads easing, duration, direction, then match_layers; each read consumes the next bytes,
         * so swapping two reads would misalign every field after them.
         */
        static MoveIn load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            builder.direction = TransitionDirection.deserialize(deserializer);
            builder.match_layers = deserializer.deserialize_bool();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            MoveIn other = (MoveIn) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            if (!java.util.Objects.equals(this.direction, other.direction)) { return false; }
            if (!java.util.Objects.equals(this.match_layers, other.match_layers)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            value = 31 * value + (this.direction != null ? this.direction.hashCode() : 0);
            value = 31 * value + (this.match_layers != null ? this.match_layers.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder for all four fields; build rejects any left null.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;
            public TransitionDirection direction;
            public Boolean match_layers;

            public MoveIn build() {
                return new MoveIn(
                    easing,
                    duration,
                    direction,
                    match_layers
                );
            }
        }
    }

    /**
     * Variant 4, with the same four-field layout as MoveIn; only the index 4 written in serialize
     * tells their bytes apart.
     */
    public static final class MoveOut extends Transition {
        public final Bezier easing;
        public final Float duration;
        public final TransitionDirection direction;
        public final Boolean match_layers;

        public MoveOut(Bezier easing, Float duration, TransitionDirection direction, Boolean match_layers) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            java.util.Objects.requireNonNull(direction, "direction must not be null");
            java.util.Objects.requireNonNull(match_layers, "match_layers must not be null");
            this.easing = easing;
            this.duration = duration;
            this.direction = direction;
            this.match_layers = match_layers;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 4 must match case 4 in the dispatcher.
            serializer.serialize_variant_index(4);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            direction.serialize(serializer);
            serializer.serialize_bool(match_layers);
            serializer.decrease_container_depth();
        }

        /**
         * Reads the four fields in serialize's order, after the dispatcher has consumed the index.
         */
        static MoveOut load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            builder.direction = TransitionDirection.deserialize(deserializer);
            builder.match_layers = deserializer.deserialize_bool();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            MoveOut other = (MoveOut) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            if (!java.util.Objects.equals(this.direction, other.direction)) { return false; }
            if (!java.util.Objects.equals(this.match_layers, other.match_layers)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            value = 31 * value + (this.direction != null ? this.direction.hashCode() : 0);
            value = 31 * value + (this.match_layers != null ? this.match_layers.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder; build applies the four null checks.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;
            public TransitionDirection direction;
            public Boolean match_layers;

            public MoveOut build() {
                return new MoveOut(
                    easing,
                    duration,
                    direction,
                    match_layers
                );
            }
        }
    }

    /**
     * Variant 5, another user of the four-field layout shared with MoveIn.
     */
    public static final class Push extends Transition {
        public final Bezier easing;
        public final Float duration;
        public final TransitionDirection direction;
        public final Boolean match_layers;

        public Push(Bezier easing, Float duration, TransitionDirection direction, Boolean match_layers) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            java.util.Objects.requireNonNull(direction, "direction must not be null");
            java.util.Objects.requireNonNull(match_layers, "match_layers must not be null");
            this.easing = easing;
            this.duration = duration;
            this.direction = direction;
            this.match_layers = match_layers;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 5 selects Push.load on decode.
            serializer.serialize_variant_index(5);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            direction.serialize(serializer);
            serializer.serialize_bool(match_layers);
            serializer.decrease_container_depth();
        }

        /**
         * Mirrors serialize: easing, duration, direction, then match_layers.
         */
        static Push load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            builder.direction = TransitionDirection.deserialize(deserializer);
            builder.match_layers = deserializer.deserialize_bool();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            Push other = (Push) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            if (!java.util.Objects.equals(this.direction, other.direction)) { return false; }
            if (!java.util.Objects.equals(this.match_layers, other.match_layers)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            value = 31 * value + (this.direction != null ? this.direction.hashCode() : 0);
            value = 31 * value + (this.match_layers != null ? this.match_layers.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder; missing fields surface as NullPointerException from build.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;
            public TransitionDirection direction;
            public Boolean match_layers;

            public Push build() {
                return new Push(
                    easing,
                    duration,
                    direction,
                    match_layers
                );
            }
        }
    }

    /**
     * Variant 6, using the same four-field layout.
     */
    public static final class SlideIn extends Transition {
        public final Bezier easing;
        public final Float duration;
        public final TransitionDirection direction;
        public final Boolean match_layers;

        public SlideIn(Bezier easing, Float duration, TransitionDirection direction, Boolean match_layers) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            java.util.Objects.requireNonNull(direction, "direction must not be null");
            java.util.Objects.requireNonNull(match_layers, "match_layers must not be null");
            this.easing = easing;
            this.duration = duration;
            this.direction = direction;
            this.match_layers = match_layers;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 6 must match case 6 in the dispatcher.
            serializer.serialize_variant_index(6);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            direction.serialize(serializer);
            serializer.serialize_bool(match_layers);
            serializer.decrease_container_depth();
        }

        /**
         * Reads fields in serialize's order, starting after the index.
         */
        static SlideIn load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            builder.direction = TransitionDirection.deserialize(deserializer);
            builder.match_layers = deserializer.deserialize_bool();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            SlideIn other = (SlideIn) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            if (!java.util.Objects.equals(this.direction, other.direction)) { return false; }
            if (!java.util.Objects.equals(this.match_layers, other.match_layers)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            value = 31 * value + (this.direction != null ? this.direction.hashCode() : 0);
            value = 31 * value + (this.match_layers != null ? this.match_layers.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder; build is where nulls are rejected.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;
            public TransitionDirection direction;
            public Boolean match_layers;

            public SlideIn build() {
                return new SlideIn(
                    easing,
                    duration,
                    direction,
                    match_layers
                );
            }
        }
    }

    /**
     * Variant 7, the highest index the dispatcher accepts, so bytes carrying index 8 or more fail
     * to decode.
     */
    public static final class SlideOut extends Transition {
        public final Bezier easing;
        public final Float duration;
        public final TransitionDirection direction;
        public final Boolean match_layers;

        public SlideOut(Bezier easing, Float duration, TransitionDirection direction, Boolean match_layers) {
            java.util.Objects.requireNonNull(easing, "easing must not be null");
            java.util.Objects.requireNonNull(duration, "duration must not be null");
            java.util.Objects.requireNonNull(direction, "direction must not be null");
            java.util.Objects.requireNonNull(match_layers, "match_layers must not be null");
            this.easing = easing;
            this.duration = duration;
            this.direction = direction;
            this.match_layers = match_layers;
        }

        public void serialize(Serializer serializer) throws SerializationError {
            serializer.increase_container_depth();
            // Index 7 must match case 7 in Transition.deserialize.
            serializer.serialize_variant_index(7);
            easing.serialize(serializer);
            serializer.serialize_f32(duration);
            direction.serialize(serializer);
            serializer.serialize_bool(match_layers);
            serializer.decrease_container_depth();
        }

        /**
         * Reads easing, duration, direction, then match_layers, matching serialize.
         */
        static SlideOut load(Deserializer deserializer) throws DeserializationError {
            deserializer.increase_container_depth();
            Builder builder = new Builder();
            builder.easing = Bezier.deserialize(deserializer);
            builder.duration = deserializer.deserialize_f32();
            builder.direction = TransitionDirection.deserialize(deserializer);
            builder.match_layers = deserializer.deserialize_bool();
            deserializer.decrease_container_depth();
            return builder.build();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            SlideOut other = (SlideOut) obj;
            if (!java.util.Objects.equals(this.easing, other.easing)) { return false; }
            if (!java.util.Objects.equals(this.duration, other.duration)) { return false; }
            if (!java.util.Objects.equals(this.direction, other.direction)) { return false; }
            if (!java.util.Objects.equals(this.match_layers, other.match_layers)) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            int value = 7;
            value = 31 * value + (this.easing != null ? this.easing.hashCode() : 0);
            value = 31 * value + (this.duration != null ? this.duration.hashCode() : 0);
            value = 31 * value + (this.direction != null ? this.direction.hashCode() : 0);
            value = 31 * value + (this.match_layers != null ? this.match_layers.hashCode() : 0);
            return value;
        }

        /**
         * Unchecked holder; build runs the constructor's four null checks.
         */
        public static final class Builder {
            public Bezier easing;
            public Float duration;
            public TransitionDirection direction;
            public Boolean match_layers;

            public SlideOut build() {
                return new SlideOut(
                    easing,
                    duration,
                    direction,
                    match_layers
                );
            }
        }
    }
}
