/*
 * Describes a file by name, path and extension, with a getter and setter for each.
 */
package com.pelterio.ksgj.bean;

public class MediaBean {
    /**
     * The three fields are set independently; no setter checks that fileName, filePath and
     * fileExtension agree with each other.
     */
    private String fileName;
    private String filePath;
    private String fileExtension;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
