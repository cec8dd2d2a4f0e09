/*
 * Logging entry points d and e have empty bodies, so no message is output.
 */
package com.dallelin.serlinkclient.util;

public class LoggerUtils {
    private static boolean isOpen=true;

    public static void d(String TAC, String s) {
    }

    public static void e(String tag, String message) {
    }
}
