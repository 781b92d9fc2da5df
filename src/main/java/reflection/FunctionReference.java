/*
 * Abstract function reference that compares, hashes and prints itself without full Kotlin
 * reflection. equals matches another FunctionReference field by field and otherwise compares a
 * ResultHolder against reflected. Both equals and toString set reflected to this on first use when
 * it is still null.
 */
package reflection;

import kotlin.reflect.KCallable;
import app.ui.common.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class FunctionReference extends CallableReference implements FunctionWithArity, ResultHolder {
    public final int arity;
    public final int flags;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReference) {
            FunctionReference functionReference = (FunctionReference) obj;
            // Container, name, signature, flags, arity and receiver must all match; containers
            // come fresh from getReflected and compare through their own equals.
            return !(!Intrinsics.areEqual(getReflected(), functionReference.getReflected()) || !this.name.equals(functionReference.name) || !this.signature.equals(functionReference.signature) || this.flags != functionReference.flags || this.arity != functionReference.arity || !Intrinsics.areEqual(this.receiver, functionReference.receiver));
        }
        if (obj instanceof ResultHolder) {
            // Without full reflection the reference stands for itself.
            KCallable reflected = this.reflected;
            if (reflected == null) {
                this.reflected = this;
                reflected = this;
            }
            return obj.equals(reflected);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only container, name and signature feed the hash, a subset of what equals checks.
        // Example: hashes 1, 2 and 3 give ((1*31)+2)*31+3 = 1026.
        return (((getReflected() == null ? 0 : getReflected().hashCode() * 31) + this.name.hashCode()) * 31) + this.signature.hashCode();
    }

    public String toString() {
        KCallable reflected = this.reflected;
        if (reflected == null) {
            this.reflected = this;
            reflected = this;
        }
        // A reflected value set to some other callable supplies the text; otherwise the name picks
        // constructor or function text.
        if (reflected != this) {
            return reflected.toString();
        }
        // "<init>" is the JVM name for constructors.
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("function ");
        sb.append(this.name);
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags gives isTopLevel and the rest become the flags field. Example: flags = 5
        // gives isTopLevel true and the field 2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
