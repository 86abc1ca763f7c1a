/*
 * Holds a stored document and converts it to and from bincode. Its fields are last_modified and
 * version strings, a name, a map from node queries to views, encoded images, and a
 * string-to-string map of component sets. serialize writes the six fields in declaration order:
 * the images write themselves through their own serialize, and both maps go through TraitHelpers.
 * deserialize reads them back in the same order into a Builder. equals and hashCode compare all
 * six fields.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.Map;
import java.util.Objects;

public final class SerializedFigmaDoc {
    public final String last_modified;
    public final Map<NodeQuery,View> nodes;
    public final EncodedImageMap images;
    public final String name;
    public final Map<String,String> component_sets;
    public final String version;

    /**
     * Every field is required. The given maps are stored by reference, so later changes the caller
     * makes to them show through this object.
     */
    public SerializedFigmaDoc(String last_modified, Map<NodeQuery,View> nodes, EncodedImageMap images, String name, Map<String,String> component_sets, String version) {
        this.last_modified = Objects.requireNonNull(last_modified, "last_modified must not be null");
        this.nodes = Objects.requireNonNull(nodes, "nodes must not be null");
        this.images = Objects.requireNonNull(images, "images must not be null");
        this.name = Objects.requireNonNull(name, "name must not be null");
        this.component_sets = Objects.requireNonNull(component_sets, "component_sets must not be null");
        this.version = Objects.requireNonNull(version, "version must not be null");
    }

    /**
     * Three of the fields are plain strings, so only their positions tell them apart on decode.
     * Moving serialize_str(version) would make deserialize read it as a different field.
     */
    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        serializer.serialize_str(last_modified);
        TraitHelpers.serialize_map_NodeQuery_to_View(nodes, serializer);
        images.serialize(serializer);
        serializer.serialize_str(name);
        TraitHelpers.serialize_map_str_to_str(component_sets, serializer);
        serializer.serialize_str(version);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    /**
     * Any change to the field order here must also be made in serialize. Otherwise strings land in
     * the wrong fields with no error, since all three are plain strings.
     */
    public static SerializedFigmaDoc deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.last_modified = deserializer.deserialize_str();
        builder.nodes = TraitHelpers.deserialize_map_NodeQuery_to_View(deserializer);
        builder.images = EncodedImageMap.deserialize(deserializer);
        builder.name = deserializer.deserialize_str();
        builder.component_sets = TraitHelpers.deserialize_map_str_to_str(deserializer);
        builder.version = deserializer.deserialize_str();
        deserializer.decrease_container_depth();
        return builder.build();
    }

    /**
     * Returns a document only when the array holds exactly one. Null input or unread trailing
     * bytes throw DeserializationError.
     */
    public static SerializedFigmaDoc bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        SerializedFigmaDoc value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    /**
     * Map fields compare by their entries, so two documents whose maps were filled in a different
     * order can still be equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        SerializedFigmaDoc other = (SerializedFigmaDoc) obj;
        if (!Objects.equals(this.last_modified, other.last_modified)) { return false; }
        if (!Objects.equals(this.nodes, other.nodes)) { return false; }
        if (!Objects.equals(this.images, other.images)) { return false; }
        if (!Objects.equals(this.name, other.name)) { return false; }
        if (!Objects.equals(this.component_sets, other.component_sets)) { return false; }
        if (!Objects.equals(this.version, other.version)) { return false; }
        return true;
    }

    /**
     * Seeded with 7 and multiplied by 31 per field. A map's hash is the sum of its entry hashes,
     * so the result does not depend on map iteration order.
     */
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.last_modified != null ? this.last_modified.hashCode() : 0);
        value = 31 * value + (this.nodes != null ? this.nodes.hashCode() : 0);
        value = 31 * value + (this.images != null ? this.images.hashCode() : 0);
        value = 31 * value + (this.name != null ? this.name.hashCode() : 0);
        value = 31 * value + (this.component_sets != null ? this.component_sets.hashCode() : 0);
        value = 31 * value + (this.version != null ? this.version.hashCode() : 0);
        return value;
    }

    /**
     * Lets deserialize fill fields one at a time; build fails with NullPointerException on the
     * first field left null.
     */
    public static final class Builder {
        public String last_modified;
        public Map<NodeQuery,View> nodes;
        public EncodedImageMap images;
        public String name;
        public Map<String,String> component_sets;
        public String version;

        public SerializedFigmaDoc build() {
            return new SerializedFigmaDoc(
                last_modified,
                nodes,
                images,
                name,
                component_sets,
                version
            );
        }
    }
}
