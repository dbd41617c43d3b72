/*
 * Holds three text values: a start date, an end date and a festival name. None of them is parsed
 * or validated.
 */
package com.pelterio.ksgj.bean;

public class LoGoBean {

    private String end_date;
    private String festival_name;
    private String start_date;

    /**
     * The getters and setters use camelCase names while the fields are snake_case, so the accessor
     * name and the field name differ for each of the three values.
     */
    public String getEndDate() {
        return end_date;
    }

    public void setEndDate(String end_date) {
        this.end_date = end_date;
    }

    public String getFestivalName() {
        return festival_name;
    }

    public void setFestivalName(String festival_name) {
        this.festival_name = festival_name;
    }

    public String getStartDate() {
        return start_date;
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }
}
