package com.example.framwork.noHttp.Bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server's answer envelope {"code":..,"msg":..,"data":..}, with the data kept as JSON text.
 */
public class BaseResponseBean {
    private final int code;
    private final String msg;
    private final String data;

    public BaseResponseBean(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** Reads an envelope; a body that is not a JSON object throws. A missing code reads as -1. */
    public static BaseResponseBean parse(String body) {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        JsonElement code = o.get("code");
        return new BaseResponseBean(code == null || code.isJsonNull() ? -1 : code.getAsInt(),
                text(o.get("msg")), text(o.get("data")));
    }

    /** null for null/absent, a string's own text, anything else as JSON text (a number's digits). */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** 1 means success. */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The data field as JSON text: an object or array as JSON, a string or number as its text. */
    public String getData() {
        return data;
    }
}
