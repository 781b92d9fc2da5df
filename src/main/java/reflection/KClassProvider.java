/*
 * Single-method interface for objects that hand out a Kotlin Function value.
 */
package reflection;

import kotlin.Function;

public interface KClassProvider {
    Function<?> getKClass();
}
