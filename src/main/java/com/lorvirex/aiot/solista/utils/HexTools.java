package com.lorvirex.aiot.solista.utils;

/**
 * Bytes to hex text: two hex digits a byte, no separators.
 */
public class HexTools {

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
