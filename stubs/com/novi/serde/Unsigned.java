// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a Java integer type that holds an unsigned value of the same width. */
@Target(ElementType.TYPE_USE)
public @interface Unsigned {
}
