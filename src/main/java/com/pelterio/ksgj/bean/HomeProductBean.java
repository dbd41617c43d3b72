/*
 * Summary holding two time strings and two lists: valueList entries each carry two name/value
 * pairs, and classList entries carry a status plus two key/value pairs, one prefixed run and one
 * prefixed line. Every field is a string or a list of beans, nothing is parsed or validated, and
 * lists are null until set and returned by reference.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class HomeProductBean {

    /**
     * runTime and countTime are independent strings; nothing here requires runTime to be at most
     * countTime or fixes their unit.
     */
    private String runTime;
    private String countTime;
    private List<ValueListBean> valueList;
    private List<ClassListBean> classList;

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getCountTime() {
        return countTime;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public List<ValueListBean> getValueList() {
        return valueList;
    }

    public void setValueList(List<ValueListBean> valueList) {
        this.valueList = valueList;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public static class ValueListBean {

        /**
         * Each entry holds two pairs, nameOne/valueOne and name/value, which the class keeps apart
         * and never links.
         */
        private String nameOne;
        private String valueOne;
        private String name;
        private String value;

        public String getValueOne() {
            return valueOne;
        }

        public void setValueOne(String valueOne) {
            this.valueOne = valueOne;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameOne() {
            return nameOne;
        }

        public void setNameOne(String nameOne) {
            this.nameOne = nameOne;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class ClassListBean {

        /**
         * runKey/runValue and lineKey/lineValue form two separate key/value pairs; nothing checks
         * that a key has a value.
         */
        private String runValue;
        private String runKey;
        private String lineKey;
        /**
         * status is free text here; no set of allowed values is defined.
         */
        private String status;
        private String lineValue;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLineKey() {
            return lineKey;
        }

        public void setLineKey(String lineKey) {
            this.lineKey = lineKey;
        }

        public String getLineValue() {
            return lineValue;
        }

        public void setLineValue(String lineValue) {
            this.lineValue = lineValue;
        }

        public String getRunKey() {
            return runKey;
        }

        public void setRunKey(String runKey) {
            this.runKey = runKey;
        }

        public String getRunValue() {
            return runValue;
        }

        public void setRunValue(String runValue) {
            this.runValue = runValue;
        }
    }
}
