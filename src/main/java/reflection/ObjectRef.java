package reflection;

import java.io.Serializable;

/**
 * Mutable object holder; toString prints "null" for a null element.
 */
public final class ObjectRef<T> implements Serializable {
    public T element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
