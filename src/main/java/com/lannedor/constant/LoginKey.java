/*
 * String keys for the JSON objects that MainActivity sends back to the game as SDK results. In the
 * shown code only SDK_CODE, SDK_MSG, SDK_OPENID, SDK_TOKEN and SDK_EXTEND are written. The values
 * are what the receiver must look up, so a change here changes the message format.
 */
package com.lannedor.constant;

public class LoginKey
{
    public static final String  SDK_CODE    =  "sdk_code";
    public static final String  SDK_MSG     = "sdk_msg";
    public static final String  SDK_PLATFORM = "sdk_platform";
    public static final String  SDK_CHANNELID = "sdk_channelid";
    public static final String  SDK_CHANNELUID= "sdk_channeluid";
    public static final String  SDK_CHANNELUSERNAME= "sdk_channelusername";
    public static final String  SDK_TOKEN = "sdk_token";
    public static final String  SDK_EXT = "sdk_ext";
    /**
     * Login success puts the SDK user's uid under this key, not under SDK_CHANNELUID.
     */
    public static final String  SDK_OPENID = "sdk_openid";
    public static final String  SDK_AREA = "sdk_area";
    public static final String  SDK_SEX = "sdk_sex";
    public static final String  SDK_USERNAME = "sdk_username";
    public static final String  SDK_NICK = "sdk_nick";
    public static final String  SDK_AVATAR = "sdk_avatar";
    public static final String  SDK_EXTEND = "sdk_extend";
    public static final String  SDK_PAY_TOKEN = "sdk_pay_token";

}
