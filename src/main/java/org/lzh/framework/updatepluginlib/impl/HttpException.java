package org.lzh.framework.updatepluginlib.impl;

/**
 * The update flow's error for an HTTP answer outside 2xx (HttpUrlFetcher, DefaultServiceClass).
 */
public class HttpException extends RuntimeException {

    public HttpException(int code, String message) {
        super(code + " " + message);
    }
}
