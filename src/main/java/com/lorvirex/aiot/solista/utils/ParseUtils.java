package com.lorvirex.aiot.solista.utils;

/**
 * Tells an email account from a phone number.
 */
public class ParseUtils {

    public static boolean isEmail(String str) {
        return str != null && str.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
