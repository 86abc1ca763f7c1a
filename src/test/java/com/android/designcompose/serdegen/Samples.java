/*
 * Builds fixed sample values of the serdegen types for the round-trip and wire tests, from small
 * helpers such as colors, float runs and rectangles up to whole documents. Larger samples are made
 * from smaller ones. viewStyleBuilder feeds both textView and containerView, containerView nests
 * textView as its only child, and serializedDoc and serverDoc wrap both views. Each call builds
 * fresh objects. Seeds and start values are spaced so that values of one type sit apart; colors 1,
 * 5, 9 and 13 use disjoint byte runs, for example. viewStyleBuilder returns the builder unbuilt,
 * so a caller can override fields before calling build.
 */
package com.android.designcompose.serdegen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/** Sample values for the tests. Neighbouring fields of one type hold different values. */
final class Samples {
    private Samples() {
    }

    /**
     * Fills the four components from four consecutive seeds, so color(5) gives 5, 6, 7, 8. The
     * byte cast wraps past 127, so seeds up to 124 keep all four positive, and 125 gives 125, 126,
     * 127, -128.
     */
    static Color color(int seed) {
        return new Color((byte) seed, (byte) (seed + 1), (byte) (seed + 2), (byte) (seed + 3));
    }

    /**
     * Returns count floats rising by one from first, so floats(4, 0.5f) is 0.5, 1.5, 2.5, 3.5. A
     * count of zero or less gives an empty list. The result is a mutable ArrayList, unlike the
     * List.of values used elsewhere here.
     */
    static List<Float> floats(int count, float first) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(first + i);
        }
        return values;
    }

    static Bezier bezier() {
        return new Bezier(0.25f, 0.1f, 0.75f, 1.0f);
    }

    static Rect rect(float first) {
        // Each side takes a different Dimension variant and a value one above the last, so rect(5)
        // gives Points 5, Points 6, Percent 7 and Auto.
        return new Rect(new Dimension.Points(first), new Dimension.Points(first + 1), new Dimension.Percent(first + 2), new Dimension.Auto());
    }

    static Stroke stroke() {
        // Pairs a Solid paint with a None one, so the stroke's paint list carries two different
        // Background variants.
        return new Stroke(StrokeAlign.Outside, 3.0f, List.of(new Background.Solid(color(20)), new Background.None()));
    }

    static Path path() {
        // (byte) 200 is stored as -56, so the list holds a byte whose sign bit is set next to two
        // small ones.
        return new Path(List.of((byte) 0, (byte) 1, (byte) 200), floats(4, 0.5f), WindingRule.EvenOdd);
    }

    static TextStyle textStyle() {
        return new TextStyle(new Background.Solid(color(30)), 12.0f, Optional.of("Roboto"), new FontWeight(400.0f),
            FontStyle.Oblique, new FontStretch(0.75f), 0.2f, new LineHeight.Pixels(18.0f),
            List.of(new FontFeature("smcp", true)));
    }

    static FrameExtras frameExtras() {
        // 2L goes into the unsigned count field; WireFormatTest covers values beyond the signed
        // range separately.
        return new FrameExtras(2L, OverlayPositionType.BottomRight,
            new OverlayBackground(Optional.of(new FigmaColor(0.1f, 0.2f, 0.3f, 0.4f))),
            OverlayBackgroundInteraction.CloseOnClickOutside);
    }

    static Reaction reaction() {
        // Both options of the Node action are filled here; the empty-option cases come from
        // textView.
        return new Reaction(new Action.Node(Optional.of("2:1"), Optional.of(new Transition.Dissolve(bezier(), 0.3f))),
            new Trigger.OnClick());
    }

    static ViewStyle.Builder viewStyleBuilder() {
        // Fills the builder field by field and leaves build to the caller, which lets textView
        // blank some fields first.
        ViewStyle.Builder b = new ViewStyle.Builder();
        // The style's colors 1, 5, 9 and 13 take bytes 1-4, 5-8, 9-12 and 13-16, so no two of them
        // share a byte value.
        b.text_color = new Background.Solid(color(1));
        b.font_size = 14.0f;
        b.font_family = Optional.of("Inter");
        b.font_weight = new FontWeight(700.0f);
        b.font_style = FontStyle.Italic;
        b.font_stretch = new FontStretch(1.25f);
        b.background = List.of(new Background.Solid(color(5)), new Background.Clear());
        b.box_shadow = List.of(new BoxShadow(4.0f, 2.0f, color(9), List.of(1.0f, -1.0f), true));
        b.stroke = stroke();
        b.opacity = Optional.of(0.5f);
        // Sixteen floats, 1.0 through 16.0.
        b.transform = Optional.of(floats(16, 1.0f));
        b.text_align = TextAlign.Right;
        b.text_align_vertical = TextAlignVertical.Bottom;
        b.text_overflow = TextOverflow.Ellipsis;
        b.text_shadow = Optional.of(new TextShadow(2.0f, color(13), List.of(3.0f, 4.0f)));
        b.line_height = new LineHeight.Percent(120.0f);
        b.line_count = Optional.of(3L);
        b.font_features = List.of(new FontFeature("liga", false), new FontFeature("kern", true));
        b.filter = List.of(new FilterOp.Blur(1.0f), new FilterOp.Brightness(2.0f));
        b.backdrop_filter = List.of(new FilterOp.Contrast(3.0f), new FilterOp.Grayscale(4.0f));
        b.blend_mode = BlendMode.Overlay;
        b.display_type = Display.None;
        b.position_type = PositionType.Absolute;
        b.flex_direction = FlexDirection.ColumnReverse;
        b.flex_wrap = FlexWrap.WrapReverse;
        b.grid_layout = Optional.of(GridLayoutType.AutoRows);
        b.grid_columns_rows = 4;
        b.grid_adaptive_min_size = 5;
        b.grid_span_content = List.of(new GridSpan("cell", Map.of("state", "on"), 2, false));
        b.overflow = Overflow.Scroll;
        b.max_children = Optional.of(6);
        b.overflow_node_id = Optional.of("7:1");
        b.overflow_node_name = Optional.of("More");
        b.align_items = AlignItems.Baseline;
        b.align_self = AlignSelf.Stretch;
        b.align_content = AlignContent.SpaceAround;
        b.justify_content = JustifyContent.SpaceEvenly;
        b.top = new Dimension.Points(1.0f);
        b.left = new Dimension.Percent(2.0f);
        b.bottom = new Dimension.Auto();
        b.right = new Dimension.Undefined();
        // rect(5) and rect(9) give 5, 6, 7 and 9, 10, 11, so no margin side equals the padding
        // side in the same position.
        b.margin = rect(5.0f);
        b.padding = rect(9.0f);
        b.item_spacing = new ItemSpacing.Fixed(8);
        b.cross_axis_item_spacing = 9.0f;
        b.flex_grow = 1.0f;
        b.flex_shrink = 0.0f;
        b.flex_basis = new Dimension.Points(13.0f);
        b.width = new Dimension.Points(100.0f);
        b.height = new Dimension.Points(50.0f);
        b.min_width = new Dimension.Points(10.0f);
        b.max_width = new Dimension.Points(200.0f);
        b.min_height = new Dimension.Percent(5.0f);
        b.max_height = new Dimension.Percent(95.0f);
        b.aspect_ratio = new Number.Defined(1.5f);
        b.pointer_events = PointerEvents.Inherit;
        return b;
    }

    /** A leaf view whose style leaves its options empty and takes the other union variants. */
    static View textView() {
        // Starts from the full style and clears seven of the Optionals it filled; overflow_node_id
        // and overflow_node_name stay set. The same fields are then written once with a present
        // option tag and once with an empty one.
        ViewStyle.Builder style = viewStyleBuilder();
        style.font_family = Optional.empty();
        style.opacity = Optional.empty();
        style.transform = Optional.empty();
        style.text_shadow = Optional.empty();
        style.line_count = Optional.empty();
        style.grid_layout = Optional.empty();
        style.max_children = Optional.empty();
        // These three swap in the other variant of each union the full style uses: Pixels for
        // Percent, Auto for Fixed and Undefined for Defined.
        style.line_height = new LineHeight.Pixels(16.0f);
        style.item_spacing = new ItemSpacing.Auto(3, 4);
        style.aspect_ratio = new Number.Undefined();
        // Empty reactions and empty frame extras, the counterparts of the filled ones in
        // containerView.
        return new View("1:2", "Label", List.of(), new ScrollInfo(OverflowDirection.None, false), Optional.empty(),
            style.build(), new ViewData.Text("Hello"));
    }

    static View containerView() {
        // Four reactions cover four Action variants and four Trigger variants. The first comes
        // from reaction(), with a Node action and a Dissolve transition.
        List<Reaction> reactions = List.of(reaction(),
            new Reaction(new Action.Back(), new Trigger.OnHover()),
            new Reaction(new Action.Close(), new Trigger.OnPress()),
            new Reaction(new Action.Url("https://example.com/help"), new Trigger.AfterTimeout(2.0f)));
        // RoundRect gets floats 1, 2, 3, 4. The one child puts a second View inside the first.
        ViewData data = new ViewData.Container(new ViewShape.RoundRect(floats(4, 1.0f), 0.6f), List.of(textView()));
        // This view keeps the unmodified style, so the two views differ in every Optional that
        // textView cleared.
        return new View("1:1", "Card", reactions, new ScrollInfo(OverflowDirection.VerticalScrolling, true),
            Optional.of(frameExtras()), viewStyleBuilder().build(), data);
    }

    static SerializedFigmaDoc serializedDoc() {
        // Both views appear again as map values, keyed by the two NodeQuery variants. Map.of
        // throws on equal keys and promises no iteration order.
        Map<NodeQuery, View> nodes = Map.of(new NodeQuery.NodeId("1:1"), containerView(), new NodeQuery.NodeName("Label"), textView());
        EncodedImageMap images = new EncodedImageMap(Map.of(new ImageKey("img-1"), List.of((byte) 0x89, (byte) 0x50, (byte) 0xFF)));
        return new SerializedFigmaDoc("2026-12-01T10:00:00Z", nodes, images, "Design", Map.of("Button", "10:1"), "42");
    }

    static ServerFigmaDoc serverDoc() {
        // Wraps the same serialized document and puts one entry in each of the three lists.
        return new ServerFigmaDoc(serializedDoc(), List.of(new FigmaDocInfo("feature", "b1")),
            List.of(new FigmaDocInfo("Library", "p1")), List.of("font missing"));
    }
}
