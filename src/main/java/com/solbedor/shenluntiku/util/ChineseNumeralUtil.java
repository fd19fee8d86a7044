/*
 * Maps 0-9 straight to a digit and 10-99 to tens, "十" and ones; any other value comes back in
 * Arabic digits.
 */
package com.solbedor.shenluntiku.util;

/**
 * Writes a number (0-99) in Chinese, as in "第十二题".
 */
public class ChineseNumeralUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String toChineseNumeral(int number) {
        if (number >= 0 && number < 10) {
            return DIGITS[number];
        }
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        int tens = number / 10, ones = number % 10;
        // A leading "一" is dropped for 10-19 and a zero ones digit is left out: 12 gives "十二", 20
        // gives "二十", 35 gives "三十五".
        return (tens > 1 ? DIGITS[tens] : "") + "十" + (ones > 0 ? DIGITS[ones] : "");
    }
}
