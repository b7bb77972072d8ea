package com.talratra.guang.base.net;

/** Base of the ad SDK's server answer beans: the server's code and whether the request succeeded. */
public class BaseModel {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
