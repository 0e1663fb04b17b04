/*
 * One role report from the game; roleType is 1 after creation, 2 on entering the game and 3 after
 * a level-up.
 */
package com.pelnerix.sdk.bean;

/**
 * A plain holder with no checks; unset reference fields stay null and unset numbers stay 0.
 */
public class RoleInfo {

    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Text, unlike roleType and vipLevel, so the level passes on as the game wrote it, e.g. "3".
     */
    private String roleLevel;
    /**
     * A primitive int, so a report whose type was never set reads 0, which is none of the three
     * report kinds.
     */
    private int roleType;
    private String power;
    /**
     * A long, so values beyond the int range fit; 0 when not set. The test role uses 1700000000.
     */
    private long roleCreateTime;
    /**
     * The tests give each report its own update time, so the channel and the server can tell the
     * reports apart.
     */
    private long roleUpdateTime;
    /**
     * An int that reads 0 both when it is unset and for a real zero balance; the same holds for
     * vipLevel.
     */
    private int balance;
    private String partyName;
    private int vipLevel;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public long getRoleUpdateTime() {
        return roleUpdateTime;
    }

    public void setRoleUpdateTime(long roleUpdateTime) {
        this.roleUpdateTime = roleUpdateTime;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
