/*
 * The user that a channel reports after its own login; ChannelManager sends it to the SDK server.
 */
package com.pelnerix.sdk.bean;

/**
 * Five text fields with no checks or defaults; all of them start null until a setter runs.
 */
public class UserInfo {

    private String userName;
    private String userId;
    /**
     * This class gives ext, ext2 and ext3 no fixed meaning and does nothing with them beyond
     * storing them.
     */
    private String ext;
    private String ext2;
    private String ext3;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
}
