/*
 * Reports a server request's result as either typed data or a numeric code plus a message.
 */
package com.pelnerix.sdk.inf;

public interface U1693RequestCallback<T> {

    void onSuccess(T data);

    void onFailure(int code,String message);
}
