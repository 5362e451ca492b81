/*
 * String helpers: a null-or-empty check and a parser for one fixed date-time format.
 */
package tsou.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HelpClass {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** "yyyy-MM-dd HH:mm:ss",格式不对时返回 null */
    public static Date getDateByString(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
