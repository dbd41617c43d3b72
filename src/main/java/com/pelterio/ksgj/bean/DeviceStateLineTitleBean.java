/*
 * Holds a display name with a variable id and type, all strings; the fields variableId and
 * variable_type match those of DevStateDJBean's variable entries, so values copy across one to
 * one.
 */
package com.pelterio.ksgj.bean;

public class DeviceStateLineTitleBean {

    private String name;
    private String variableId;
    private String variable_type;

    public String getVariable_type() {
        return variable_type;
    }

    public void setVariable_type(String variable_type) {
        this.variable_type = variable_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVariableId() {
        return variableId;
    }

    public void setVariableId(String variableId) {
        this.variableId = variableId;
    }
}
