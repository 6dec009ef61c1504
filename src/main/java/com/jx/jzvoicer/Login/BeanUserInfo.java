/*
 * Process-wide singleton holding the logged-in user's fields. It has plain getters and setters
 * plus setUserData, which fills the account fields from one JSON result and then raises the
 * refresh flag that pollers wait on.
 */
package com.jx.jzvoicer.Login;

/**
 * 当前登录用户（只在内存中）。登录、支付和个人页在不同线程读写并轮询这些值，所以都是 volatile。
 * permissions：1 会员，0 免费；p_type：3 永久会员。
 */
public class BeanUserInfo {
    private static final BeanUserInfo instance = new BeanUserInfo();
    /**
     * Set from ANDROID_ID at app start, not from the server.
     */
    private volatile String m_id;
    private volatile String u_id;
    private volatile String app_u_id;
    private volatile String u_name;
    private volatile String head_portrait;
    private volatile int permissions;
    private volatile int p_type;
    private volatile String package_validity;
    /**
     * Never cleared here, so a poller has to reset it with setIs_refreshData(false) before it can
     * wait for the next refresh.
     */
    private volatile boolean is_refreshData;
    /**
     * A successful setUserData leaves this untouched, so an old message can still be read
     * afterwards.
     */
    private volatile String errorMsg;
    private volatile String userResponseData;

    private BeanUserInfo() {
    }

    public static BeanUserInfo getInstance() {
        return instance;
    }

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getApp_u_id() {
        return app_u_id;
    }

    public void setApp_u_id(String app_u_id) {
        this.app_u_id = app_u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public String getPackage_validity() {
        return package_validity;
    }

    public void setPackage_validity(String package_validity) {
        this.package_validity = package_validity;
    }

    public boolean isIs_refreshData() {
        return is_refreshData;
    }

    public void setIs_refreshData(boolean is_refreshData) {
        this.is_refreshData = is_refreshData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getUserResponseData() {
        return userResponseData;
    }

    public void setUserResponseData(String userResponseData) {
        this.userResponseData = userResponseData;
    }

    /**
     * 用户数据接口的 result：填入用户信息，最后置刷新标志，轮询的一方据此认为数据已到
     */
    public void setUserData(org.json.JSONObject result) throws org.json.JSONException {
        // getString throws JSONException when u_id, app_u_id or head_portrait is missing. Fields
        // assigned before that point keep their new values, and the flag stays unset.
        u_id = result.getString("u_id");
        app_u_id = result.getString("app_u_id");
        // opt reads default to empty text or 0, so a missing permissions value reads as the free
        // tier.
        u_name = result.optString("u_name");
        head_portrait = result.getString("head_portrait");
        permissions = result.optInt("permissions");
        p_type = result.optInt("p_type");
        package_validity = result.optString("package_validity");
        // Written last, so a reader that sees true through this volatile write also sees every
        // field set above.
        is_refreshData = true;
    }
}
