// Stand-in for AMap's track service SDK (not served; its service is AMap's server): what every answer has.
package com.amap.api.track.query.model;

/** Outcome of a query: error code SUCCESS, or a failure with a short message and a detail. */
public class BaseResponse {
    public static final int SUCCESS = 0;
    public static final int INVALID_PARAMS = 1;
    public static final int NOT_FOUND = 2;
    public static final int ALREADY_EXISTS = 3;
    private static final String[] MESSAGES = {"OK", "INVALID_PARAMS", "NOT_FOUND", "ALREADY_EXISTS"};

    private final int errorCode;
    private final String errorDetail;

    public BaseResponse(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return MESSAGES[errorCode];
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
