package reflection;

import kotlin.reflect.KCallable;
import app.ui.common.ResultHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals compares container, name, signature, flags, arity and receiver. hashCode uses only
 * container, name and signature, so equal references still hash equally.
 */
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
            return !(!Intrinsics.areEqual(getReflected(), functionReference.getReflected()) || !this.name.equals(functionReference.name) || !this.signature.equals(functionReference.signature) || this.flags != functionReference.flags || this.arity != functionReference.arity || !Intrinsics.areEqual(this.receiver, functionReference.receiver));
        }
        if (obj instanceof ResultHolder) {
            // Without full reflection the reference stands for itself.
            KCallable reflected = this.reflected;
            if (reflected == null) {
                // Filled in lazily; once set, toString and this branch see the same value.
                this.reflected = this;
                reflected = this;
            }
            return obj.equals(reflected);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null container contributes 0 before name and signature are mixed in.
        return (((getReflected() == null ? 0 : getReflected().hashCode() * 31) + this.name.hashCode()) * 31) + this.signature.hashCode();
    }

    public String toString() {
        KCallable compute = this.reflected;
        if (compute == null) {
            this.reflected = this;
            compute = this;
        }
        if (compute != this) {
            return compute.toString();
        }
        // The name "<init>" marks a constructor reference.
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("function ");
        sb.append(this.name);
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }

    public FunctionReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        // Bit 0 of i2 gives isTopLevel and the rest become flags. Example: i2 = 5 gives isTopLevel
        // true and flags 2.
        super(obj, cls, str, str2, (i2 & 1) == 1);
        this.arity = i;
        this.flags = i2 >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
