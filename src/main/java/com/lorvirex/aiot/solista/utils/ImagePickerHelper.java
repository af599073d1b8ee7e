package com.lorvirex.aiot.solista.utils;

/**
 * The album picker's settings: several images or one, and how many at most.
 */
public class ImagePickerHelper {
    private static boolean multiMode;
    private static int limit;

    public static void setMultiMode(boolean multi) {
        multiMode = multi;
    }

    public static void setImagePickerLimit(int max) {
        limit = max;
    }
}
