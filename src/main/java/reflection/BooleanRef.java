/*
 * Mutable serializable box for one boolean; toString prints only the value.
 */
package reflection;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    public String toString() {
        return String.valueOf(this.value);
    }
}
