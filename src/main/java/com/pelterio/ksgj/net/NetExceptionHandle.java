/*
 * Maps a failed request's Throwable to one ERROR constant, whose message is the text the user
 * sees. handleException tests the exception's class in a fixed order and falls back to UNKNOWN.
 * The enum constants are shared process-wide, so a message changed through setMessage stays
 * changed for every later use of that constant.
 */
package com.pelterio.ksgj.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the error shown to the user.
 */
public class NetExceptionHandle {

    public enum ERROR {
        UNKNOWN("未知错误"),
        PARSE_ERROR("数据解析错误"),
        NETWORK_ERROR("网络连接失败,请检查网络"),
        TIMEOUT_ERROR("网络连接超时"),
        SSL_ERROR("证书验证失败"),
        HTTP_ERROR("服务器异常"),
        NULL_ERROR("服务器未返回数据"),
        /**
         * The server refused the request (status "0"); the message is the server's info.
         */
        SERVER_CONTROL_ERROR("");

        private String message;

        ERROR(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        /**
         * null is stored as an empty string, so getMessage does not return null after a set.
         */
        public void setMessage(String message) {
            this.message = message == null ? "" : message;
        }
    }

    /**
     * Only HTTP_ERROR, PARSE_ERROR, TIMEOUT_ERROR, NETWORK_ERROR, SSL_ERROR and UNKNOWN come from
     * here. A retrofit HttpException is tested before the I/O classes, and any other class, or
     * null, gives UNKNOWN.
     */
    public static ERROR handleException(Throwable e) {
        if (e instanceof HttpException) {
            return ERROR.HTTP_ERROR;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return ERROR.PARSE_ERROR;
        } else if (e instanceof SocketTimeoutException) {
            return ERROR.TIMEOUT_ERROR;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return ERROR.NETWORK_ERROR;
        } else if (e instanceof SSLException) {
            return ERROR.SSL_ERROR;
        }
        return ERROR.UNKNOWN;
    }
}
