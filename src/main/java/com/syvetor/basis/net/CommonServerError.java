/*
 * Carries the server's error details on a Volley error so that error listeners can read them. The
 * fields are filled by setters after construction and start at 0 or null.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/** An error answer of the app's server: HTTP-level status, its error code and message, the raw answer. */
public class CommonServerError extends VolleyError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Falls back to the constructor's detail string when setMessage was never called or was
        // given null.
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
