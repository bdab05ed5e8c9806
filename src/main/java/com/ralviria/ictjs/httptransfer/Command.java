/*
 * Contract for request handlers: turns a parsed RequestXML into a ResponseXML.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * 主要接口
 */
public interface Command {
	public ResponseXML execute(RequestXML xmlData);
}
