/*
 * Parses decimal integer text; null or non-numeric input throws NumberFormatException.
 */
package com.brabevel.wangcai.Utils;

public class MatchUtils {

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }
}
