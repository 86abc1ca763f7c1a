/*
 * Pairs an Action with a Trigger and converts the pair to and from bincode, with each half
 * encoding itself through its own serialize and deserialize. The action comes first in the byte
 * stream and is read first, so both methods must keep that order. equals and hashCode cover both
 * halves.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

public final class Reaction {
    public final Action action;
    public final Trigger trigger;

    /**
     * Both parts are required; a null throws NullPointerException before anything is stored.
     */
    public Reaction(Action action, Trigger trigger) {
        java.util.Objects.requireNonNull(action, "action must not be null");
        java.util.Objects.requireNonNull(trigger, "trigger must not be null");
        this.action = action;
        this.trigger = trigger;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // Nothing is written between the two parts, so the reader finds where the trigger starts
        // only by fully reading the action first.
        action.serialize(serializer);
        trigger.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Reaction deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.action = Action.deserialize(deserializer);
        // Must come after Action.deserialize, since the action's bytes precede the trigger's.
        builder.trigger = Trigger.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static Reaction bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Reaction value = deserialize(deserializer);
        // Rejects input with bytes left after the trigger.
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
        Reaction other = (Reaction) obj;
        if (!java.util.Objects.equals(this.action, other.action)) { return false; }
        if (!java.util.Objects.equals(this.trigger, other.trigger)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // Example with made-up hashes: action 3 and trigger 4 give (31 * 7 + 3) * 31 + 4 = 220 *
        // 31 + 4 = 6824.
        value = 31 * value + (this.action != null ? this.action.hashCode() : 0);
        value = 31 * value + (this.trigger != null ? this.trigger.hashCode() : 0);
        return value;
    }

    /**
     * build throws NullPointerException if either field is still null.
     */
    public static final class Builder {
        public Action action;
        public Trigger trigger;

        public Reaction build() {
            return new Reaction(
                action,
                trigger
            );
        }
    }
}
