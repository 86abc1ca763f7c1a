/*
 * Pins the byte layout that the bincode serializer and deserializer and the generated
 * bincodeSerialize and bincodeDeserialize methods produce, and checks which inputs they refuse.
 * exactBytes compares whole encodings byte for byte. The unsigned test shows Java's signed int and
 * long carrying u32 and u64 values above their signed range. The remaining tests feed null,
 * truncated, padded, malformed, too deep or wrongly sized data and expect DeserializationError or
 * SerializationError. Sample values come from Samples, and bytes and assertRefused are the shared
 * helpers.
 */
package com.android.designcompose.serdegen;

import static com.android.designcompose.serdegen.Samples.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.novi.serde.DeserializationError;
import com.novi.serde.SerializationError;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The bincode rules that the jobs rest on, and the input they refuse. */
class WireFormatTest {

    /**
     * Takes ints so that values like 0xFF need no cast each. The cast keeps the low eight bits, so
     * 0xFE becomes -2.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Passes only if decode throws DeserializationError and its message contains the fragment. The
     * full message is the failure text, so a mismatch shows what was actually thrown.
     */
    private static void assertRefused(String message, Executable decode) {
        DeserializationError error = assertThrows(DeserializationError.class, decode);
        assertTrue(error.getMessage().contains(message), error.getMessage());
    }

    @Test
    void exactBytes() throws Exception {
        // Each f32 is its IEEE bits in little-endian order: 1.0f is 0x3F800000, written 00 00 80
        // 3F, and 2.0f is 0x40000000.
        assertArrayEquals(bytes(0, 0, 0x80, 0x3F, 0, 0, 0, 0x40, 0, 0, 0x40, 0x40, 0, 0, 0x80, 0x40),
            new Bezier(1.0f, 2.0f, 3.0f, 4.0f).bincodeSerialize());
        // Variant index 1 as a u32, then the two i32 fields. -2 is 0xFFFFFFFE, which is written FE
        // FF FF FF.
        assertArrayEquals(bytes(1, 0, 0, 0, 1, 0, 0, 0, 0xFE, 0xFF, 0xFF, 0xFF), new ItemSpacing.Auto(1, -2).bincodeSerialize());
        // A string is a u64 byte length followed by its UTF-8 bytes. A map is a u64 entry count
        // followed by each key and value encoded the same way. The span follows as a u32 and the
        // flag as one byte.
        assertArrayEquals(bytes(
                2, 0, 0, 0, 0, 0, 0, 0, 'a', 'b',
                1, 0, 0, 0, 0, 0, 0, 0,
                1, 0, 0, 0, 0, 0, 0, 0, 'k', 1, 0, 0, 0, 0, 0, 0, 0, 'v',
                5, 0, 0, 0,
                1),
            new GridSpan("ab", Map.of("k", "v"), 5, true).bincodeSerialize());
        // An empty option is the tag byte 0 alone.
        assertArrayEquals(bytes(0), new OverlayBackground(Optional.empty()).bincodeSerialize());
        // A present option is tag 1 followed by the value, here the same four floats as the Bezier
        // above.
        assertArrayEquals(bytes(1, 0, 0, 0x80, 0x3F, 0, 0, 0, 0x40, 0, 0, 0x40, 0x40, 0, 0, 0x80, 0x40),
            new OverlayBackground(Optional.of(new FigmaColor(1.0f, 2.0f, 3.0f, 4.0f))).bincodeSerialize());
    }

    @Test
    void unsignedFieldsKeepTheirFullRange() throws Exception {
        // -1294967296 has the bits of 3000000000 (0xB2D05E00), a value that a u32 holds but a
        // signed int cannot.
        GridSpan span = new GridSpan("", Map.of(), -1294967296, false);
        byte[] spanBytes = span.bincodeSerialize();
        // The empty string's length and the empty map's count take 8 bytes each, so span sits at
        // offsets 16 to 19, least significant byte first.
        assertArrayEquals(bytes(0x00, 0x5E, 0xD0, 0xB2), Arrays.copyOfRange(spanBytes, 16, 20));
        assertEquals(3000000000L, Integer.toUnsignedLong(GridSpan.bincodeDeserialize(spanBytes).span));

        FrameExtras extras = new FrameExtras(-1L, OverlayPositionType.Manual, new OverlayBackground(Optional.empty()),
            OverlayBackgroundInteraction.None);
        byte[] extrasBytes = extras.bincodeSerialize();
        // -1L is 2^64 - 1 when read as unsigned. As the first field, it fills bytes 0 to 7 with
        // FF.
        assertArrayEquals(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF), Arrays.copyOfRange(extrasBytes, 0, 8));
        assertEquals("18446744073709551615", Long.toUnsignedString(FrameExtras.bincodeDeserialize(extrasBytes).numberOfFixedChildren));
    }

    @Test
    void refusedInput() throws Exception {
        byte[] reaction = reaction().bincodeSerialize();
        // Null input, empty input, one byte too many and one byte too few each fail with their own
        // message.
        assertRefused("null array", () -> Reaction.bincodeDeserialize(null));
        assertRefused("end of input", () -> Bezier.bincodeDeserialize(new byte[0]));
        assertRefused("not read", () -> Reaction.bincodeDeserialize(Arrays.copyOf(reaction, reaction.length + 1)));
        assertRefused("end of input", () -> Reaction.bincodeDeserialize(Arrays.copyOf(reaction, reaction.length - 1)));
        // 7 names no Background variant, and 4 names no OverflowDirection variant; the trailing 0
        // in the second case is where ScrollInfo's bool would go.
        assertRefused("Unknown variant index for Background: 7", () -> Background.bincodeDeserialize(bytes(7, 0, 0, 0)));
        assertRefused("Unknown variant index for OverflowDirection: 4", () -> ScrollInfo.bincodeDeserialize(bytes(4, 0, 0, 0, 0)));
        // Index 0 is a known variant, so this failure comes from the bool byte 2, which readTag
        // refuses because it is neither 0 nor 1.
        assertRefused("boolean", () -> ScrollInfo.bincodeDeserialize(bytes(0, 0, 0, 0, 2)));
        assertRefused("option tag", () -> OverlayBackground.bincodeDeserialize(bytes(2)));
        // Variant 1 of ViewData reads a string here: length 1, then the byte 0xFF, which never
        // occurs in UTF-8.
        assertRefused("UTF8", () -> ViewData.bincodeDeserialize(bytes(1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0xFF)));
    }

    @Test
    void nestingPastTheDepthLimitIsRefused() {
        // Builds 601 nested groups, the first plus 600 wrappers. Beside them it writes 600
        // hand-made 44-byte headers, each claiming one child.
        RenderCommand deep = new RenderCommand.Group(BlendMode.Normal, floats(6, 0.0f), 1.0f, List.of());
        ByteBuffer encoded = ByteBuffer.allocate(600 * 44).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 600; i++) {
            deep = new RenderCommand.Group(BlendMode.Normal, floats(6, 0.0f), 1.0f, List.of(deep));
            // Each header is two u32 values of 1, then 28 zero bytes for seven f32 fields, then a
            // u64 count of 1. The input ends where the 600th child should start, so the depth cap
            // of 500 must fire before end of input does.
            encoded.putInt(1).putInt(1).put(new byte[28]).putLong(1);
        }
        RenderCommand tooDeep = deep;
        // Writing the 601-deep tree hits the serializer's own cap of 500.
        assertThrows(SerializationError.class, tooDeep::bincodeSerialize);
        assertRefused("depth", () -> RenderCommand.bincodeDeserialize(encoded.array()));
    }

    @Test
    void fixedArrayOfTheWrongLengthIsRefused() {
        // Three floats do not match the length that RadialGradient's fixed-size array declares, so
        // the mismatch is caught while writing.
        Background radial = new Background.RadialGradient(0.0f, 0.0f, 0.0f, floats(3, 1.0f), List.of());
        assertThrows(SerializationError.class, radial::bincodeSerialize);
    }

    @Test
    void stringThatUtf8CannotHoldIsRefused() {
        // Cutting after three chars keeps "ab" and a lone high surrogate, which the strict UTF-8
        // encoder in serialize_str refuses.
        String cutInsideAPair = "ab\uD83D\uDE00".substring(0, 3);
        Reaction reaction = new Reaction(new Action.Node(Optional.of(cutInsideAPair), Optional.empty()), new Trigger.OnClick());
        assertThrows(SerializationError.class, reaction::bincodeSerialize);
    }

    @Test
    void equalFieldsInDifferentVariantsAreNotEqual() {
        // Equal fields in different variant classes must not compare equal. None and Clear carry
        // no fields at all, so only the variant tells them apart.
        assertNotEquals(new Transition.Dissolve(bezier(), 0.5f), new Transition.SmartAnimate(bezier(), 0.5f));
        assertNotEquals(new Background.None(), new Background.Clear());
    }
}
