package com.obdatra.benben.utils;

import java.math.BigDecimal;

/**
 * Comparisons of amounts given as text.
 */
public class ArithmeticUtils {

    /**
     * Whether v1 is greater than v2; text that is no number throws.
     */
    public static boolean compare(String v1, String v2) {
        return new BigDecimal(v1.trim()).compareTo(new BigDecimal(v2.trim())) > 0;
    }
}
