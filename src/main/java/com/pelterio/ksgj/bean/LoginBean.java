/*
 * Holds the login reply: user token, identity, contact, role and factory fields, all read-only
 * through getters.
 */
package com.pelterio.ksgj.bean;

public class LoginBean {
    /**
     * status is a string, so any check on it compares text, not numbers.
     */
    private String status;
    private String mobile;
    private String user_token;
    /**
     * user_id is the only int field, so it reads 0 rather than null when never set.
     */
    private int user_id;
    private String user_name;
    private String user_phone;
    private String user_icon;
    private String role_name;
    /**
     * factory and factory_name are separate fields; factory_name is not derived from factory.
     */
    private String factory;
    private String factory_name;
    /**
     * register_company_name and purpose stand alone and are read back as stored.
     */
    private String register_company_name;
    private String purpose;

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_token() {
        return user_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public String getRegister_company_name() {
        return register_company_name;
    }

    public String getPurpose() {
        return purpose;
    }
}
