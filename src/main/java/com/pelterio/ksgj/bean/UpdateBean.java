/*
 * Carries update details next to a current version code: version strings, a size, a title, content
 * text, a path, a terminal id and an int force flag. Nothing here compares currentVersionCode with
 * versionNumber or decides whether an update applies. The int and String version values are kept
 * apart, so any comparison needs the caller to convert one of them.
 */
package com.pelterio.ksgj.bean;

public class UpdateBean {

    /**
     * currentVersionCode is an int that defaults to 0 if never set, while versionNumber and
     * learnVersionNumber are Strings.
     */
    private int currentVersionCode;

    /**
     * newVersionSize is text, so any size arithmetic or formatting needs parsing first.
     */
    private String newVersionSize;


    public int getCurrentVersionCode() {
        return currentVersionCode;
    }

    public void setCurrentVersionCode(int currentVersionCode) {
        this.currentVersionCode = currentVersionCode;
    }

    private String learnVersionNumber;
    /**
     * whetherToForceUpdate is an int, not a boolean, and defaults to 0 when unset. Which values
     * mean a forced update is decided outside this class.
     */
    private int whetherToForceUpdate;
    private String updateContent;
    private String terminalId;
    private String latestVersionPath;
    private String updateTitle;
    private String versionNumber;

    public String getNewVersionSize() {
        return newVersionSize;
    }

    public void setNewVersionSize(String newVersionSize) {
        this.newVersionSize = newVersionSize;
    }

    public String getLearnVersionNumber() {
        return learnVersionNumber;
    }

    public void setLearnVersionNumber(String learnVersionNumber) {
        this.learnVersionNumber = learnVersionNumber;
    }

    public int getWhetherToForceUpdate() {
        return whetherToForceUpdate;
    }

    public void setWhetherToForceUpdate(int whetherToForceUpdate) {
        this.whetherToForceUpdate = whetherToForceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getLatestVersionPath() {
        return latestVersionPath;
    }

    public void setLatestVersionPath(String latestVersionPath) {
        this.latestVersionPath = latestVersionPath;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
