package com.dallelin.serlinkclient.util;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input helpers: the trimmed text of an edit box, and checks of phone numbers and passwords.
 */
public class RegexUtil {

    public static String textToString(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /** Password of 6-12 letters and digits. */
    public static boolean IsPassWord12(String password) {
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,12}$", password);
    }
}
