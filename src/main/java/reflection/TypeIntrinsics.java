package reflection;

import app.common.Function;
import functions.ActionCallback;
import functions.Function1;
import functions.Function10;
import functions.Function11;
import functions.Function12;
import functions.Function13;
import functions.Function14;
import functions.Function15;
import functions.Function16;
import functions.Function17;
import functions.Function18;
import functions.Function19;
import functions.Function2;
import functions.Function20;
import functions.Function21;
import functions.Function22;
import functions.Function3;
import functions.Function4;
import functions.Function5;
import functions.Function6;
import functions.Function7;
import functions.Function8;
import functions.Function9;
import runtime.Intrinsics;

public class TypeIntrinsics {
    /**
     * Null and non-Function objects pass unchanged. Arity comes from getArity first, then
     * ActionCallback as 0, then Function1 to Function22. Any other Function gets -1 and passes
     * only when i is -1.
     */
    public static Object castToFunctionOfArity(Object obj, int i) {
        boolean z = true;
        // Only function objects whose arity differs from i are rejected.
        if (!(obj == null || (obj instanceof Function ? !((obj instanceof FunctionWithArity ? ((FunctionWithArity) obj).getArity() : obj instanceof ActionCallback ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : obj instanceof Function5 ? 5 : obj instanceof Function6 ? 6 : obj instanceof Function7 ? 7 : obj instanceof Function8 ? 8 : obj instanceof Function9 ? 9 : obj instanceof Function10 ? 10 : obj instanceof Function11 ? 11 : obj instanceof Function12 ? 12 : obj instanceof Function13 ? 13 : obj instanceof Function14 ? 14 : obj instanceof Function15 ? 15 : obj instanceof Function16 ? 16 : obj instanceof Function17 ? 17 : obj instanceof Function18 ? 18 : obj instanceof Function19 ? 19 : obj instanceof Function20 ? 20 : obj instanceof Function21 ? 21 : obj instanceof Function22 ? 22 : -1) != i) : true))) {
            z = false;
        }
        if (z) {
            return obj;
        }
        // obj is non-null here, because null always passes above.
        String format = "kotlin.jvm.functions.Function" + i;
        ClassCastException classCastException = new ClassCastException(obj.getClass().getName() + " cannot be cast to " + format);
        // The stack trace is sanitized with this class's name before the exception is thrown.
        Intrinsics.sanitizeStackTrace(classCastException, TypeIntrinsics.class.getName());
        throw classCastException;
    }
}
