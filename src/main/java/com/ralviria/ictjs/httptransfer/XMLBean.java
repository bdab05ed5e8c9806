/*
 * Message base: subclasses provide a body fragment and the full XML.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * XML消息基类
 */
public abstract class XMLBean {
	public abstract String getBody();

	public abstract String toXML();
}
