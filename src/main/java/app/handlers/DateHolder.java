/*
 * Holds a process-wide Date and a French-locale day/month/year formatter as static fields, set up
 * once when the class loads.
 */
package app.handlers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateHolder {
    /**
     * Captured once at class load, so it does not advance while the process runs.
     */
    public static Date now = new Date();
    public static DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
    public static boolean initialized;

    static  {
        Integer.valueOf(0);
        dateFormat.format(now);
        initialized = true;
        new HashMap<>();
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
