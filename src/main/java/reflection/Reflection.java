package reflection;

import app.ui.common.KClass;

public class Reflection {
    public static final DeleteAllAction reflectionFactory;
    public static final KClass[] EMPTY_K_CLASSES;

    static {
        // Load the full reflection factory by name if present. Any listed failure falls back to
        // the plain DeleteAllAction.
        DeleteAllAction deleteAllAction = null;
        try {
            deleteAllAction = (DeleteAllAction) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
        }
        if (deleteAllAction == null) {
            deleteAllAction = new DeleteAllAction();
        }
        reflectionFactory = deleteAllAction;
        EMPTY_K_CLASSES = new KClass[0];
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        // Returns a new ReflectedClass on every call; no caching happens here.
        return new ReflectedClass(cls);
    }
}
