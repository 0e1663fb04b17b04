/*
 * Stand-in for the channel SDK's sign-in result.
 */
package com.pgame.sdkall.entity;

public class CallbackInfo {

    public String userId;
    public String timestamp;
    public String sign;
    public String platformId;
}
