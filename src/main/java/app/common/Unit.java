package app.common;

/**
 * The type with only one value: the Unit object.
 */
public final class Unit {
    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        return "kotlin.Unit";
    }



    /**
     * Created once when the class is initialized.
     */
    public static final Unit UNIT;

    static {
        UNIT = new Unit();
    }
}
