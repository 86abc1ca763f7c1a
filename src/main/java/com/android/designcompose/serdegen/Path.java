/*
 * Holds a list of command bytes, a list of float values and a winding rule, and converts them to
 * and from bincode. The two lists go through TraitHelpers vector helpers, commands first and then
 * data, followed by the winding rule's own encoding. serialize and deserialize must keep this
 * order. The Builder gathers the three values on the way in.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

import java.util.List;

public final class Path {
    /**
     * Byte is signed in Java: a command of 200 on the wire is held as -56, and Byte.toUnsignedInt
     * gives 200 back.
     */
    public final List<@Unsigned Byte> commands;
    /**
     * List.equals compares elements with Float.equals, so NaN matches NaN but 0.0f and -0.0f do
     * not match.
     */
    public final List<Float> data;
    public final WindingRule winding_rule;

    /**
     * Both lists are stored by reference, so later changes to them show up in equals, hashCode and
     * serialize.
     */
    public Path(List<@Unsigned Byte> commands, List<Float> data, WindingRule winding_rule) {
        java.util.Objects.requireNonNull(commands, "commands must not be null");
        java.util.Objects.requireNonNull(data, "data must not be null");
        java.util.Objects.requireNonNull(winding_rule, "winding_rule must not be null");
        this.commands = commands;
        this.data = data;
        this.winding_rule = winding_rule;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        TraitHelpers.serialize_vector_u8(commands, serializer);
        TraitHelpers.serialize_vector_f32(data, serializer);
        winding_rule.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static Path deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        // commands must be read before data, mirroring serialize. Swapping them would read the
        // float list's bytes as command bytes.
        builder.commands = TraitHelpers.deserialize_vector_u8(deserializer);
        builder.data = TraitHelpers.deserialize_vector_f32(deserializer);
        builder.winding_rule = WindingRule.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    public static Path bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        Path value = deserialize(deserializer);
        // Leftover bytes after the winding rule make the whole decode fail.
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
        Path other = (Path) obj;
        if (!java.util.Objects.equals(this.commands, other.commands)) { return false; }
        if (!java.util.Objects.equals(this.data, other.data)) { return false; }
        if (!java.util.Objects.equals(this.winding_rule, other.winding_rule)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.commands != null ? this.commands.hashCode() : 0);
        value = 31 * value + (this.data != null ? this.data.hashCode() : 0);
        value = 31 * value + (this.winding_rule != null ? this.winding_rule.hashCode() : 0);
        return value;
    }

    public static final class Builder {
        public List<@Unsigned Byte> commands;
        public List<Float> data;
        public WindingRule winding_rule;

        public Path build() {
            return new Path(
                commands,
                data,
                winding_rule
            );
        }
    }
}
