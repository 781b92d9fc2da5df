package reflection;

/**
 * A FunctionReference bound to the shared NO_RECEIVER marker instead of a real receiver.
 */
public abstract class NoReceiverFunctionReference extends FunctionReference {
    public NoReceiverFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, NoReceiver.NO_RECEIVER, cls, str, str2, i2);
    }
}
