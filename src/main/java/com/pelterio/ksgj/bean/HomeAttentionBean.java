/*
 * Wraps a list of device entries, each with a logo, name, rated pressure, temperature, current and
 * switch state as strings and an int id. The getter returns the stored list itself, and the list
 * is null until set.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeAttentionBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String device_logo;
        private String the_rated_pressure;
        private String device_name;
        private String the_temperature;
        /**
         * switch_change is a string, so this class fixes no allowed values for it and never turns
         * it into a boolean.
         */
        private String switch_change;
        private String the_current;
        /**
         * Primitive int: an entry without an id reads 0, which cannot be told apart from a real id
         * of 0.
         */
        private int id;

        public String getThe_rated_pressure() {
            return the_rated_pressure;
        }

        public void setThe_rated_pressure(String the_rated_pressure) {
            this.the_rated_pressure = the_rated_pressure;
        }

        public String getDevice_logo() {
            return device_logo;
        }

        public void setDevice_logo(String device_logo) {
            this.device_logo = device_logo;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getThe_temperature() {
            return the_temperature;
        }

        public void setThe_temperature(String the_temperature) {
            this.the_temperature = the_temperature;
        }

        public String getSwitch_change() {
            return switch_change;
        }

        public void setSwitch_change(String switch_change) {
            this.switch_change = switch_change;
        }

        public String getThe_current() {
            return the_current;
        }

        public void setThe_current(String the_current) {
            this.the_current = the_current;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
