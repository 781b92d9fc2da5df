/*
 * Abstract base for references to callables, holding receiver, owning class, name, signature and a
 * top-level flag. The reflected field is transient, so it is dropped on serialization.
 * getReflected derives a declaration container from owner and isTopLevel.
 */
package reflection;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    public transient KCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    /**
     * Shared sentinel receiver for unbound references, passed by NoReceiverFunctionReference.
     */
    public static class NoReceiver implements Serializable {
        public static final NoReceiver NO_RECEIVER = new NoReceiver();
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * A new container is built on each call: null with no owner, a ClassReference with an empty
     * module name for top-level declarations, otherwise a Kotlin class from Reflection.
     */
    public KDeclarationContainer getReflected() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        return this.isTopLevel ? new ClassReference(cls, "") : Reflection.getOrCreateKotlinClass(cls);
    }
}
