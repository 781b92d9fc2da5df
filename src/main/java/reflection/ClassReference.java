/*
 * Declaration container wrapping a Java class for use when full Kotlin reflection is unavailable.
 * Equality and hash come only from the wrapped class, and listing members throws.
 */
package reflection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

import java.util.Collection;

public final class ClassReference implements ClassBasedDeclarationContainer {
    public final Class<?> jClass;

    @Override
    public boolean equals(Object obj) {
        // The module name is never stored, so references built with different names for the same
        // class are equal.
        return (obj instanceof ClassReference) && Intrinsics.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    public String toString() {
        // For String this yields "class java.lang.String (Kotlin reflection is not available)".
        return Intrinsics.stringPlus(this.jClass.toString(), " (Kotlin reflection is not available)");
    }

    public ClassReference(Class<?> jClass, String moduleName) {
        // moduleName must be non-null even though it is discarded after this check.
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return this.jClass;
    }

    /**
     * Required by KDeclarationContainer; members need full Kotlin reflection.
     */
    @Override
    public Collection<KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }
}
