package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/** An error answer of the ad SDK's server: its error code and message, delivered as a Volley error. */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
