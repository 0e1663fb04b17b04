/*
 * Reports one result: a typed success value or a failure message.
 */
package com.pelnerix.sdk.inf;

public interface U1693Callback<T> {

    void onSuccess(T data);

    void onFailure(String message);
}
