/*
 * Read-only Gson model of one contact's details; user_name keeps the JSON key's spelling, and
 * absent keys stay null.
 */
package com.pelterio.ksgj.bean;

public class ContactUserBean {
    private String user_name;
    private String mobile;
    private String company;
    private String name;

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getName() {
        return name;
    }
}
