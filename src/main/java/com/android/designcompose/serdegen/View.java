/*
 * Holds one node of a design tree: its id and name, a reaction list, scroll settings, optional
 * frame extras, a style and variant-specific data. serialize writes the seven fields in
 * declaration order inside one container-depth bracket, and deserialize reads them back in that
 * same order before calling the constructor. Reordering either side breaks every encoded View.
 * Lists and the optional go through TraitHelpers and the rest through each type's own codec, and
 * data can hold further Views, as the tests' Container variant does, so encoding recurses.
 */
package com.android.designcompose.serdegen;

import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;
import java.util.Optional;

public final class View {
    public final String id;
    public final String name;
    public final List<Reaction> reactions;
    public final ScrollInfo scroll_info;
    public final Optional<FrameExtras> frame_extras;
    public final ViewStyle style;
    public final ViewData data;

    /**
     * Every argument must be non-null, and decoded Views are built through this same constructor,
     * so no View field is ever null. The reactions list is stored as given, not copied.
     */
    public View(String id, String name, List<Reaction> reactions, ScrollInfo scroll_info, Optional<FrameExtras> frame_extras, ViewStyle style, ViewData data) {
        java.util.Objects.requireNonNull(id, "id must not be null");
        java.util.Objects.requireNonNull(name, "name must not be null");
        java.util.Objects.requireNonNull(reactions, "reactions must not be null");
        java.util.Objects.requireNonNull(scroll_info, "scroll_info must not be null");
        java.util.Objects.requireNonNull(frame_extras, "frame_extras must not be null");
        java.util.Objects.requireNonNull(style, "style must not be null");
        java.util.Objects.requireNonNull(data, "data must not be null");
        this.id = id;
        this.name = name;
        this.reactions = reactions;
        this.scroll_info = scroll_info;
        this.frame_extras = frame_extras;
        this.style = style;
        this.data = data;
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_str(id);
        serializer.serialize_str(name);
        // Reactions go as a length-prefixed list, and frame_extras as a tag plus an optional
        // value.
        TraitHelpers.serialize_vector_Reaction(reactions, serializer);
        scroll_info.serialize(serializer);
        TraitHelpers.serialize_option_FrameExtras(frame_extras, serializer);
        style.serialize(serializer);
        data.serialize(serializer);
        serializer.decrease_container_depth();
    }

    public static View deserialize(Deserializer deserializer) throws DeserializationError {
        // Each field is read into a local in wire order, and the constructor runs only after all
        // seven reads succeed, so a failure partway returns no partial View.
        deserializer.increase_container_depth();
        String id = deserializer.deserialize_str();
        String name = deserializer.deserialize_str();
        List<Reaction> reactions = TraitHelpers.deserialize_vector_Reaction(deserializer);
        ScrollInfo scroll_info = ScrollInfo.deserialize(deserializer);
        Optional<FrameExtras> frame_extras = TraitHelpers.deserialize_option_FrameExtras(deserializer);
        ViewStyle style = ViewStyle.deserialize(deserializer);
        ViewData data = ViewData.deserialize(deserializer);
        deserializer.decrease_container_depth();
        return new View(id, name, reactions, scroll_info, frame_extras, style, data);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        View other = (View) obj;
        if (!java.util.Objects.equals(this.id, other.id)) { return false; }
        if (!java.util.Objects.equals(this.name, other.name)) { return false; }
        // List equality compares element by element in order, so the same reactions in a different
        // order make two Views unequal.
        if (!java.util.Objects.equals(this.reactions, other.reactions)) { return false; }
        if (!java.util.Objects.equals(this.scroll_info, other.scroll_info)) { return false; }
        // Two empty Optionals are equal, and present ones compare their FrameExtras values.
        if (!java.util.Objects.equals(this.frame_extras, other.frame_extras)) { return false; }
        if (!java.util.Objects.equals(this.style, other.style)) { return false; }
        if (!java.util.Objects.equals(this.data, other.data)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        int value = 7;
        // Starts from 7 and folds in each field hash with the multiplier 31, in the same field
        // order equals uses.
        value = 31 * value + (this.id != null ? this.id.hashCode() : 0);
        value = 31 * value + (this.name != null ? this.name.hashCode() : 0);
        value = 31 * value + (this.reactions != null ? this.reactions.hashCode() : 0);
        value = 31 * value + (this.scroll_info != null ? this.scroll_info.hashCode() : 0);
        value = 31 * value + (this.frame_extras != null ? this.frame_extras.hashCode() : 0);
        value = 31 * value + (this.style != null ? this.style.hashCode() : 0);
        value = 31 * value + (this.data != null ? this.data.hashCode() : 0);
        return value;
    }
}
