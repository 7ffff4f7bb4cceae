package com.example.framwork.base;

import com.example.framwork.noHttp.Bean.BaseResponse;

/**
 * A whole envelope read by ProRequest, with its data typed as T.
 */
public class GeneralTypeResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
