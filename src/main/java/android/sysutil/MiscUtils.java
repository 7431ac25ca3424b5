/*
 * Helpers for parsing a decimal or 0x-prefixed hex string, and for naming the caller's file and
 * line in log messages.
 */
package android.sysutil;

public class MiscUtils
{
    public static int parseHexNumber(String val)
    {
        int base = 10;
        int result = 0;
        // Null or empty input gives 0, "0x1F" gives 31 and "12" gives 12. Non-numeric or
        // whitespace-only text throws NumberFormatException.
        if ((val == null) || (val.length() == 0))
        {
            return result;
        }

        val = val.trim();

        if ((val.startsWith("0x")) || (val.startsWith("0X")))
        {
            base = 16;
            val = val.substring(2);
        }

        result = Integer.parseInt(val, base);

        return result;
    }

    public static String getCallerLocation()
    {
        // Index 1 is the method that called getCallerLocation.
        StackTraceElement here = (new Throwable()).getStackTrace()[1];
        return " File:" + here.getFileName() + ", Line:" + here.getLineNumber();
    }
}
