/*
 * Checks that encoding with bincodeSerialize and decoding with the matching bincodeDeserialize
 * gives back an equal value for each model type. Where a type has variants, a list covers them.
 * Sample values come from the statically imported Samples helpers and from inline constructors,
 * and every assertion relies on the types' equals. A field left out of equals, or written in a
 * different order than it is read, shows up here as a failure or an exception.
 */
package com.android.designcompose.serdegen;

import static com.android.designcompose.serdegen.Samples.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.novi.serde.Tuple2;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** One test a job: each public class encodes to bytes and decodes back to an equal value. */
class RoundTripTest {

    @Test
    void serverFigmaDoc() throws Exception {
        ServerFigmaDoc doc = serverDoc();
        assertEquals(doc, ServerFigmaDoc.bincodeDeserialize(doc.bincodeSerialize()));
    }

    @Test
    void serializedFigmaDoc() throws Exception {
        SerializedFigmaDoc doc = serializedDoc();
        assertEquals(doc, SerializedFigmaDoc.bincodeDeserialize(doc.bincodeSerialize()));
    }

    @Test
    void viewStyle() throws Exception {
        ViewStyle style = viewStyleBuilder().build();
        assertEquals(style, ViewStyle.bincodeDeserialize(style.bincodeSerialize()));
    }

    @Test
    void viewData() throws Exception {
        // Three ViewData variants are covered; the Container holds a nested View, so the View
        // codec runs recursively inside this round trip.
        List<ViewData> all = List.of(
            new ViewData.Container(new ViewShape.Rect(), List.of(textView())),
            new ViewData.Text("Hello"),
            new ViewData.StyledText(List.of(new StyledTextRun("Bold", Samples.textStyle()), new StyledTextRun("plain", Samples.textStyle()))));
        for (ViewData data : all) {
            assertEquals(data, ViewData.bincodeDeserialize(data.bincodeSerialize()));
        }
    }

    @Test
    void viewShape() throws Exception {
        // The Path shape gets two path lists, the second built inline from a one-byte list, a
        // float list and WindingRule.NonZero.
        List<ViewShape> all = List.of(new ViewShape.Rect(), new ViewShape.RoundRect(floats(4, 2.0f), 0.6f),
            new ViewShape.Path(List.of(Samples.path()), List.of(new Path(List.of((byte) 3), floats(2, 9.0f), WindingRule.NonZero))));
        for (ViewShape shape : all) {
            assertEquals(shape, ViewShape.bincodeDeserialize(shape.bincodeSerialize()));
        }
    }

    @Test
    void textStyle() throws Exception {
        TextStyle style = Samples.textStyle();
        assertEquals(style, TextStyle.bincodeDeserialize(style.bincodeSerialize()));
    }

    @Test
    void textShadow() throws Exception {
        // A negative offset component checks that the f32 sign survives.
        TextShadow shadow = new TextShadow(1.5f, color(40), List.of(2.0f, -3.0f));
        assertEquals(shadow, TextShadow.bincodeDeserialize(shadow.bincodeSerialize()));
    }

    @Test
    void background() throws Exception {
        // Two gradient stops, shared by the three gradient variants, exercise the float-and-color
        // tuple list codec.
        List<Tuple2<Float, Color>> stops = List.of(new Tuple2<>(0.0f, color(50)), new Tuple2<>(1.0f, color(60)));
        // Seven Background variants are covered. Image passes present Optionals, so the tag-true
        // branch of the option codecs runs.
        List<Background> all = List.of(
            new Background.None(),
            new Background.Solid(color(70)),
            new Background.LinearGradient(0.1f, 0.2f, 0.3f, 0.4f, stops),
            new Background.AngularGradient(0.5f, 0.6f, 90.0f, 2.0f, stops),
            new Background.RadialGradient(0.7f, 0.8f, 45.0f, List.of(10.0f, 20.0f), stops),
            new Background.Image(Optional.of(new ImageKey("img-1")), List.of(new FilterOp.Grayscale(1.0f)),
                Optional.of(floats(6, 1.0f)), ScaleMode.Tile, 0.9f),
            new Background.Clear());
        for (Background background : all) {
            assertEquals(background, Background.bincodeDeserialize(background.bincodeSerialize()));
        }
    }

    @Test
    void stroke() throws Exception {
        Stroke stroke = Samples.stroke();
        assertEquals(stroke, Stroke.bincodeDeserialize(stroke.bincodeSerialize()));
    }

    @Test
    void path() throws Exception {
        Path path = Samples.path();
        assertEquals(path, Path.bincodeDeserialize(path.bincodeSerialize()));
    }

    @Test
    void renderCommand() throws Exception {
        // A style with one solid background and one box shadow, reused by the FillPath command.
        RenderStyle style = new RenderStyle(List.of(new Background.Solid(color(80))), BlendMode.Multiply, floats(6, 0.0f), 0.8f,
            List.of(new BoxShadow(1.0f, 0.0f, color(90), List.of(0.0f, 2.0f), false)), false);
        RenderCommand fill = new RenderCommand.FillPath(List.of(Samples.path()), Samples.stroke(), style);
        RenderCommand group = new RenderCommand.Group(BlendMode.Screen, floats(6, 3.0f), 0.7f, List.of(fill));
        // A Group wrapping a FillPath checks that a command list nests one level deep.
        assertEquals(group, RenderCommand.bincodeDeserialize(group.bincodeSerialize()));
    }

    @Test
    void renderStyle() throws Exception {
        // The empty list in the shadow position checks the zero-length vector: only a length is
        // written, and an empty list comes back.
        RenderStyle style = new RenderStyle(List.of(new Background.None(), new Background.Solid(color(100))), BlendMode.PassThrough,
            floats(6, 5.0f), 1.0f, List.of(), true);
        assertEquals(style, RenderStyle.bincodeDeserialize(style.bincodeSerialize()));
    }

    @Test
    void transition() throws Exception {
        // Eight Transition variants, using each TransitionDirection constant and both boolean
        // values.
        List<Transition> all = List.of(
            new Transition.Dissolve(Samples.bezier(), 0.1f),
            new Transition.SmartAnimate(Samples.bezier(), 0.2f),
            new Transition.ScrollAnimate(Samples.bezier(), 0.3f),
            new Transition.MoveIn(Samples.bezier(), 0.4f, TransitionDirection.Left, true),
            new Transition.MoveOut(Samples.bezier(), 0.5f, TransitionDirection.Right, false),
            new Transition.Push(Samples.bezier(), 0.6f, TransitionDirection.Top, true),
            new Transition.SlideIn(Samples.bezier(), 0.7f, TransitionDirection.Bottom, false),
            new Transition.SlideOut(Samples.bezier(), 0.8f, TransitionDirection.Left, true));
        for (Transition transition : all) {
            assertEquals(transition, Transition.bincodeDeserialize(transition.bincodeSerialize()));
        }
    }

    @Test
    void bezier() throws Exception {
        Bezier bezier = Samples.bezier();
        assertEquals(bezier, Bezier.bincodeDeserialize(bezier.bincodeSerialize()));
    }

    @Test
    void reaction() throws Exception {
        Reaction reaction = Samples.reaction();
        assertEquals(reaction, Reaction.bincodeDeserialize(reaction.bincodeSerialize()));
    }

    @Test
    void frameExtras() throws Exception {
        FrameExtras extras = Samples.frameExtras();
        assertEquals(extras, FrameExtras.bincodeDeserialize(extras.bincodeSerialize()));
    }

    @Test
    void overlayBackground() throws Exception {
        OverlayBackground overlay = new OverlayBackground(Optional.of(new FigmaColor(0.9f, 0.8f, 0.7f, 0.6f)));
        assertEquals(overlay, OverlayBackground.bincodeDeserialize(overlay.bincodeSerialize()));
    }

    @Test
    void scrollInfo() throws Exception {
        ScrollInfo info = new ScrollInfo(OverflowDirection.HorizontalAndVerticalScrolling, true);
        assertEquals(info, ScrollInfo.bincodeDeserialize(info.bincodeSerialize()));
    }

    @Test
    void gridSpan() throws Exception {
        // A two-entry string map exercises the length prefix and the per-entry key and value loop.
        GridSpan span = new GridSpan("tile", Map.of("size", "large", "state", "hover"), 3, true);
        assertEquals(span, GridSpan.bincodeDeserialize(span.bincodeSerialize()));
    }

    @Test
    void itemSpacing() throws Exception {
        // One Fixed with a negative value and one Auto with two values, so a signed number is
        // covered as well.
        for (ItemSpacing spacing : List.of(new ItemSpacing.Fixed(-7), new ItemSpacing.Auto(5, 6))) {
            assertEquals(spacing, ItemSpacing.bincodeDeserialize(spacing.bincodeSerialize()));
        }
    }

    @Test
    void rect() throws Exception {
        // Four Dimension variants, one per Rect field.
        Rect rect = new Rect(new Dimension.Undefined(), new Dimension.Auto(), new Dimension.Points(3.0f), new Dimension.Percent(4.0f));
        assertEquals(rect, Rect.bincodeDeserialize(rect.bincodeSerialize()));
    }
}
