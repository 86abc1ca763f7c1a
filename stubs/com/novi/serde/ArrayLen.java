// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a list that stands for a fixed-size array of the given length. */
@Target({ElementType.TYPE_USE, ElementType.FIELD, ElementType.PARAMETER})
public @interface ArrayLen {
    long length();
}
