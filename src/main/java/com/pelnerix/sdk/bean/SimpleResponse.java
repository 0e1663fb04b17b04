/*
 * The SDK server's reply envelope: err_code 0 for success, err_msg otherwise, and data as JSON
 * text that the callers parse themselves.
 */
package com.pelnerix.sdk.bean;

public class SimpleResponse {

    private int err_code;
    private String err_msg;
    private String data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public String getData() {
        return data;
    }
}
