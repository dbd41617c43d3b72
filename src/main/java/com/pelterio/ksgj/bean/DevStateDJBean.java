/*
 * Three-level tree for device state: a top-level list of machines, each with a name, a visibility
 * flag and a list of variables, and each variable with its id, name, type, key, threshold, real
 * value and a chart string, plus two booleans. All objects are mutable and the getters return
 * stored list references, so the flags and lists can be changed in place by whoever holds the
 * beans.
 */
package com.pelterio.ksgj.bean;

import java.util.List;

public class DevStateDJBean {

    /**
     * Null until setList is called; there is no empty-list default.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String machinerName;
        /**
         * Per-machine flag, independent of each variable's own isShow, and false by default. The
         * accessors isShow/setShow follow the JavaBean boolean convention, so introspection-based
         * mappers see a property named show, not isShow.
         */
        private boolean isShow;
        private List<MachiVariableBean> machiVariable;

        public String getMachinerName() {
            return machinerName;
        }

        public void setMachinerName(String machinerName) {
            this.machinerName = machinerName;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public List<MachiVariableBean> getMachiVariable() {
            return machiVariable;
        }

        public void setMachiVariable(List<MachiVariableBean> machiVariable) {
            this.machiVariable = machiVariable;
        }

        public static class MachiVariableBean {

            /**
             * Held as an opaque string; nothing in this class parses it.
             */
            private String charJson;
            /**
             * Both flags default to false.
             */
            private boolean isLoad;
            private boolean isShow;
            private String key_name;
            /**
             * Threshold and real value are strings, so comparing them needs parsing first; a plain
             * string comparison would put "10" before "9".
             */
            private String variableThreshold;
            private String variable_type;
            private String variableRealValue;
            private String variableNmae;
            private String variableId;

            public String getCharJson() {
                return charJson;
            }

            public void setCharJson(String charJson) {
                this.charJson = charJson;
            }

            public boolean isLoad() {
                return isLoad;
            }

            public void setLoad(boolean load) {
                isLoad = load;
            }

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public String getKey_name() {
                return key_name;
            }

            public void setKey_name(String key_name) {
                this.key_name = key_name;
            }

            public String getVariableThreshold() {
                return variableThreshold;
            }

            public void setVariableThreshold(String variableThreshold) {
                this.variableThreshold = variableThreshold;
            }

            public String getVariable_type() {
                return variable_type;
            }

            public void setVariable_type(String variable_type) {
                this.variable_type = variable_type;
            }

            public String getVariableRealValue() {
                return variableRealValue;
            }

            public void setVariableRealValue(String variableRealValue) {
                this.variableRealValue = variableRealValue;
            }

            public String getVariableNmae() {
                return variableNmae;
            }

            public void setVariableNmae(String variableNmae) {
                this.variableNmae = variableNmae;
            }

            public String getVariableId() {
                return variableId;
            }

            public void setVariableId(String variableId) {
                this.variableId = variableId;
            }
        }
    }
}
