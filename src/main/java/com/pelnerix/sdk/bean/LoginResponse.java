/*
 * The session that the SDK server hands back at login: uid, token and the extend value (dg_id).
 */
package com.pelnerix.sdk.bean;

public class LoginResponse {

    private String token;
    private String uid;
    private String extend;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
