/*
 * Holds one stock entry: a warehouse name, a stone name, the current stock, upper and lower limits
 * with their warning values, and an int show status. All quantity and limit values are Strings, so
 * comparing stock against the limits needs parsing by the caller. Nothing here compares them or
 * sets show_status.
 */
package com.pelterio.ksgj.bean;

public class OldStockBean {

    private String warehouse_name;
    private String stone_name;
    /**
     * stone_stock and the four limit fields are not numeric. A plain String comparison orders "9"
     * after "10" because it compares characters, so parse before comparing quantities.
     */
    private String stone_stock;
    private String max_stone_stock;
    private String max_stone_stock_warning;
    private String min_stone_stock;
    private String min_stone_stock_warning;
    /**
     * show_status is an int code that defaults to 0 when unset, and its values are not interpreted
     * in this class.
     */
    private int show_status;

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getStone_name() {
        return stone_name;
    }

    public void setStone_name(String stone_name) {
        this.stone_name = stone_name;
    }

    public String getStone_stock() {
        return stone_stock;
    }

    public void setStone_stock(String stone_stock) {
        this.stone_stock = stone_stock;
    }

    public String getMax_stone_stock() {
        return max_stone_stock;
    }

    public void setMax_stone_stock(String max_stone_stock) {
        this.max_stone_stock = max_stone_stock;
    }

    public String getMax_stone_stock_warning() {
        return max_stone_stock_warning;
    }

    public void setMax_stone_stock_warning(String max_stone_stock_warning) {
        this.max_stone_stock_warning = max_stone_stock_warning;
    }

    public String getMin_stone_stock() {
        return min_stone_stock;
    }

    public void setMin_stone_stock(String min_stone_stock) {
        this.min_stone_stock = min_stone_stock;
    }

    public String getMin_stone_stock_warning() {
        return min_stone_stock_warning;
    }

    public void setMin_stone_stock_warning(String min_stone_stock_warning) {
        this.min_stone_stock_warning = min_stone_stock_warning;
    }

    public int getShow_status() {
        return show_status;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }
}
