/*
 * Packages a SerializedFigmaDoc together with two lists of FigmaDocInfo entries, branches and
 * project_files, and a list of error strings, and converts the whole to and from bincode.
 * serialize writes the embedded document through its own serialize and then writes the three lists
 * via TraitHelpers. deserialize reads them back in that order and builds the value through a
 * Builder, so the null checks run on decode too. bincodeDeserialize also requires the array to
 * hold exactly one value.
 */
package com.android.designcompose.serdegen;

import com.novi.bincode.BincodeDeserializer;
import com.novi.bincode.BincodeSerializer;
import com.novi.serde.DeserializationError;
import com.novi.serde.Deserializer;
import com.novi.serde.SerializationError;
import com.novi.serde.Serializer;

import java.util.List;
import java.util.Objects;

public final class ServerFigmaDoc {
    public final SerializedFigmaDoc figma_doc;
    public final List<FigmaDocInfo> branches;
    public final List<FigmaDocInfo> project_files;
    public final List<String> errors;

    /**
     * All four fields are required, including errors, so a caller with no errors passes an empty
     * list instead of null.
     */
    public ServerFigmaDoc(SerializedFigmaDoc figma_doc, List<FigmaDocInfo> branches, List<FigmaDocInfo> project_files, List<String> errors) {
        this.figma_doc = Objects.requireNonNull(figma_doc, "figma_doc must not be null");
        this.branches = Objects.requireNonNull(branches, "branches must not be null");
        this.project_files = Objects.requireNonNull(project_files, "project_files must not be null");
        this.errors = Objects.requireNonNull(errors, "errors must not be null");
    }

    public void serialize(Serializer serializer) throws SerializationError {
        serializer.increase_container_depth();
        // The embedded document is written inline, straight into the same stream, so
        // SerializedFigmaDoc.deserialize must consume all of its bytes before the lists are read.
        figma_doc.serialize(serializer);
        // branches and project_files share a type, so swapping their order here or in deserialize
        // would still decode without error but would exchange the two lists.
        TraitHelpers.serialize_vector_FigmaDocInfo(branches, serializer);
        TraitHelpers.serialize_vector_FigmaDocInfo(project_files, serializer);
        TraitHelpers.serialize_vector_str(errors, serializer);
        serializer.decrease_container_depth();
    }

    public byte[] bincodeSerialize() throws SerializationError {
        Serializer serializer = new BincodeSerializer();
        serialize(serializer);
        return serializer.get_bytes();
    }

    public static ServerFigmaDoc deserialize(Deserializer deserializer) throws DeserializationError {
        deserializer.increase_container_depth();
        Builder builder = new Builder();
        builder.figma_doc = SerializedFigmaDoc.deserialize(deserializer);
        builder.branches = TraitHelpers.deserialize_vector_FigmaDocInfo(deserializer);
        builder.project_files = TraitHelpers.deserialize_vector_FigmaDocInfo(deserializer);
        builder.errors = TraitHelpers.deserialize_vector_str(deserializer);
        deserializer.decrease_container_depth();
        return builder.build();
    }

    /**
     * Null input, or bytes left over after the error list, throw DeserializationError.
     */
    public static ServerFigmaDoc bincodeDeserialize(byte[] input) throws DeserializationError {
        if (input == null) {
             throw new DeserializationError("Cannot deserialize null array");
        }
        Deserializer deserializer = new BincodeDeserializer(input);
        ServerFigmaDoc value = deserialize(deserializer);
        if (deserializer.get_buffer_offset() < input.length) {
             throw new DeserializationError("Some input bytes were not read");
        }
        return value;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        ServerFigmaDoc other = (ServerFigmaDoc) obj;
        if (!Objects.equals(this.figma_doc, other.figma_doc)) { return false; }
        if (!Objects.equals(this.branches, other.branches)) { return false; }
        if (!Objects.equals(this.project_files, other.project_files)) { return false; }
        if (!Objects.equals(this.errors, other.errors)) { return false; }
        return true;
    }

    /**
     * Combines field hashes with the seed-7, multiply-by-31 scheme. The figma_doc term reuses
     * SerializedFigmaDoc's own hashCode, which covers the whole nested document.
     */
    public int hashCode() {
        int value = 7;
        value = 31 * value + (this.figma_doc != null ? this.figma_doc.hashCode() : 0);
        value = 31 * value + (this.branches != null ? this.branches.hashCode() : 0);
        value = 31 * value + (this.project_files != null ? this.project_files.hashCode() : 0);
        value = 31 * value + (this.errors != null ? this.errors.hashCode() : 0);
        return value;
    }

    /**
     * build throws NullPointerException on the first unset field, checked in constructor order.
     */
    public static final class Builder {
        public SerializedFigmaDoc figma_doc;
        public List<FigmaDocInfo> branches;
        public List<FigmaDocInfo> project_files;
        public List<String> errors;

        public ServerFigmaDoc build() {
            return new ServerFigmaDoc(
                figma_doc,
                branches,
                project_files,
                errors
            );
        }
    }
}
