package com.obdatra.benben.utils;

import java.util.regex.Pattern;

/**
 * Format checks of what a user types: a mainland mobile number, a password, an ID card number.
 */
public class InputCheckUtil {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern LETTER_DIGIT = Pattern.compile("^[A-Za-z0-9]{6,12}$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    /** An 11-digit mobile number starting with 13 to 19. */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 6 to 12 letters or digits. */
    public static boolean isLetterDigit(String pwd) {
        return pwd != null && LETTER_DIGIT.matcher(pwd).matches();
    }

    /** A resident ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean checkIdCard(String id) {
        return id != null && ID_CARD.matcher(id).matches();
    }
}
