package text;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.qual.Nullable;

/** Static utility methods pertaining to {@code String} or {@code CharSequence} instances. */
public final class Strings {

    /**
     * Returns the template with each {@code %s} replaced by the string form of the matching
     * argument. An argument whose string conversion throws is replaced by a description of the
     * failure, and arguments left over after the last placeholder are appended in square braces.
     *
     * @param template a string with zero or more {@code %s} sequences to replace
     * @param args the arguments to be substituted into the message template. The first argument
     *     specified will be substituted for the first occurrence of {@code %s} in the template, and
     *     so forth.
     */
    public static String lenientFormat(@Nullable String template, @Nullable Object... args) {
        // A null template becomes the text "null" instead of throwing, and a null argument array
        // one argument that says so.
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }

        // replace each argument by its string form, or by a description of why that failed
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                // Built from the class name and identity hash, because calling toString() again
                // would throw again.
                String objectToString =
                        arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            // The string forms overwrite the caller's array in place.
            args[argIndex] = arg;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Only the template is searched, and each search starts after the previous
            // placeholder. A "%s" inside an argument's text is never substituted.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // Copies the rest of the template. Placeholders left over after the arguments run out stay
        // literal: "%s and %s" with one argument "x" gives "x and %s".
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }


    /**
     * A case-insensitive <i>{@code CharSequence}</i> equality function, equivalent to {@link
     * String#equalsIgnoreCase} for ASCII letters.
     *
     * @param string1 the first string to compare
     * @param string2 the second strings to compare
     * @return {@code true} if both sequences represent the same sequence of characters when ASCII
     *     case is ignored; {@code false} otherwise
     */
    public static boolean equalsIgnoreCase(CharSequence string1, CharSequence string2) {
        // The length is read before the identity check, so a null string1 throws even when string2
        // is also null.
        int length = string1.length();
        if (string1 == string2) {
            return true;
        }
        if (length != string2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c1 = string1.charAt(i);
            char c2 = string2.charAt(i);
            if (c1 == c2) {
                continue;
            }
            // ASCII letters of either case map to 0..25; every other character falls outside
            char aNormalized = (char) ((c1 | ('a' - 'A')) - 'a');
            char bNormalized = (char) ((c2 | ('a' - 'A')) - 'a');
            // Equal normalized values count only if they are letters. '@' and '`' both normalize
            // to 0xFFFF but are not a case pair, so the range test rejects them.
            if (aNormalized != bNormalized || aNormalized >= ('z' - 'a' + 1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the string if it is not {@code null}, or an empty string otherwise.
     */
    public static String nullToEmpty(@Nullable String string) {
        return (string == null) ? "" : string;
    }

    /** Equivalent to {@link String#toLowerCase()} for ASCII letters; other characters stay as they are. */
    public static String toLowerCase(String string) {
        // The same instance is returned when no 'A'..'Z' is present. The copy is made only at the
        // first uppercase letter.
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char current = string.charAt(i);
            if (current >= 'A' && current <= 'Z') {
                char[] chars = string.toCharArray();
                // Continues from i, because the characters before it are already known not to need
                // changing.
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        // XOR 0x20 flips the ASCII case bit: 'A' (0x41) becomes 'a' (0x61).
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    /** Equivalent to {@link String#toUpperCase()} for ASCII letters; other characters stay as they are. */
    public static String toUpperCase(String string) {
        // The same instance is returned when no 'a'..'z' is present. Copying starts at the first
        // lowercase letter.
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char current = string.charAt(i);
            if (current >= 'a' && current <= 'z') {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        // XOR 0x20 clears the case bit here: 'a' (0x61) becomes 'A' (0x41).
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }
}
