// Stand-in for the EZVIZ Open SDK's ErrorInfo (not served): the error a player reports (message 103).
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String moduleCode = "";
    public String description = "";
    public String sulution = "";
}
