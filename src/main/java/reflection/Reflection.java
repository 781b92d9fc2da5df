package reflection;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public class Reflection {
    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] EMPTY_K_CLASSES;

    static {
        // Load the full reflection factory by name if present. Any listed failure falls back to
        // the plain ReflectionFactory.
        ReflectionFactory factory = null;
        try {
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | IllegalAccessException | InstantiationException unused) {
        }
        if (factory == null) {
            factory = new ReflectionFactory();
        }
        reflectionFactory = factory;
        EMPTY_K_CLASSES = new KClass[0];
    }

    public static KClass getOrCreateKotlinClass(Class cls) {
        // Returns a new ClassReference on every call; no caching happens here.
        return new kotlin.jvm.internal.ClassReference(cls);
    }
}
