/*
 * Reads properties files from the classpath as UTF-8 and caches each file by name in a concurrent
 * map, so later lookups reuse the loaded Properties.
 */
package com.ralviria.ictjs.httptransfer.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 读取classpath下的属性文件，每个文件只读取一次
 */
public class PropertiesUtil {

	private static final ConcurrentHashMap<String, Properties> FILES = new ConcurrentHashMap<String, Properties>();

	/**
	 * 取得属性文件中key的值，不存在时返回null
	 */
	public static String getProperty(String fileName, String key) {
		// computeIfAbsent loads a file once per name, even under concurrent calls; if loading
		// throws IllegalStateException, nothing is cached and the next call tries again.
		return FILES.computeIfAbsent(fileName, PropertiesUtil::load).getProperty(key);
	}

	private static Properties load(String fileName) {
		Properties props = new Properties();
		try (InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(fileName)) {
			props.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + fileName, e);
		}
		return props;
	}
}
