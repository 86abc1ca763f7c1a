// This project's own replacement for the serde runtime (com.novi.serde), which no registry serves.
package com.novi.serde;

import java.util.Objects;

public final class Tuple2<T0, T1> {
    public final T0 field0;
    public final T1 field1;

    public Tuple2(T0 f0, T1 f1) {
        Objects.requireNonNull(f0, "f0 must not be null");
        Objects.requireNonNull(f1, "f1 must not be null");
        this.field0 = f0;
        this.field1 = f1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Tuple2<?, ?> other = (Tuple2<?, ?>) obj;
        return field0.equals(other.field0) && field1.equals(other.field1);
    }

    @Override
    public int hashCode() {
        int value = 7;
        value = 31 * value + field0.hashCode();
        value = 31 * value + field1.hashCode();
        return value;
    }
}
