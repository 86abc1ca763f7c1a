// This project's own replacement for the serde runtime (com.novi.bincode), which no registry serves.
package com.novi.bincode;

import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Writes bincode as Rust's bincode 1.x does by default: little-endian fixed-width integers, u64
 * lengths, u32 variant indexes and a one-byte option tag.
 */
public class BincodeSerializer implements Serializer {
    /** How many containers may be open at once before serialization gives up. */
    private static final long MAX_CONTAINER_DEPTH = 500;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private long containerDepth = 0;

    private void writeLittleEndian(long value, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            output.write((int) (value >>> (8 * i)));
        }
    }

    public void serialize_str(String value) throws SerializationError {
        ByteBuffer bytes;
        try {
            bytes = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(value));
        } catch (CharacterCodingException e) {
            throw new SerializationError("String is not valid UTF-16, so it has no UTF8 form");
        }
        serialize_len(bytes.remaining());
        output.write(bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
    }

    public void serialize_bool(Boolean value) throws SerializationError {
        output.write(value ? 1 : 0);
    }

    public void serialize_u8(Byte value) throws SerializationError {
        output.write(value);
    }

    public void serialize_u32(Integer value) throws SerializationError {
        writeLittleEndian(value, 4);
    }

    public void serialize_i32(Integer value) throws SerializationError {
        writeLittleEndian(value, 4);
    }

    public void serialize_u64(Long value) throws SerializationError {
        writeLittleEndian(value, 8);
    }

    public void serialize_f32(Float value) throws SerializationError {
        writeLittleEndian(Float.floatToRawIntBits(value), 4);
    }

    public void serialize_len(long value) throws SerializationError {
        writeLittleEndian(value, 8);
    }

    public void serialize_variant_index(int value) throws SerializationError {
        writeLittleEndian(value, 4);
    }

    public void serialize_option_tag(boolean value) throws SerializationError {
        output.write(value ? 1 : 0);
    }

    /**
     * This stub caps nesting at 500 open containers. The serde runtime's BincodeSerializer is
     * built with Long.MAX_VALUE as its limit, so deep values that the library writes throw
     * SerializationError here.
     */
    public void increase_container_depth() throws SerializationError {
        if (containerDepth >= MAX_CONTAINER_DEPTH) {
            throw new SerializationError("Exceeded maximum container depth of " + MAX_CONTAINER_DEPTH);
        }
        containerDepth += 1;
    }

    public void decrease_container_depth() {
        containerDepth -= 1;
    }

    public byte[] get_bytes() {
        return output.toByteArray();
    }
}
