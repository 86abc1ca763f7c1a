// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

/** Writes the primitive values that the generated classes are made of. */
public interface Serializer {
    void serialize_str(String value) throws SerializationError;

    void serialize_bool(Boolean value) throws SerializationError;

    void serialize_u8(@Unsigned Byte value) throws SerializationError;

    void serialize_u32(@Unsigned Integer value) throws SerializationError;

    void serialize_i32(Integer value) throws SerializationError;

    void serialize_u64(@Unsigned Long value) throws SerializationError;

    void serialize_f32(Float value) throws SerializationError;

    void serialize_len(long value) throws SerializationError;

    void serialize_variant_index(int value) throws SerializationError;

    void serialize_option_tag(boolean value) throws SerializationError;

    void increase_container_depth() throws SerializationError;

    void decrease_container_depth();

    byte[] get_bytes();
}
