package com.dallelin.serlinkclient.wedgit;

public class TypeConversionUtil {
    /**
     * String型转换成int型
     *
     * @param str String字符串
     * @return int
     */
    public static int stringToInt(String str) {
        int i = 0;
        try {
            //"--"按0处理
            if ("--".equals(str)) {
                str = "0";
            }
            // Decimal text such as "3.5" fails parseInt and returns 0.
            i = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    /**
     * String型转换成float型
     *
     * @param str String字符串
     * @return float
     */
    public static float stringToFloat(String str) {
        float f = 0f;
        try {
            //"--"按0处理
            if ("--".equals(str)) {
                str = "0";
            }
            f = Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    /**
     * String型转换成double型
     *
     * @param str String字符串
     * @return double
     */
    public static double stringToDouble(String str) {
        double d = 0;
        try {
            //"--"按0处理
            if ("--".equals(str)) {
                str = "0";
            }
            d = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 将String型数据长部分以"…"显示
     *
     * @param str          原字符串
     * @param totalLength  超过该长度时截取
     * @param removeLength 截取后保留的长度
     * @return 处理后的字符串
     */
    public static String processLongStr(String str, int totalLength, int removeLength) {
        // For example, ("abcdefgh", 5, 3) gives "abc…". removeLength must not exceed the string
        // length, and str must be non-null.
        if (str.length() > totalLength) {
            str = str.substring(0, removeLength) + "…";
        }

        return str;
    }
}
