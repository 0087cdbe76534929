/*
 * Carries the logged-in user as the login answer gives it: account and names, the supplier the
 * user belongs to, the chat identity and the session token. Nothing in the class sets the fields;
 * they are read through getters only.
 */
package net.velrotia.supplier.bean;

/**
 * The logged-in supplier user, as the login answer carries it.
 */
public class Login {
    private long id;
    private String loginName;
    private boolean initPass;
    private String realName;
    private String yzm;
    /**
     * Kept as the string the answer gives; this class parses no date.
     */
    private String loginDate;
    private boolean master;
    private long supplierId;
    private String supplierName;
    private String supplierShortName;
    private String hornBizUsername;
    private String imNickname;
    private String imAvatar;
    private String token;

    public long getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public boolean isInitPass() {
        return initPass;
    }

    public String getRealName() {
        return realName;
    }

    public String getYzm() {
        return yzm;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public boolean isMaster() {
        return master;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierShortName() {
        return supplierShortName;
    }

    public String getHornBizUsername() {
        return hornBizUsername;
    }

    public String getImNickname() {
        return imNickname;
    }

    public String getImAvatar() {
        return imAvatar;
    }

    public String getToken() {
        return token;
    }
}
