// This project's own replacement for the serde runtime (com.novi.bincode), which no registry serves.
package com.novi.bincode;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** Reads the bincode that BincodeSerializer writes, from one byte array. */
public class BincodeDeserializer implements Deserializer {
    /** How many containers may be open at once before deserialization gives up. */
    private static final long MAX_CONTAINER_DEPTH = 500;

    private final byte[] input;
    private int offset = 0;
    private long containerDepth = 0;

    public BincodeDeserializer(byte[] input) {
        this.input = input;
    }

    /** Moves past byteCount bytes and returns the offset where they start. */
    private int take(int byteCount) throws DeserializationError {
        if (byteCount > input.length - offset) {
            throw new DeserializationError("Unexpected end of input at offset " + offset);
        }
        int start = offset;
        offset += byteCount;
        return start;
    }

    private long readLittleEndian(int byteCount) throws DeserializationError {
        int start = take(byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            value |= (input[start + i] & 0xFFL) << (8 * i);
        }
        return value;
    }

    private boolean readTag(String what) throws DeserializationError {
        byte tag = input[take(1)];
        switch (tag) {
            case 0: return false;
            case 1: return true;
            default: throw new DeserializationError("Incorrect " + what + " value: " + tag);
        }
    }

    public String deserialize_str() throws DeserializationError {
        int length = (int) deserialize_len();
        int start = take(length);
        try {
            return StandardCharsets.UTF_8.newDecoder()
                .decode(ByteBuffer.wrap(input, start, length))
                .toString();
        } catch (CharacterCodingException e) {
            throw new DeserializationError("Incorrect UTF8 string");
        }
    }

    public Boolean deserialize_bool() throws DeserializationError {
        return readTag("boolean");
    }

    public Byte deserialize_u8() throws DeserializationError {
        return input[take(1)];
    }

    public Integer deserialize_u32() throws DeserializationError {
        return (int) readLittleEndian(4);
    }

    public Integer deserialize_i32() throws DeserializationError {
        return (int) readLittleEndian(4);
    }

    public Long deserialize_u64() throws DeserializationError {
        return readLittleEndian(8);
    }

    public Float deserialize_f32() throws DeserializationError {
        return Float.intBitsToFloat((int) readLittleEndian(4));
    }

    public long deserialize_len() throws DeserializationError {
        long value = readLittleEndian(8);
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new DeserializationError("Incorrect length value: " + Long.toUnsignedString(value));
        }
        return value;
    }

    public int deserialize_variant_index() throws DeserializationError {
        long value = readLittleEndian(4);
        if (value > Integer.MAX_VALUE) {
            throw new DeserializationError("Incorrect variant index: " + value);
        }
        return (int) value;
    }

    public boolean deserialize_option_tag() throws DeserializationError {
        return readTag("option tag");
    }

    /**
     * This stub caps nesting at 500 open containers and throws past that. The serde runtime's
     * BincodeDeserializer, built from a byte array alone, sets its limit to Long.MAX_VALUE, so
     * deep input that the library reads fails here.
     */
    public void increase_container_depth() throws DeserializationError {
        if (containerDepth >= MAX_CONTAINER_DEPTH) {
            throw new DeserializationError("Exceeded maximum container depth of " + MAX_CONTAINER_DEPTH);
        }
        containerDepth += 1;
    }

    public void decrease_container_depth() {
        containerDepth -= 1;
    }

    public int get_buffer_offset() {
        return offset;
    }
}
