/*
 * Holds a person's id, user_name, name and mobile, plus sortLetters, the one field with a setter.
 */
package com.pelterio.ksgj.bean;

public class SortModel {
    private int user_id;
    private String user_name;
    private String name;
    private String mobile;
    /**
     * sortLetters starts null and changes only through setSortLetters, so it must be set before
     * any sort that reads it.
     */
    private String sortLetters;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
