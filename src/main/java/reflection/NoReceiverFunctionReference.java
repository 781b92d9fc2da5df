/*
 * Base for unbound function references, which all pass the shared NO_RECEIVER sentinel as their
 * receiver.
 */
package reflection;

public abstract class NoReceiverFunctionReference extends FunctionReference {
    public NoReceiverFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }
}
