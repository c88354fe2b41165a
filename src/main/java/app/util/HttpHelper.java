package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import java.io.PrintStream;

import app.handlers.SessionManager;
import brivemex.geststudenthecm.MyCurriculum;

/**
 * The small steps the screens repeat: URL and label building, HTTP timeouts, error toasts and the
 * return to login when the connection is lost.
 */
public class HttpHelper {

    /** Joins a base URL and a page name. */
    public static String concat(String base, String page) {
        // This is plain string concatenation. A null part becomes the text "null", and no slash is
        // added between the parts.
        return base + page;
    }

    /** Starts a builder with the given text; callers append the rest. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /** Connection and socket timeouts, in milliseconds, for a DefaultHttpClient. */
    public static BasicHttpParams createParams(int connectionTimeout, int socketTimeout) {
        BasicHttpParams params = new BasicHttpParams();
        // In Apache HttpClient, zero means no timeout for either value.
        HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
        HttpConnectionParams.setSoTimeout(params, socketTimeout);
        return params;
    }

    /** Toasts the message in the builder followed by the exception, on the main thread (stream readers call it from their background threads). */
    public static void showError(final Exception e, final StringBuilder message, final Context context, final int duration) {
        Runnable toast = new Runnable() {
            public void run() {
                // The exception text is appended to the caller's builder itself when the toast
                // runs, so a reused builder keeps earlier text.
                Toast.makeText(context, message.append(e.toString()).toString(), duration).show();
            }
        };
        // A Toast needs a looper thread. On the main thread it shows at once; otherwise it is
        // posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    /** Ends the session, tells the user why and opens the given screen (the login screen). */
    public static void redirect(SessionManager sessionManager, Context context, String message, int duration,
                                Context from, Class<?> target) {
        sessionManager.logout();
        Toast.makeText(context, message, duration).show();
        from.startActivity(new Intent(from, target));
    }

    /** Prints the server result; true when it equals the given value (the "" of a failed request). */
    public static boolean checkResult(String prefix, String result, PrintStream out, String failed) {
        out.println(prefix + result);
        // result must not be null. It is printed first, then compared.
        return result.equals(failed);
    }

    /** A button label: the string resource, then the separator, then the number ("Semestre 1"). */
    public static String buildLabel(Context context, int resId, StringBuilder builder, String separator, int number) {
        // The builder is appended to, so pass an empty one. The resource "Semestre", separator " "
        // and number 1 give "Semestre 1".
        return builder.append(context.getString(resId)).append(separator).append(number).toString();
    }

    /** Stores the curriculum's year under the key and starts the builder of the semester id. */
    public static StringBuilder putExtra(MyCurriculum curriculum, Intent intent, String key, String start) {
        intent.putExtra(key, MyCurriculum.getAnnee(curriculum));
        return new StringBuilder().append(start);
    }

    /** Date parts with their separators, e.g. "0" + day + "/0" + month + "/"; callers append the year. */
    public static StringBuilder joinParts(String dayPrefix, int day, String monthPrefix, int month, String suffix) {
        // With prefixes "0" and "/0" and suffix "/", day 5 and month 3 give "05/03/".
        return new StringBuilder().append(dayPrefix).append(day).append(monthPrefix).append(month).append(suffix);
    }
}
