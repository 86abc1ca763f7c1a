// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

/** Reads back the primitive values that a Serializer wrote. */
public interface Deserializer {
    String deserialize_str() throws DeserializationError;

    Boolean deserialize_bool() throws DeserializationError;

    @Unsigned Byte deserialize_u8() throws DeserializationError;

    @Unsigned Integer deserialize_u32() throws DeserializationError;

    Integer deserialize_i32() throws DeserializationError;

    @Unsigned Long deserialize_u64() throws DeserializationError;

    Float deserialize_f32() throws DeserializationError;

    long deserialize_len() throws DeserializationError;

    int deserialize_variant_index() throws DeserializationError;

    boolean deserialize_option_tag() throws DeserializationError;

    void increase_container_depth() throws DeserializationError;

    void decrease_container_depth();

    int get_buffer_offset();
}
