/*
 * Holds shared error codes and property file names, plus a session timeout read from
 * httpservice.properties when the class loads.
 */
package com.ralviria.ictjs.httptransfer.utils;

public class Constants {

    public static final String SESSIONTIMEOUT = "1000"; // 系统会话超时错误
    public static final String SYSTEMERROR = "1001";// 系统错误
    public static final String SAVE_SYSTEMERROR = "1002";// 保存数据时的系统错误
    public static final String HTTPSERVICE_PROPERTIES = "httpservice.properties";// httpservice
    public static final String GLOBALMESSAGE_PROPERTIES = "GlobalMessage.properties";
    /**
     * Parsed once at class initialization, so a non-numeric sessionTime value makes Long.parseLong
     * throw and the class fails to load.
     */
    public static final long SESSIONTIMEOUT_PROPERTIES = Long.parseLong(PropertiesUtil.getProperty(HTTPSERVICE_PROPERTIES,
        "sessionTime"));
}
