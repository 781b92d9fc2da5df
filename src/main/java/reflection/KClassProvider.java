package reflection;

import app.common.Function;

/**
 * Supplies the Function object returned by getKClass.
 */
public interface KClassProvider {
    Function<?> getKClass();
}
