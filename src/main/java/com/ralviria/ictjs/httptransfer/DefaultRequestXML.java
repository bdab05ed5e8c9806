/*
 * Request with an empty body; serializes to envelope and head only.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * 默认请求
 */
public class DefaultRequestXML extends RequestXML{
	@Override
	public String getBody() {
		return "";
	}
}
