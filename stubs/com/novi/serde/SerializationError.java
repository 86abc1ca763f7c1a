// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

public final class SerializationError extends Exception {
    public SerializationError(String message) {
        super(message);
    }
}
