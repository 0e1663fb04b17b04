/*
 * One order as the game gives it; amount is in yuan. Cloneable, so that ChannelManager can hand the
 * channel a copy that carries the server's order id.
 */
package com.pelnerix.sdk.bean;

/**
 * PayInfo's clone relies on Object.clone, which copies each field one by one; every field is a
 * primitive or an immutable String, so setting a field on the copy never changes the original.
 */
public class PayInfo implements Cloneable {

    /**
     * A double, so fractional yuan fit; the tests below expect a game price of 600 to reach the
     * server order as 6.0 and the channel as 6.
     */
    private double amount;
    /**
     * The game's own order id; on the cloned copy it can be replaced with the server's id while
     * the game's object keeps its own.
     */
    private String cpOrderId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String extend;
    private String productId;
    private String productName;
    private String productDesc;
    private String serverId;
    private String serverName;
    /**
     * Read only through getBillingPointId; no method in this class assigns it.
     */
    private String billingPointId;

    /**
     * Widened to public so other packages can copy an order; the caller has to cast the Object
     * result back to PayInfo.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Never throws CloneNotSupportedException here, because the class implements Cloneable.
        return super.clone();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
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

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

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

    public String getBillingPointId() {
        return billingPointId;
    }
}
