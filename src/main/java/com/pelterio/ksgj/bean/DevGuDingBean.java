/*
 * Carries a device specification: measurement, rated power, current and voltage, weight and two
 * dates, plus two lists named use and draw whose entries are UseBean records. The bean is mutable
 * and its list getters return the stored references, so a caller who edits a returned list edits
 * this object.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DevGuDingBean {

    private String measure;
    /**
     * Every specification value is a raw String, so units and number parsing are left to readers,
     * and a value never set stays null rather than empty.
     */
    private String rated_power;
    private String release_date;
    private String rated_current;
    private String weight;
    private String rated_voltage;
    private String pro_date;
    /**
     * use and draw are separate lists of the same element type and are null until their setters
     * run.
     */
    private List<UseBean> use;
    private List<UseBean> draw;

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getRated_power() {
        return rated_power;
    }

    public void setRated_power(String rated_power) {
        this.rated_power = rated_power;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getRated_current() {
        return rated_current;
    }

    public void setRated_current(String rated_current) {
        this.rated_current = rated_current;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRated_voltage() {
        return rated_voltage;
    }

    public void setRated_voltage(String rated_voltage) {
        this.rated_voltage = rated_voltage;
    }

    public String getPro_date() {
        return pro_date;
    }

    public void setPro_date(String pro_date) {
        this.pro_date = pro_date;
    }

    public List<UseBean> getUse() {
        return use;
    }

    public void setUse(List<UseBean> use) {
        this.use = use;
    }

    public List<UseBean> getDraw() {
        return draw;
    }

    public void setDraw(List<UseBean> draw) {
        this.draw = draw;
    }

    /**
     * Entry type shared by use and draw: a name and link as strings plus an integer document id.
     */
    public static class UseBean {

        private String name;
        private String link;
        /**
         * Primitive int, so an entry without an id reads 0.
         */
        private int documentId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getDocumentId() {
            return documentId;
        }

        public void setDocumentId(int documentId) {
            this.documentId = documentId;
        }
    }
}
