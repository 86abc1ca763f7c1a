/*
 * Holds static encode and decode helpers that the value classes call for every field that is a
 * list, an optional, a fixed float array, a map or a float-and-color pair. Four private generic
 * routines do the work. Each typed package-private pair only binds them to a Writer or Reader for
 * one element type, usually that type's own serialize and deserialize methods. Every encoder has a
 * decoder that consumes fields in the same order, and the two must change together: the stream
 * carries no field names, so a mismatch misreads every later byte. The class keeps no state, and
 * its private constructor keeps it from being instantiated.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Tuple2;
import com.novi.serde.Unsigned;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The encodings that the value classes share. A sequence or a map writes its length as u64 and then
 * its items; an option writes a one-byte tag and then the value when present; a fixed array writes
 * exactly its elements with no length; a tuple writes its fields in order.
 */
final class TraitHelpers {
    private TraitHelpers() {
    }

    /**
     * Callback that writes one element into the serializer, so the generic routines can take
     * either a method reference such as Background::serialize or a lambda over a Serializer
     * primitive.
     */
    private interface Writer<T> {
        void write(T value, Serializer serializer) throws SerializationError;
    }

    /**
     * Callback that reads one element, consuming exactly the bytes the matching Writer produced,
     * so several reads can follow one another on the same deserializer.
     */
    private interface Reader<T> {
        T read(Deserializer deserializer) throws DeserializationError;
    }

    /**
     * Writes value.size() as the length, then each element in the list's iteration order. A
     * three-item list yields the length 3 and three item encodings, and an empty list yields only
     * the length.
     */
    private static <T> void serialize_vector(List<T> value, Serializer serializer, Writer<T> item) throws SerializationError {
        serializer.serialize_len(value.size());
        for (T element : value) {
            item.write(element, serializer);
        }
    }

    /**
     * Reads the length first and then calls the reader that many times, appending in stream order
     * so the list keeps the encoded order. The counter is a long to match the length type, so the
     * loop itself does not truncate a large length.
     */
    private static <T> List<T> deserialize_vector(Deserializer deserializer, Reader<T> item) throws DeserializationError {
        long length = deserializer.deserialize_len();
        List<T> obj = new ArrayList<>();
        for (long i = 0; i < length; i++) {
            obj.add(item.read(deserializer));
        }
        return obj;
    }

    /**
     * Writes the presence tag from isPresent(), and the value follows only when it is true, so an
     * empty Optional costs just the tag.
     */
    private static <T> void serialize_option(Optional<T> value, Serializer serializer, Writer<T> item) throws SerializationError {
        serializer.serialize_option_tag(value.isPresent());
        if (value.isPresent()) {
            item.write(value.get(), serializer);
        }
    }

    private static <T> Optional<T> deserialize_option(Deserializer deserializer, Reader<T> item) throws DeserializationError {
        // The tag decides whether a value follows; reading a value when the tag is false would
        // consume bytes that belong to the next field.
        if (deserializer.deserialize_option_tag()) {
            return Optional.of(item.read(deserializer));
        }
        return Optional.empty();
    }

    /**
     * Checks the size before writing anything, so a wrong-length list, for example five floats for
     * a six-float slot, throws SerializationError with no output from this call. No length is
     * written, because the reader already knows the count.
     */
    private static void serialize_f32_array(List<Float> value, int length, Serializer serializer) throws SerializationError {
        if (value.size() != length) {
            throw new SerializationError("Invalid length for fixed-size array: " + value.size() + " instead of " + length);
        }
        for (Float element : value) {
            serializer.serialize_f32(element);
        }
    }

    /**
     * Reads exactly length floats with no length prefix, presizing the list to that count. The
     * count comes only from the caller, so writer and reader must pass the same number.
     */
    private static List<Float> deserialize_f32_array(int length, Deserializer deserializer) throws DeserializationError {
        List<Float> obj = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            obj.add(deserializer.deserialize_f32());
        }
        return obj;
    }

    /**
     * Writes the entry count, then the key and value of each entry in the map's own iteration
     * order. For a HashMap that order is unspecified, so two equal maps may encode to different
     * bytes while still decoding to equal maps.
     */
    private static <K, V> void serialize_map(Map<K, V> value, Serializer serializer, Writer<K> key, Writer<V> item) throws SerializationError {
        serializer.serialize_len(value.size());
        for (Map.Entry<K, V> entry : value.entrySet()) {
            key.write(entry.getKey(), serializer);
            item.write(entry.getValue(), serializer);
        }
    }

    /**
     * Decodes into a HashMap, so the encoded entry order is not kept.
     */
    private static <K, V> Map<K, V> deserialize_map(Deserializer deserializer, Reader<K> key, Reader<V> item) throws DeserializationError {
        long length = deserializer.deserialize_len();
        Map<K, V> obj = new HashMap<>();
        for (long i = 0; i < length; i++) {
            // Java evaluates arguments left to right, so each key is read before its value,
            // matching the write order. If a key appears twice, the later value replaces the
            // earlier one and the map ends up with fewer entries than the length.
            obj.put(key.read(deserializer), item.read(deserializer));
        }
        return obj;
    }

    /**
     * Each typed pair below binds a generic routine to one element codec; a Background list
     * encodes as its length followed by each Background's own encoding.
     */
    static void serialize_vector_Background(List<Background> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, Background::serialize);
    }

    static List<Background> deserialize_vector_Background(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Background::deserialize);
    }

    static void serialize_vector_BoxShadow(List<BoxShadow> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, BoxShadow::serialize);
    }

    static List<BoxShadow> deserialize_vector_BoxShadow(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, BoxShadow::deserialize);
    }

    static void serialize_vector_FigmaDocInfo(List<FigmaDocInfo> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, FigmaDocInfo::serialize);
    }

    static List<FigmaDocInfo> deserialize_vector_FigmaDocInfo(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, FigmaDocInfo::deserialize);
    }

    static void serialize_vector_FilterOp(List<FilterOp> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, FilterOp::serialize);
    }

    static List<FilterOp> deserialize_vector_FilterOp(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, FilterOp::deserialize);
    }

    static void serialize_vector_FontFeature(List<FontFeature> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, FontFeature::serialize);
    }

    static List<FontFeature> deserialize_vector_FontFeature(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, FontFeature::deserialize);
    }

    static void serialize_vector_GridSpan(List<GridSpan> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, GridSpan::serialize);
    }

    static List<GridSpan> deserialize_vector_GridSpan(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, GridSpan::deserialize);
    }

    static void serialize_vector_Path(List<Path> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, Path::serialize);
    }

    static List<Path> deserialize_vector_Path(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Path::deserialize);
    }

    static void serialize_vector_Reaction(List<Reaction> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, Reaction::serialize);
    }

    static List<Reaction> deserialize_vector_Reaction(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Reaction::deserialize);
    }

    static void serialize_vector_RenderCommand(List<RenderCommand> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, RenderCommand::serialize);
    }

    static List<RenderCommand> deserialize_vector_RenderCommand(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, RenderCommand::deserialize);
    }

    static void serialize_vector_StyledTextRun(List<StyledTextRun> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, StyledTextRun::serialize);
    }

    static List<StyledTextRun> deserialize_vector_StyledTextRun(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, StyledTextRun::deserialize);
    }

    static void serialize_vector_View(List<View> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, View::serialize);
    }

    static List<View> deserialize_vector_View(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, View::deserialize);
    }

    /**
     * Primitive element types need a lambda to write, because the Serializer call is an instance
     * method taking the item, while reading can use the unbound reference
     * Deserializer::deserialize_f32 directly.
     */
    static void serialize_vector_f32(List<Float> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, (item, s) -> s.serialize_f32(item));
    }

    static List<Float> deserialize_vector_f32(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Deserializer::deserialize_f32);
    }

    static void serialize_vector_str(List<String> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, (item, s) -> s.serialize_str(item));
    }

    static List<String> deserialize_vector_str(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Deserializer::deserialize_str);
    }

    /**
     * Bytes go one u8 item at a time after the length, so a three-byte list costs the length plus
     * three u8 items. This pair is also the value codec for the ImageKey map further down.
     */
    static void serialize_vector_u8(List<@Unsigned Byte> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, (item, s) -> s.serialize_u8(item));
    }

    static List<@Unsigned Byte> deserialize_vector_u8(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, Deserializer::deserialize_u8);
    }

    /**
     * Gradient stop lists, where each element is a float-and-color pair written by
     * serialize_tuple2_f32_Color; two stops give the length 2, then float, color, float, color.
     */
    static void serialize_vector_tuple2_f32_Color(List<Tuple2<Float, Color>> value, Serializer serializer) throws SerializationError {
        serialize_vector(value, serializer, TraitHelpers::serialize_tuple2_f32_Color);
    }

    static List<Tuple2<Float, Color>> deserialize_vector_tuple2_f32_Color(Deserializer deserializer) throws DeserializationError {
        return deserialize_vector(deserializer, TraitHelpers::deserialize_tuple2_f32_Color);
    }

    static void serialize_option_FigmaColor(Optional<FigmaColor> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, FigmaColor::serialize);
    }

    static Optional<FigmaColor> deserialize_option_FigmaColor(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, FigmaColor::deserialize);
    }

    static void serialize_option_FrameExtras(Optional<FrameExtras> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, FrameExtras::serialize);
    }

    static Optional<FrameExtras> deserialize_option_FrameExtras(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, FrameExtras::deserialize);
    }

    static void serialize_option_GridLayoutType(Optional<GridLayoutType> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, GridLayoutType::serialize);
    }

    static Optional<GridLayoutType> deserialize_option_GridLayoutType(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, GridLayoutType::deserialize);
    }

    static void serialize_option_ImageKey(Optional<ImageKey> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, ImageKey::serialize);
    }

    static Optional<ImageKey> deserialize_option_ImageKey(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, ImageKey::deserialize);
    }

    static void serialize_option_TextShadow(Optional<TextShadow> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, TextShadow::serialize);
    }

    static Optional<TextShadow> deserialize_option_TextShadow(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, TextShadow::deserialize);
    }

    static void serialize_option_Transition(Optional<Transition> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, Transition::serialize);
    }

    static Optional<Transition> deserialize_option_Transition(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, Transition::deserialize);
    }

    static void serialize_option_f32(Optional<Float> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, (item, s) -> s.serialize_f32(item));
    }

    static Optional<Float> deserialize_option_f32(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, Deserializer::deserialize_f32);
    }

    static void serialize_option_str(Optional<String> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, (item, s) -> s.serialize_str(item));
    }

    static Optional<String> deserialize_option_str(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, Deserializer::deserialize_str);
    }

    static void serialize_option_u32(Optional<@Unsigned Integer> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, (item, s) -> s.serialize_u32(item));
    }

    static Optional<@Unsigned Integer> deserialize_option_u32(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, Deserializer::deserialize_u32);
    }

    /**
     * The same convention holds for u64 in a Long: values of 2^63 and above appear as negative
     * Longs.
     */
    static void serialize_option_u64(Optional<@Unsigned Long> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, (item, s) -> s.serialize_u64(item));
    }

    static Optional<@Unsigned Long> deserialize_option_u64(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, Deserializer::deserialize_u64);
    }

    /**
     * The fixed-length check sits inside the option, so only a present value is checked and
     * written, and Optional.empty() never trips the length test.
     */
    static void serialize_option_array6_f32_array(Optional<List<Float>> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, TraitHelpers::serialize_array6_f32_array);
    }

    static Optional<List<Float>> deserialize_option_array6_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, TraitHelpers::deserialize_array6_f32_array);
    }

    /**
     * With the sixteen-float case, a present list of any other size throws after the presence tag
     * has already been written to the serializer.
     */
    static void serialize_option_array16_f32_array(Optional<List<Float>> value, Serializer serializer) throws SerializationError {
        serialize_option(value, serializer, TraitHelpers::serialize_array16_f32_array);
    }

    static Optional<List<Float>> deserialize_option_array16_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_option(deserializer, TraitHelpers::deserialize_array16_f32_array);
    }

    /**
     * The fixed arrays of 2, 4, 6 and 16 floats differ only in the count passed down. Changing a
     * count here changes both the write-side check and how many floats the reader consumes.
     */
    static void serialize_array2_f32_array(List<Float> value, Serializer serializer) throws SerializationError {
        serialize_f32_array(value, 2, serializer);
    }

    static List<Float> deserialize_array2_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_f32_array(2, deserializer);
    }

    static void serialize_array4_f32_array(List<Float> value, Serializer serializer) throws SerializationError {
        serialize_f32_array(value, 4, serializer);
    }

    static List<Float> deserialize_array4_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_f32_array(4, deserializer);
    }

    static void serialize_array6_f32_array(List<Float> value, Serializer serializer) throws SerializationError {
        serialize_f32_array(value, 6, serializer);
    }

    static List<Float> deserialize_array6_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_f32_array(6, deserializer);
    }

    static void serialize_array16_f32_array(List<Float> value, Serializer serializer) throws SerializationError {
        serialize_f32_array(value, 16, serializer);
    }

    static List<Float> deserialize_array16_f32_array(Deserializer deserializer) throws DeserializationError {
        return deserialize_f32_array(16, deserializer);
    }

    static void serialize_map_str_to_str(Map<String, String> value, Serializer serializer) throws SerializationError {
        serialize_map(value, serializer, (item, s) -> s.serialize_str(item), (item, s) -> s.serialize_str(item));
    }

    static Map<String, String> deserialize_map_str_to_str(Deserializer deserializer) throws DeserializationError {
        return deserialize_map(deserializer, Deserializer::deserialize_str, Deserializer::deserialize_str);
    }

    /**
     * Views keyed by NodeQuery: each entry writes the query's encoding and then the full View,
     * which itself uses these helpers for its own lists and options.
     */
    static void serialize_map_NodeQuery_to_View(Map<NodeQuery, View> value, Serializer serializer) throws SerializationError {
        serialize_map(value, serializer, NodeQuery::serialize, View::serialize);
    }

    static Map<NodeQuery, View> deserialize_map_NodeQuery_to_View(Deserializer deserializer) throws DeserializationError {
        return deserialize_map(deserializer, NodeQuery::deserialize, View::deserialize);
    }

    /**
     * Image bytes keyed by ImageKey: each value is a length-prefixed u8 list, so one key with 10
     * bytes writes the count 1, the key, the length 10 and ten u8 items.
     */
    static void serialize_map_ImageKey_to_vector_u8(Map<ImageKey, List<@Unsigned Byte>> value, Serializer serializer) throws SerializationError {
        serialize_map(value, serializer, ImageKey::serialize, TraitHelpers::serialize_vector_u8);
    }

    static Map<ImageKey, List<@Unsigned Byte>> deserialize_map_ImageKey_to_vector_u8(Deserializer deserializer) throws DeserializationError {
        return deserialize_map(deserializer, ImageKey::deserialize, TraitHelpers::deserialize_vector_u8);
    }

    /**
     * Writes field0 as f32 and then field1 through Color's own encoder, with no count or tag
     * between them.
     */
    static void serialize_tuple2_f32_Color(Tuple2<Float, Color> value, Serializer serializer) throws SerializationError {
        serializer.serialize_f32(value.field0);
        value.field1.serialize(serializer);
    }

    /**
     * The float is read first and the Color second, mirroring the writer.
     */
    static Tuple2<Float, Color> deserialize_tuple2_f32_Color(Deserializer deserializer) throws DeserializationError {
        Float field0 = deserializer.deserialize_f32();
        Color field1 = Color.deserialize(deserializer);
        return new Tuple2<>(field0, field1);
    }
}
