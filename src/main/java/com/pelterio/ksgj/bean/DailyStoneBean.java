/*
 * Plain holder of a name and a quantity; proNum is a String, so callers must parse it before doing
 * arithmetic, and it stays null until set.
 */
package com.pelterio.ksgj.bean;

public class DailyStoneBean {

    private String name;
    private String proNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProNum() {
        return proNum;
    }

    public void setProNum(String proNum) {
        this.proNum = proNum;
    }
}
