package com.ralviria.ictjs.httptransfer.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取classpath下的属性文件
 */
public class PropertiesUtil {

	/**
	 * 取得属性文件中key的值，不存在时返回null
	 */
	public static String getProperty(String fileName, String key) {
		Properties props = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(fileName)) {
			props.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + fileName, e);
		}
		return props.getProperty(key);
	}
}
