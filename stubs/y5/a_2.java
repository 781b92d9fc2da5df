/*
 * Stand-in for the Play Billing library's internal log and answer helper (the library's shrunk
 * package y5): e() logs a step, f() a warning, a() reads the response code of the store's answer,
 * d() its debug message.
 */
package y5;

import android.os.Bundle;
import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static int a(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE", 6);
    }

    public static String d(Bundle answer, String tag) {
        if (answer == null) {
            f(tag, "Unexpected null bundle received!");
            return "";
        }
        String message = answer.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }
}
