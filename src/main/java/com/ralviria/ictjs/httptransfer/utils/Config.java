/*
 * Maps a message type to class names through keys "type.xml" and "type.command" in
 * fmcg.properties; a key that is not in the file yields null.
 */
package com.ralviria.ictjs.httptransfer.utils;

/**
 * 消息类型配置，见fmcg.properties
 */
public class Config {

	private static final String FMCG_PROPERTIES = "fmcg.properties";

	/**
	 * 取得消息类型对应的XML类名
	 */
	public static String getXML(String requestType) {
		return PropertiesUtil.getProperty(FMCG_PROPERTIES, requestType + ".xml");
	}

	/**
	 * 取得消息类型对应的操作类名
	 */
	public static String getCommand(String requestType) {
		return PropertiesUtil.getProperty(FMCG_PROPERTIES, requestType + ".command");
	}
}
