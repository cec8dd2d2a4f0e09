package com.dallelin.serlinkclient.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names (pinyin4j), for the A–Z station lists and the initials search.
 */
public class PinyinUtils {

    /** Full pinyin, lower case without tones, e.g. "北京站" → "beijingzhan"; other characters are kept. */
    public static String getPingYin(String inputString) {
        StringBuilder output = new StringBuilder();
        for (char c : inputString.trim().toCharArray()) {
            String[] pinyin = toPinyin(c);
            output.append(pinyin != null ? pinyin[0] : String.valueOf(c));
        }
        return output.toString();
    }

    /** First letter of each character's pinyin, e.g. "北京站" → "bjz"; other characters are kept. */
    public static String getFirstSpell(String chinese) {
        StringBuilder output = new StringBuilder();
        for (char c : chinese.trim().toCharArray()) {
            String[] pinyin = toPinyin(c);
            output.append(pinyin != null ? pinyin[0].charAt(0) : c);
        }
        return output.toString();
    }

    /** The readings of a Chinese character, or null for any other character. */
    private static String[] toPinyin(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return pinyin != null && pinyin.length > 0 ? pinyin : null;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
