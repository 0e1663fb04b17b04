/*
 * Stand-in for the channel SDK's role report; infoType is 0 after creation, 1 on entering the game
 * and 2 after a level-up.
 */
package com.pgame.sdkall.entity;

public class RoleInfos {

    private String roleName;
    private String roleLevel;
    private String roleId;
    private String serverId;
    private String serverName;
    private String balance;
    private int infoType;
    private String vip;
    private String createRoleTime;
    private String roleUpLevelTime;
    private String partyName;
    private String fightPower;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public String getRoleUpLevelTime() {
        return roleUpLevelTime;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setFightPower(String fightPower) {
        this.fightPower = fightPower;
    }
}
