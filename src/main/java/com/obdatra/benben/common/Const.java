package com.obdatra.benben.common;

public class Const {
    /** The city of the last location fix. */
    public static String city;
}
