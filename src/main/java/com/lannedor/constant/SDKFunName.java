/*
 * Function names that the game passes to MainActivity.CallSDKFunc, plus the two keys every JSON
 * reply carries. The dispatcher compares names with a string switch, so each value must match the
 * caller's text exactly, including its case. Note the mixed styles: "hideSplash",
 * "SDK_HIDEAGEVIEW" and "LOG_EVENT" differ from the "SDK..." pattern.
 */
package com.lannedor.constant;

public class SDKFunName {
    /**
     * Key for the result code in replies: 0 for success and 1 for failure or cancel in
     * MainActivity's callbacks.
     */
    public static final String SDK_FUNCODEKEY = "code";
    /**
     * Key naming which request a reply answers, so one callback on the game side can route all
     * results.
     */
    public static final String SDK_FUNNAMEKEY = "funName";// 方法名
    public static final String SDK_INIT = "SDKInit";
    public static final String SDK_LOGIN = "SDKLogin";
    public static final String SDK_INSIDELOGIN = "SDKInsideLogin";// 内部登录
    public static final String SDK_LOGOUT_LISTENER = "SDKLogoutListener";
    /**
     * Sent only as a reply name, when the exit flow reports that it has no UI of its own; it is
     * not dispatched as a request.
     */
    public static final String SDK_NOUIEXIT = "SDKNoUiExit"; // 退出
    public static final String SDK_LOGOUT = "SDKLogout";
    public static final String SDK_PAY = "SDKPay";
    public static final String SDK_EXIT = "SDKExit";
    public static final String SDK_BIRTHDAY = "SDKBirthday";
    public static final String SDK_HIDESPLASH = "hideSplash";
    public static final String SDK_ROLE_LOG = "SDKRoleLog";
    public static final String SDK_ROLE_CREATE = "SDKRoleCreate";// 角色创建
    public static final String SDK_ROLE_LOGIN = "SDKRoleLogin";// 角色登录
    public static final String SDK_ROLE_LVUP = "SDKRoleLvUp";// 角色升级
    public static final String SDK_ROLE_EXIT = "SDKRoleExit";
    public static final String SDK_SWITCH_LOGIN = "SDKSwitchLogin";
    public static final String SDK_REAL_AUTH = "SDKRealAuth";
    public static final String SDK_SHOWPRIVACE = "SDKShowPrivace";
    public static final String SDK_HIDE_AGE_VIEW = "SDK_HIDEAGEVIEW";
    public static final String LOG_EVENT = "LOG_EVENT";
    public static final String JOIN_QQ = "JOINQQ";

    public static final String SDK_SHOW_GAME_CENTER = "SDK_SHOWGAMECENTER";
    /**
     * loadAd
     */

    public static final String SDK_LOADAD = "SDKLoadAd";
    /**
     * The ad names are accepted by the dispatcher but end without any SDK call or reply.
     */
    public static final String SDK_LOADAD_INTER = "SDKLoadAdInter";
    public static final String SDK_LOADAD_BANNER = "SDKLoadAdBanner";
    public static final String SDK_LOADAD_NATIVE = "SDKLoadAdNative";
}
