/*
 * Fallback handler that ignores the request and returns an empty DefaultResponseXML.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * 默认请求
 */
public class DefaultCommand implements Command{

	@Override
	public ResponseXML execute(RequestXML xmlData) {
		return new DefaultResponseXML();
	}
}
