package com.example.framwork.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on number texts (amounts, distances).
 */
public class ArithUtils {

    /**
     * The number rounded half-up to 2 decimals, sign kept: "12.5" gives "12.50", "-3" gives
     * "-3.00". Null, empty or non-numeric text gives "".
     */
    public static String saveSecond(String num) {
        if (StringUtils.isEmpty(num)) {
            return "";
        }
        try {
            return new BigDecimal(num.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String saveSecond(int num) {
        return saveSecond(String.valueOf(num));
    }

    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    /** a / b rounded half-up to scale decimals. */
    public static String div(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
