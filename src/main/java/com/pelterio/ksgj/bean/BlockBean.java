/*
 * Plain Gson model in which every field is a String, so numbers such as value or percent must be
 * parsed by the reader, and a missing key leaves the field null.
 */
package com.pelterio.ksgj.bean;

/** One named block (stone level bar, count tile): Strings as the server sends them. */
public class BlockBean {
    private String name;
    private String value;
    private String ratio;
    /**
     * The underscore matches the JSON key, since Gson maps fields by their names.
     */
    private String stone_value;
    private String unit;
    private String weight;
    private String percent;
    private String percentSum;
    private String percentNum;

    public String getName() {
        return name;
    }

    /**
     * Only name and value have setters, which lets code fill in blocks locally.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRatio() {
        return ratio;
    }

    public String getStone_value() {
        return stone_value;
    }

    public String getUnit() {
        return unit;
    }

    public String getWeight() {
        return weight;
    }

    public String getPercent() {
        return percent;
    }

    public String getPercentSum() {
        return percentSum;
    }

    public String getPercentNum() {
        return percentNum;
    }
}
