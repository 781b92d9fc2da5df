package app.hilt.generated;

/**
 * Implemented by the application and activity bases to expose their component object.
 */
public interface GeneratedComponent<T> {
    T component();
}
