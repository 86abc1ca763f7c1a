/*
 * Holds one complete set of style values for a view (text, fill, effects, flex and grid layout,
 * sizing and pointer handling) as an immutable object, and converts it to and from a bincode byte
 * stream. The constructor rejects null for every field. serialize and deserialize walk the same
 * fixed list of fields in the same order, and that order is the whole wire format, since nothing
 * in the bytes names a field. bincodeSerialize and bincodeDeserialize wrap those two walks for a
 * whole byte array, and deserialize fills a Builder that ends in the constructor, so decoded
 * values pass the same null checks. equals and hashCode cover the same fields, so two values
 * decoded from identical bytes compare equal and hash alike.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.ArrayLen;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;
import com.novi.serde.Unsigned;

import java.util.List;
import java.util.Optional;

/**
 * Immutable only at the reference level: every field is final, but the List values are stored
 * exactly as handed in, so a caller that keeps a mutable list can still change a ViewStyle's
 * contents afterwards. Adding, removing or reordering a field changes the wire format and must be
 * done in the field list, the constructor, serialize, deserialize, equals, hashCode and Builder
 * together.
 */
public final class ViewStyle {
    /**
     * The text colour is a Background value, not a plain colour, and it is written first in the
     * byte stream.
     */
    public final Background text_color;
    /**
     * Boxed Float, so it is unboxed when written with serialize_f32; the constructor guarantees it
     * is never null at that point.
     */
    public final Float font_size;
    public final Optional<String> font_family;
    public final FontWeight font_weight;
    public final FontStyle font_style;
    public final FontStretch font_stretch;
    /**
     * The list order is kept in the byte stream and in equals, so the same fills in a different
     * order give a different value.
     */
    public final List<Background> background;
    public final List<BoxShadow> box_shadow;
    public final Stroke stroke;
    public final Optional<Float> opacity;
    /**
     * When present, the ArrayLen annotation marks the list as exactly 16 floats, matching the
     * array16 helper that writes and reads it.
     */
    public final Optional<@ArrayLen(length = 16) List<Float>> transform;
    public final TextAlign text_align;
    public final TextAlignVertical text_align_vertical;
    public final TextOverflow text_overflow;
    public final Optional<TextShadow> text_shadow;
    public final LineHeight line_height;
    /**
     * Java's Long is signed, so a u64 of 18446744073709551615 reads back as -1L. Use
     * Long.compareUnsigned or Long.toUnsignedString when the full range matters.
     */
    public final Optional<@Unsigned Long> line_count;
    public final List<FontFeature> font_features;
    public final List<FilterOp> filter;
    public final List<FilterOp> backdrop_filter;
    public final BlendMode blend_mode;
    public final Display display_type;
    public final PositionType position_type;
    public final FlexDirection flex_direction;
    public final FlexWrap flex_wrap;
    public final Optional<GridLayoutType> grid_layout;
    /**
     * Carries an unsigned 32-bit value in a signed Integer, so any value above Integer.MAX_VALUE
     * shows up negative in Java (3000000000 reads back as -1294967296) while the bits on the wire
     * stay the same.
     */
    public final @Unsigned Integer grid_columns_rows;
    public final @Unsigned Integer grid_adaptive_min_size;
    public final List<GridSpan> grid_span_content;
    public final Overflow overflow;
    /**
     * Optional unsigned 32-bit count, with the same signed-Integer caveat as the grid fields
     * above.
     */
    public final Optional<@Unsigned Integer> max_children;
    public final Optional<String> overflow_node_id;
    public final Optional<String> overflow_node_name;
    public final AlignItems align_items;
    public final AlignSelf align_self;
    public final AlignContent align_content;
    public final JustifyContent justify_content;
    /**
     * The four edge offsets share one type and sit next to each other in the constructor,
     * serialize and deserialize, so swapping two of them compiles without complaint and silently
     * changes the meaning of the bytes.
     */
    public final Dimension top;
    public final Dimension left;
    public final Dimension bottom;
    public final Dimension right;
    public final Rect margin;
    public final Rect padding;
    public final ItemSpacing item_spacing;
    /**
     * These three boxed floats are written and read back to back with f32 calls, so their relative
     * order must stay the same in serialize and deserialize.
     */
    public final Float cross_axis_item_spacing;
    public final Float flex_grow;
    public final Float flex_shrink;
    public final Dimension flex_basis;
    public final Dimension width;
    public final Dimension height;
    public final Dimension min_width;
    public final Dimension max_width;
    public final Dimension min_height;
    public final Dimension max_height;
    /**
     * Number here resolves to this package's own type, which has the static deserialize used below
     * and shadows java.lang.Number inside this package.
     */
    public final Number aspect_ratio;
    public final PointerEvents pointer_events;

    /**
     * Takes all 56 values positionally in wire order. Optional fields must be passed as
     * Optional.empty(), never null, and empty lists as empty lists, because every argument is
     * checked for null before anything is stored.
     */
    public ViewStyle(Background text_color, Float font_size, Optional<String> font_family, FontWeight font_weight, FontStyle font_style, FontStretch font_stretch, List<Background> background, List<BoxShadow> box_shadow, Stroke stroke, Optional<Float> opacity, Optional<@ArrayLen(length = 16) List<Float>> transform, TextAlign text_align, TextAlignVertical text_align_vertical, TextOverflow text_overflow, Optional<TextShadow> text_shadow, LineHeight line_height, Optional<@Unsigned Long> line_count, List<FontFeature> font_features, List<FilterOp> filter, List<FilterOp> backdrop_filter, BlendMode blend_mode, Display display_type, PositionType position_type, FlexDirection flex_direction, FlexWrap flex_wrap, Optional<GridLayoutType> grid_layout, @Unsigned Integer grid_columns_rows, @Unsigned Integer grid_adaptive_min_size, List<GridSpan> grid_span_content, Overflow overflow, Optional<@Unsigned Integer> max_children, Optional<String> overflow_node_id, Optional<String> overflow_node_name, AlignItems align_items, AlignSelf align_self, AlignContent align_content, JustifyContent justify_content, Dimension top, Dimension left, Dimension bottom, Dimension right, Rect margin, Rect padding, ItemSpacing item_spacing, Float cross_axis_item_spacing, Float flex_grow, Float flex_shrink, Dimension flex_basis, Dimension width, Dimension height, Dimension min_width, Dimension max_width, Dimension min_height, Dimension max_height, Number aspect_ratio, PointerEvents pointer_events) {
        // All the checks run before any assignment, so the first null argument throws a
        // NullPointerException whose message names that field, and no instance is created.
        java.util.Objects.requireNonNull(text_color, "text_color must not be null");
        java.util.Objects.requireNonNull(font_size, "font_size must not be null");
        java.util.Objects.requireNonNull(font_family, "font_family must not be null");
        java.util.Objects.requireNonNull(font_weight, "font_weight must not be null");
        java.util.Objects.requireNonNull(font_style, "font_style must not be null");
        java.util.Objects.requireNonNull(font_stretch, "font_stretch must not be null");
        java.util.Objects.requireNonNull(background, "background must not be null");
        java.util.Objects.requireNonNull(box_shadow, "box_shadow must not be null");
        java.util.Objects.requireNonNull(stroke, "stroke must not be null");
        java.util.Objects.requireNonNull(opacity, "opacity must not be null");
        java.util.Objects.requireNonNull(transform, "transform must not be null");
        java.util.Objects.requireNonNull(text_align, "text_align must not be null");
        java.util.Objects.requireNonNull(text_align_vertical, "text_align_vertical must not be null");
        java.util.Objects.requireNonNull(text_overflow, "text_overflow must not be null");
        java.util.Objects.requireNonNull(text_shadow, "text_shadow must not be null");
        java.util.Objects.requireNonNull(line_height, "line_height must not be null");
        java.util.Objects.requireNonNull(line_count, "line_count must not be null");
        java.util.Objects.requireNonNull(font_features, "font_features must not be null");
        java.util.Objects.requireNonNull(filter, "filter must not be null");
        java.util.Objects.requireNonNull(backdrop_filter, "backdrop_filter must not be null");
        java.util.Objects.requireNonNull(blend_mode, "blend_mode must not be null");
        java.util.Objects.requireNonNull(display_type, "display_type must not be null");
        java.util.Objects.requireNonNull(position_type, "position_type must not be null");
        java.util.Objects.requireNonNull(flex_direction, "flex_direction must not be null");
        java.util.Objects.requireNonNull(flex_wrap, "flex_wrap must not be null");
        java.util.Objects.requireNonNull(grid_layout, "grid_layout must not be null");
        java.util.Objects.requireNonNull(grid_columns_rows, "grid_columns_rows must not be null");
        java.util.Objects.requireNonNull(grid_adaptive_min_size, "grid_adaptive_min_size must not be null");
        java.util.Objects.requireNonNull(grid_span_content, "grid_span_content must not be null");
        java.util.Objects.requireNonNull(overflow, "overflow must not be null");
        java.util.Objects.requireNonNull(max_children, "max_children must not be null");
        java.util.Objects.requireNonNull(overflow_node_id, "overflow_node_id must not be null");
        java.util.Objects.requireNonNull(overflow_node_name, "overflow_node_name must not be null");
        java.util.Objects.requireNonNull(align_items, "align_items must not be null");
        java.util.Objects.requireNonNull(align_self, "align_self must not be null");
        java.util.Objects.requireNonNull(align_content, "align_content must not be null");
        java.util.Objects.requireNonNull(justify_content, "justify_content must not be null");
        java.util.Objects.requireNonNull(top, "top must not be null");
        java.util.Objects.requireNonNull(left, "left must not be null");
        java.util.Objects.requireNonNull(bottom, "bottom must not be null");
        java.util.Objects.requireNonNull(right, "right must not be null");
        java.util.Objects.requireNonNull(margin, "margin must not be null");
        java.util.Objects.requireNonNull(padding, "padding must not be null");
        java.util.Objects.requireNonNull(item_spacing, "item_spacing must not be null");
        java.util.Objects.requireNonNull(cross_axis_item_spacing, "cross_axis_item_spacing must not be null");
        java.util.Objects.requireNonNull(flex_grow, "flex_grow must not be null");
        java.util.Objects.requireNonNull(flex_shrink, "flex_shrink must not be null");
        java.util.Objects.requireNonNull(flex_basis, "flex_basis must not be null");
        java.util.Objects.requireNonNull(width, "width must not be null");
        java.util.Objects.requireNonNull(height, "height must not be null");
        java.util.Objects.requireNonNull(min_width, "min_width must not be null");
        java.util.Objects.requireNonNull(max_width, "max_width must not be null");
        java.util.Objects.requireNonNull(min_height, "min_height must not be null");
        java.util.Objects.requireNonNull(max_height, "max_height must not be null");
        java.util.Objects.requireNonNull(aspect_ratio, "aspect_ratio must not be null");
        java.util.Objects.requireNonNull(pointer_events, "pointer_events must not be null");
        // Assignments store the given references directly, so lists and Optionals are shared with
        // the caller rather than copied.
        this.text_color = text_color;
        this.font_size = font_size;
        this.font_family = font_family;
        this.font_weight = font_weight;
        this.font_style = font_style;
        this.font_stretch = font_stretch;
        this.background = background;
        this.box_shadow = box_shadow;
        this.stroke = stroke;
        this.opacity = opacity;
        this.transform = transform;
        this.text_align = text_align;
        this.text_align_vertical = text_align_vertical;
        this.text_overflow = text_overflow;
        this.text_shadow = text_shadow;
        this.line_height = line_height;
        this.line_count = line_count;
        this.font_features = font_features;
        this.filter = filter;
        this.backdrop_filter = backdrop_filter;
        this.blend_mode = blend_mode;
        this.display_type = display_type;
        this.position_type = position_type;
        this.flex_direction = flex_direction;
        this.flex_wrap = flex_wrap;
        this.grid_layout = grid_layout;
        this.grid_columns_rows = grid_columns_rows;
        this.grid_adaptive_min_size = grid_adaptive_min_size;
        this.grid_span_content = grid_span_content;
        this.overflow = overflow;
        this.max_children = max_children;
        this.overflow_node_id = overflow_node_id;
        this.overflow_node_name = overflow_node_name;
        this.align_items = align_items;
        this.align_self = align_self;
        this.align_content = align_content;
        this.justify_content = justify_content;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.margin = margin;
        this.padding = padding;
        this.item_spacing = item_spacing;
        this.cross_axis_item_spacing = cross_axis_item_spacing;
        this.flex_grow = flex_grow;
        this.flex_shrink = flex_shrink;
        this.flex_basis = flex_basis;
        this.width = width;
        this.height = height;
        this.min_width = min_width;
        this.max_width = max_width;
        this.min_height = min_height;
        this.max_height = max_height;
        this.aspect_ratio = aspect_ratio;
        this.pointer_events = pointer_events;
    }

    /**
     * Writes every field in declaration order, and deserialize must read them in exactly this
     * order. Nested values write themselves through their own serialize methods, while primitive
     * and container fields go through serializer calls or TraitHelpers helpers.
     */
    public void serialize(Serializer serializer) throws SerializationError {
        // Raises the serializer's container-depth counter for the duration of this struct, and the
        // matching decrease at the end lowers it again. If an exception is thrown in between, the
        // decrease is never reached.
        serializer.increase_container_depth();
        text_color.serialize(serializer);
        serializer.serialize_f32(font_size);
        // Optional and List fields are written through TraitHelpers, which has one helper per
        // element type and container shape, so a new field of a new shape needs a matching helper
        // pair.
        TraitHelpers.serialize_option_str(font_family, serializer);
        font_weight.serialize(serializer);
        font_style.serialize(serializer);
        font_stretch.serialize(serializer);
        TraitHelpers.serialize_vector_Background(background, serializer);
        TraitHelpers.serialize_vector_BoxShadow(box_shadow, serializer);
        stroke.serialize(serializer);
        TraitHelpers.serialize_option_f32(opacity, serializer);
        // The helper name says the fixed 16-element float array case, which differs from the
        // variable-length vector helpers used for the list fields.
        TraitHelpers.serialize_option_array16_f32_array(transform, serializer);
        text_align.serialize(serializer);
        text_align_vertical.serialize(serializer);
        text_overflow.serialize(serializer);
        TraitHelpers.serialize_option_TextShadow(text_shadow, serializer);
        line_height.serialize(serializer);
        // line_count goes through the u64 helper, so its signed Long bits are written unchanged.
        TraitHelpers.serialize_option_u64(line_count, serializer);
        TraitHelpers.serialize_vector_FontFeature(font_features, serializer);
        // filter and backdrop_filter have the same type and helper, so only their position in the
        // stream tells them apart.
        TraitHelpers.serialize_vector_FilterOp(filter, serializer);
        TraitHelpers.serialize_vector_FilterOp(backdrop_filter, serializer);
        blend_mode.serialize(serializer);
        display_type.serialize(serializer);
        position_type.serialize(serializer);
        flex_direction.serialize(serializer);
        flex_wrap.serialize(serializer);
        TraitHelpers.serialize_option_GridLayoutType(grid_layout, serializer);
        // serialize_u32 receives a signed Integer and writes its 32 bits, so a negative Java value
        // appears on the wire as a large unsigned number.
        serializer.serialize_u32(grid_columns_rows);
        serializer.serialize_u32(grid_adaptive_min_size);
        TraitHelpers.serialize_vector_GridSpan(grid_span_content, serializer);
        overflow.serialize(serializer);
        TraitHelpers.serialize_option_u32(max_children, serializer);
        TraitHelpers.serialize_option_str(overflow_node_id, serializer);
        TraitHelpers.serialize_option_str(overflow_node_name, serializer);
        align_items.serialize(serializer);
        align_self.serialize(serializer);
        align_content.serialize(serializer);
        justify_content.serialize(serializer);
        top.serialize(serializer);
        left.serialize(serializer);
        bottom.serialize(serializer);
        right.serialize(serializer);
        margin.serialize(serializer);
        padding.serialize(serializer);
        item_spacing.serialize(serializer);
        // cross_axis_item_spacing, flex_grow and flex_shrink are unboxed here, which is safe only
        // because the constructor rejected nulls.
        serializer.serialize_f32(cross_axis_item_spacing);
        serializer.serialize_f32(flex_grow);
        serializer.serialize_f32(flex_shrink);
        flex_basis.serialize(serializer);
        width.serialize(serializer);
        height.serialize(serializer);
        min_width.serialize(serializer);
        max_width.serialize(serializer);
        min_height.serialize(serializer);
        max_height.serialize(serializer);
        // aspect_ratio is written through its own type's serialize method, not as a raw float.
        aspect_ratio.serialize(serializer);
        pointer_events.serialize(serializer);
        // Restores the depth counter raised at the start, so a caller serializing this struct
        // inside another container sees the depth it had before.
        serializer.decrease_container_depth();
    }

    /**
     * Uses a fresh BincodeSerializer for each call, so repeated calls give independent byte
     * arrays, and equal values produce equal bytes because the field order is fixed.
     */
    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    /**
     * Reads the fields in the same order serialize wrote them, collecting each into a Builder, and
     * only builds the object at the end. Any nested deserialize that fails throws
     * DeserializationError straight out, and the half-filled Builder is simply dropped.
     */
    static public ViewStyle deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        // The Builder serves only as scratch storage here, because the constructor needs all 56
        // values at once and they arrive one by one from the stream.
        Builder builder = new Builder();
        builder.text_color = Background.deserialize(deserializer);
        builder.font_size = deserializer.deserialize_f32();
        // Strings, options and vectors come back through the TraitHelpers readers that mirror the
        // writers used in serialize.
        builder.font_family = TraitHelpers.deserialize_option_str(deserializer);
        builder.font_weight = FontWeight.deserialize(deserializer);
        builder.font_style = FontStyle.deserialize(deserializer);
        builder.font_stretch = FontStretch.deserialize(deserializer);
        builder.background = TraitHelpers.deserialize_vector_Background(deserializer);
        builder.box_shadow = TraitHelpers.deserialize_vector_BoxShadow(deserializer);
        builder.stroke = Stroke.deserialize(deserializer);
        builder.opacity = TraitHelpers.deserialize_option_f32(deserializer);
        builder.transform = TraitHelpers.deserialize_option_array16_f32_array(deserializer);
        builder.text_align = TextAlign.deserialize(deserializer);
        builder.text_align_vertical = TextAlignVertical.deserialize(deserializer);
        builder.text_overflow = TextOverflow.deserialize(deserializer);
        builder.text_shadow = TraitHelpers.deserialize_option_TextShadow(deserializer);
        builder.line_height = LineHeight.deserialize(deserializer);
        // Any u64 above Long.MAX_VALUE arrives as a negative Long.
        builder.line_count = TraitHelpers.deserialize_option_u64(deserializer);
        builder.font_features = TraitHelpers.deserialize_vector_FontFeature(deserializer);
        builder.filter = TraitHelpers.deserialize_vector_FilterOp(deserializer);
        builder.backdrop_filter = TraitHelpers.deserialize_vector_FilterOp(deserializer);
        builder.blend_mode = BlendMode.deserialize(deserializer);
        builder.display_type = Display.deserialize(deserializer);
        builder.position_type = PositionType.deserialize(deserializer);
        builder.flex_direction = FlexDirection.deserialize(deserializer);
        builder.flex_wrap = FlexWrap.deserialize(deserializer);
        builder.grid_layout = TraitHelpers.deserialize_option_GridLayoutType(deserializer);
        // The two u32 grid values are read as Integers, so values of 2^31 or more come back
        // negative, as noted on the fields.
        builder.grid_columns_rows = deserializer.deserialize_u32();
        builder.grid_adaptive_min_size = deserializer.deserialize_u32();
        builder.grid_span_content = TraitHelpers.deserialize_vector_GridSpan(deserializer);
        builder.overflow = Overflow.deserialize(deserializer);
        builder.max_children = TraitHelpers.deserialize_option_u32(deserializer);
        builder.overflow_node_id = TraitHelpers.deserialize_option_str(deserializer);
        builder.overflow_node_name = TraitHelpers.deserialize_option_str(deserializer);
        builder.align_items = AlignItems.deserialize(deserializer);
        builder.align_self = AlignSelf.deserialize(deserializer);
        builder.align_content = AlignContent.deserialize(deserializer);
        builder.justify_content = JustifyContent.deserialize(deserializer);
        builder.top = Dimension.deserialize(deserializer);
        builder.left = Dimension.deserialize(deserializer);
        builder.bottom = Dimension.deserialize(deserializer);
        builder.right = Dimension.deserialize(deserializer);
        builder.margin = Rect.deserialize(deserializer);
        builder.padding = Rect.deserialize(deserializer);
        builder.item_spacing = ItemSpacing.deserialize(deserializer);
        // Order must match the three f32 writes in serialize, or the values land in the wrong
        // fields without any error, since all three have the same width.
        builder.cross_axis_item_spacing = deserializer.deserialize_f32();
        builder.flex_grow = deserializer.deserialize_f32();
        builder.flex_shrink = deserializer.deserialize_f32();
        builder.flex_basis = Dimension.deserialize(deserializer);
        builder.width = Dimension.deserialize(deserializer);
        builder.height = Dimension.deserialize(deserializer);
        builder.min_width = Dimension.deserialize(deserializer);
        builder.max_width = Dimension.deserialize(deserializer);
        builder.min_height = Dimension.deserialize(deserializer);
        builder.max_height = Dimension.deserialize(deserializer);
        // Uses this package's Number.deserialize, matching aspect_ratio.serialize in the writer.
        builder.aspect_ratio = Number.deserialize(deserializer);
        builder.pointer_events = PointerEvents.deserialize(deserializer);
        // Lowers the depth counter before build, so a failing null check in the constructor
        // happens after the deserializer's depth has already been restored.
        deserializer.decrease_container_depth();
        // build runs the constructor, so a decoded value faces the same null checks as one built
        // by hand.
        return builder.build();
    }

    /**
     * Decodes one whole ViewStyle from a byte array and insists that the array holds nothing else.
     */
    static public ViewStyle bincodeDeserialize(byte[] input) throws DeserializationError {
        // Turns a null array into a DeserializationError, so callers handle one exception type
        // instead of also catching a NullPointerException.
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ViewStyle value = deserialize(deserializer);
        // A valid encoding followed by even one extra byte is rejected after the value has been
        // decoded. For example, 200 bytes of which the fields use 199 leave the offset at 199,
        // which is less than 200, so this throws and the decoded value is discarded.
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Compares all 56 fields with Objects.equals and returns false at the first mismatch. The
     * exact-class check is equivalent to instanceof here because the class is final.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ViewStyle other = (ViewStyle) obj;
        if (!java.util.Objects.equals(this.text_color, other.text_color)) { return false; }
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are not
        // equal, unlike the == operator on floats.
        if (!java.util.Objects.equals(this.font_size, other.font_size)) { return false; }
        if (!java.util.Objects.equals(this.font_family, other.font_family)) { return false; }
        if (!java.util.Objects.equals(this.font_weight, other.font_weight)) { return false; }
        if (!java.util.Objects.equals(this.font_style, other.font_style)) { return false; }
        if (!java.util.Objects.equals(this.font_stretch, other.font_stretch)) { return false; }
        // List.equals compares element by element in order, so lists with the same items in a
        // different order are unequal.
        if (!java.util.Objects.equals(this.background, other.background)) { return false; }
        if (!java.util.Objects.equals(this.box_shadow, other.box_shadow)) { return false; }
        if (!java.util.Objects.equals(this.stroke, other.stroke)) { return false; }
        if (!java.util.Objects.equals(this.opacity, other.opacity)) { return false; }
        if (!java.util.Objects.equals(this.transform, other.transform)) { return false; }
        if (!java.util.Objects.equals(this.text_align, other.text_align)) { return false; }
        if (!java.util.Objects.equals(this.text_align_vertical, other.text_align_vertical)) { return false; }
        if (!java.util.Objects.equals(this.text_overflow, other.text_overflow)) { return false; }
        if (!java.util.Objects.equals(this.text_shadow, other.text_shadow)) { return false; }
        if (!java.util.Objects.equals(this.line_height, other.line_height)) { return false; }
        if (!java.util.Objects.equals(this.line_count, other.line_count)) { return false; }
        if (!java.util.Objects.equals(this.font_features, other.font_features)) { return false; }
        if (!java.util.Objects.equals(this.filter, other.filter)) { return false; }
        if (!java.util.Objects.equals(this.backdrop_filter, other.backdrop_filter)) { return false; }
        if (!java.util.Objects.equals(this.blend_mode, other.blend_mode)) { return false; }
        if (!java.util.Objects.equals(this.display_type, other.display_type)) { return false; }
        if (!java.util.Objects.equals(this.position_type, other.position_type)) { return false; }
        if (!java.util.Objects.equals(this.flex_direction, other.flex_direction)) { return false; }
        if (!java.util.Objects.equals(this.flex_wrap, other.flex_wrap)) { return false; }
        if (!java.util.Objects.equals(this.grid_layout, other.grid_layout)) { return false; }
        if (!java.util.Objects.equals(this.grid_columns_rows, other.grid_columns_rows)) { return false; }
        if (!java.util.Objects.equals(this.grid_adaptive_min_size, other.grid_adaptive_min_size)) { return false; }
        if (!java.util.Objects.equals(this.grid_span_content, other.grid_span_content)) { return false; }
        if (!java.util.Objects.equals(this.overflow, other.overflow)) { return false; }
        if (!java.util.Objects.equals(this.max_children, other.max_children)) { return false; }
        if (!java.util.Objects.equals(this.overflow_node_id, other.overflow_node_id)) { return false; }
        if (!java.util.Objects.equals(this.overflow_node_name, other.overflow_node_name)) { return false; }
        if (!java.util.Objects.equals(this.align_items, other.align_items)) { return false; }
        if (!java.util.Objects.equals(this.align_self, other.align_self)) { return false; }
        if (!java.util.Objects.equals(this.align_content, other.align_content)) { return false; }
        if (!java.util.Objects.equals(this.justify_content, other.justify_content)) { return false; }
        if (!java.util.Objects.equals(this.top, other.top)) { return false; }
        if (!java.util.Objects.equals(this.left, other.left)) { return false; }
        if (!java.util.Objects.equals(this.bottom, other.bottom)) { return false; }
        if (!java.util.Objects.equals(this.right, other.right)) { return false; }
        if (!java.util.Objects.equals(this.margin, other.margin)) { return false; }
        if (!java.util.Objects.equals(this.padding, other.padding)) { return false; }
        if (!java.util.Objects.equals(this.item_spacing, other.item_spacing)) { return false; }
        if (!java.util.Objects.equals(this.cross_axis_item_spacing, other.cross_axis_item_spacing)) { return false; }
        if (!java.util.Objects.equals(this.flex_grow, other.flex_grow)) { return false; }
        if (!java.util.Objects.equals(this.flex_shrink, other.flex_shrink)) { return false; }
        if (!java.util.Objects.equals(this.flex_basis, other.flex_basis)) { return false; }
        if (!java.util.Objects.equals(this.width, other.width)) { return false; }
        if (!java.util.Objects.equals(this.height, other.height)) { return false; }
        if (!java.util.Objects.equals(this.min_width, other.min_width)) { return false; }
        if (!java.util.Objects.equals(this.max_width, other.max_width)) { return false; }
        if (!java.util.Objects.equals(this.min_height, other.min_height)) { return false; }
        if (!java.util.Objects.equals(this.max_height, other.max_height)) { return false; }
        if (!java.util.Objects.equals(this.aspect_ratio, other.aspect_ratio)) { return false; }
        if (!java.util.Objects.equals(this.pointer_events, other.pointer_events)) { return false; }
        return true;
    }

    /**
     * Folds every field's hash into one int as value = 31 * value + fieldHash, starting from 7,
     * over the same fields equals uses, so equal objects get equal hashes. With just two fields of
     * hash 1 and 2 the result would be 31 * (31 * 7 + 1) + 2 = 6760. Over 56 fields the products
     * wrap around in int arithmetic, which changes the number but not that consistency.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int value = 7;
        value = prime * value + (text_color != null ? text_color.hashCode() : 0);
        // Float.hashCode is based on the float's bits, matching the bit-based comparison in
        // equals, so 0.0f and -0.0f also hash differently.
        value = prime * value + (font_size != null ? font_size.hashCode() : 0);
        value = prime * value + (font_family != null ? font_family.hashCode() : 0);
        value = prime * value + (font_weight != null ? font_weight.hashCode() : 0);
        value = prime * value + (font_style != null ? font_style.hashCode() : 0);
        value = prime * value + (font_stretch != null ? font_stretch.hashCode() : 0);
        value = prime * value + (background != null ? background.hashCode() : 0);
        value = prime * value + (box_shadow != null ? box_shadow.hashCode() : 0);
        value = prime * value + (stroke != null ? stroke.hashCode() : 0);
        value = prime * value + (opacity != null ? opacity.hashCode() : 0);
        value = prime * value + (transform != null ? transform.hashCode() : 0);
        value = prime * value + (text_align != null ? text_align.hashCode() : 0);
        value = prime * value + (text_align_vertical != null ? text_align_vertical.hashCode() : 0);
        value = prime * value + (text_overflow != null ? text_overflow.hashCode() : 0);
        value = prime * value + (text_shadow != null ? text_shadow.hashCode() : 0);
        value = prime * value + (line_height != null ? line_height.hashCode() : 0);
        value = prime * value + (line_count != null ? line_count.hashCode() : 0);
        value = prime * value + (font_features != null ? font_features.hashCode() : 0);
        value = prime * value + (filter != null ? filter.hashCode() : 0);
        value = prime * value + (backdrop_filter != null ? backdrop_filter.hashCode() : 0);
        value = prime * value + (blend_mode != null ? blend_mode.hashCode() : 0);
        value = prime * value + (display_type != null ? display_type.hashCode() : 0);
        value = prime * value + (position_type != null ? position_type.hashCode() : 0);
        value = prime * value + (flex_direction != null ? flex_direction.hashCode() : 0);
        value = prime * value + (flex_wrap != null ? flex_wrap.hashCode() : 0);
        value = prime * value + (grid_layout != null ? grid_layout.hashCode() : 0);
        value = prime * value + (grid_columns_rows != null ? grid_columns_rows.hashCode() : 0);
        value = prime * value + (grid_adaptive_min_size != null ? grid_adaptive_min_size.hashCode() : 0);
        value = prime * value + (grid_span_content != null ? grid_span_content.hashCode() : 0);
        value = prime * value + (overflow != null ? overflow.hashCode() : 0);
        value = prime * value + (max_children != null ? max_children.hashCode() : 0);
        value = prime * value + (overflow_node_id != null ? overflow_node_id.hashCode() : 0);
        value = prime * value + (overflow_node_name != null ? overflow_node_name.hashCode() : 0);
        value = prime * value + (align_items != null ? align_items.hashCode() : 0);
        value = prime * value + (align_self != null ? align_self.hashCode() : 0);
        value = prime * value + (align_content != null ? align_content.hashCode() : 0);
        value = prime * value + (justify_content != null ? justify_content.hashCode() : 0);
        value = prime * value + (top != null ? top.hashCode() : 0);
        value = prime * value + (left != null ? left.hashCode() : 0);
        value = prime * value + (bottom != null ? bottom.hashCode() : 0);
        value = prime * value + (right != null ? right.hashCode() : 0);
        value = prime * value + (margin != null ? margin.hashCode() : 0);
        value = prime * value + (padding != null ? padding.hashCode() : 0);
        value = prime * value + (item_spacing != null ? item_spacing.hashCode() : 0);
        value = prime * value + (cross_axis_item_spacing != null ? cross_axis_item_spacing.hashCode() : 0);
        value = prime * value + (flex_grow != null ? flex_grow.hashCode() : 0);
        value = prime * value + (flex_shrink != null ? flex_shrink.hashCode() : 0);
        value = prime * value + (flex_basis != null ? flex_basis.hashCode() : 0);
        value = prime * value + (width != null ? width.hashCode() : 0);
        value = prime * value + (height != null ? height.hashCode() : 0);
        value = prime * value + (min_width != null ? min_width.hashCode() : 0);
        value = prime * value + (max_width != null ? max_width.hashCode() : 0);
        value = prime * value + (min_height != null ? min_height.hashCode() : 0);
        value = prime * value + (max_height != null ? max_height.hashCode() : 0);
        value = prime * value + (aspect_ratio != null ? aspect_ratio.hashCode() : 0);
        value = prime * value + (pointer_events != null ? pointer_events.hashCode() : 0);
        return value;
    }

    /**
     * Mutable holder whose public fields all start as null. Callers set every field directly and
     * then call build, so any field left unset makes build throw a NullPointerException that names
     * it.
     */
    public static final class Builder {
        public Background text_color;
        public Float font_size;
        /**
         * Optional fields must be set to Optional.empty() when there is no value, because a null
         * left here fails in build.
         */
        public Optional<String> font_family;
        public FontWeight font_weight;
        public FontStyle font_style;
        public FontStretch font_stretch;
        public List<Background> background;
        public List<BoxShadow> box_shadow;
        public Stroke stroke;
        public Optional<Float> opacity;
        /**
         * Same 16-element rule as the ViewStyle field, which build passes on unchecked for length.
         */
        public Optional<@ArrayLen(length = 16) List<Float>> transform;
        public TextAlign text_align;
        public TextAlignVertical text_align_vertical;
        public TextOverflow text_overflow;
        public Optional<TextShadow> text_shadow;
        public LineHeight line_height;
        public Optional<@Unsigned Long> line_count;
        public List<FontFeature> font_features;
        public List<FilterOp> filter;
        public List<FilterOp> backdrop_filter;
        public BlendMode blend_mode;
        public Display display_type;
        public PositionType position_type;
        public FlexDirection flex_direction;
        public FlexWrap flex_wrap;
        public Optional<GridLayoutType> grid_layout;
        /**
         * Same signed-Integer handling of unsigned 32-bit values as in ViewStyle.
         */
        public @Unsigned Integer grid_columns_rows;
        public @Unsigned Integer grid_adaptive_min_size;
        public List<GridSpan> grid_span_content;
        public Overflow overflow;
        public Optional<@Unsigned Integer> max_children;
        public Optional<String> overflow_node_id;
        public Optional<String> overflow_node_name;
        public AlignItems align_items;
        public AlignSelf align_self;
        public AlignContent align_content;
        public JustifyContent justify_content;
        /**
         * The Dimension fields are assigned by name, so their order here does not matter. Only the
         * argument order inside build must match the constructor.
         */
        public Dimension top;
        public Dimension left;
        public Dimension bottom;
        public Dimension right;
        public Rect margin;
        public Rect padding;
        public ItemSpacing item_spacing;
        public Float cross_axis_item_spacing;
        public Float flex_grow;
        public Float flex_shrink;
        public Dimension flex_basis;
        public Dimension width;
        public Dimension height;
        public Dimension min_width;
        public Dimension max_width;
        public Dimension min_height;
        public Dimension max_height;
        public Number aspect_ratio;
        public PointerEvents pointer_events;

        /**
         * Passes the fields in the constructor's positional order. Adjacent parameters of the same
         * type (the four edges, the three floats, the three Optional<String> fields) would still
         * compile if swapped, so this list must be kept aligned with the constructor by hand.
         */
        public ViewStyle build() {
            return new ViewStyle(
                text_color,
                font_size,
                font_family,
                font_weight,
                font_style,
                font_stretch,
                background,
                box_shadow,
                stroke,
                opacity,
                transform,
                text_align,
                text_align_vertical,
                text_overflow,
                text_shadow,
                line_height,
                line_count,
                font_features,
                filter,
                backdrop_filter,
                blend_mode,
                display_type,
                position_type,
                flex_direction,
                flex_wrap,
                grid_layout,
                grid_columns_rows,
                grid_adaptive_min_size,
                grid_span_content,
                overflow,
                max_children,
                overflow_node_id,
                overflow_node_name,
                align_items,
                align_self,
                align_content,
                justify_content,
                top,
                left,
                bottom,
                right,
                margin,
                padding,
                item_spacing,
                cross_axis_item_spacing,
                flex_grow,
                flex_shrink,
                flex_basis,
                width,
                height,
                min_width,
                max_width,
                min_height,
                max_height,
                aspect_ratio,
                pointer_events
            );
        }
    }
}
