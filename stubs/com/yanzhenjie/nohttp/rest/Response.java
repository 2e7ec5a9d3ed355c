// Stand-in for NoHttp's Response: the parsed body of a finished request, or the failure.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** The body (a UTF-8 String, or a Bitmap for an image request); null when the request failed. */
    public T get() {
        return result;
    }

    boolean isSucceed() {
        return exception == null;
    }
}
