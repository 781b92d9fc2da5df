package reflection;

import java.io.Serializable;

/**
 * Mutable int holder; starts at 0, and toString prints the element.
 */
public final class IntRef implements Serializable {
    public int element;

    public String toString() {
        return String.valueOf(this.element);
    }
}
