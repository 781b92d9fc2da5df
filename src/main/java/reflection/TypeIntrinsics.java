/*
 * Runtime check for casting an object to a Kotlin function type of a given arity. It computes the
 * object's arity and then either returns the object unchanged or throws a ClassCastException
 * naming the expected FunctionN interface.
 */
package reflection;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

public class TypeIntrinsics {
    /**
     * Null and non-Function objects pass unchanged. Arity comes from getArity first, then
     * Function0 as 0, then Function1 to Function22. Any other Function gets -1 and passes
     * only when arity is -1.
     */
    public static Object castToFunctionOfArity(Object obj, int arity) {
        boolean passes = true;
        // Only function objects whose arity differs from the given arity are rejected.
        if (!(obj == null || (obj instanceof Function ? !((obj instanceof FunctionWithArity ? ((FunctionWithArity) obj).getArity() : obj instanceof Function0 ? 0 : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : obj instanceof Function5 ? 5 : obj instanceof Function6 ? 6 : obj instanceof Function7 ? 7 : obj instanceof Function8 ? 8 : obj instanceof Function9 ? 9 : obj instanceof Function10 ? 10 : obj instanceof Function11 ? 11 : obj instanceof Function12 ? 12 : obj instanceof Function13 ? 13 : obj instanceof Function14 ? 14 : obj instanceof Function15 ? 15 : obj instanceof Function16 ? 16 : obj instanceof Function17 ? 17 : obj instanceof Function18 ? 18 : obj instanceof Function19 ? 19 : obj instanceof Function20 ? 20 : obj instanceof Function21 ? 21 : obj instanceof Function22 ? 22 : -1) != arity) : true))) {
            // FunctionWithArity is tested before the FunctionN interfaces, so an object reporting
            // arity 2 that also implements Function0 counts as 2.
            passes = false;
        }
        if (passes) {
            return obj;
        }
        // obj is non-null here because null always passes. Example: a Function2 checked against
        // arity 1 throws "<its class name> cannot be cast to kotlin.jvm.functions.Function1".
        String format = "kotlin.jvm.functions.Function" + arity;
        throw new ClassCastException(obj.getClass().getName() + " cannot be cast to " + format);
    }
}
