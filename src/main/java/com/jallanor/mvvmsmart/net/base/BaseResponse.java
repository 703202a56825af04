package com.jallanor.mvvmsmart.net.base;

/**
 * The server's envelope: a code, its message and the data. {@link #SUCCESS} marks a success;
 * {@link #NOT_SIGNED_IN} answers a member request without a valid token.
 */
public class BaseResponse<T> {
    /**
     * Compared with the body's code field, not with the HTTP status.
     */
    public static final int SUCCESS = 200;
    public static final int NOT_SIGNED_IN = 401;

    /**
     * Gson fills these fields through reflection; there are no setters.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
