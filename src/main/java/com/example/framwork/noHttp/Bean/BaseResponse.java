package com.example.framwork.noHttp.Bean;

/**
 * Base of typed answers that ProRequest fills from the whole envelope: its code and msg.
 */
public class BaseResponse {
    public int code;
    public String msg;
}
