/*
 * Adds one public String field, data, to the members of BaseResponse.
 */
package com.obdatra.benben.ui.mine.bean;

import com.example.framwork.noHttp.Bean.BaseResponse;

public class TestResponse extends BaseResponse {
    public String data;
}
