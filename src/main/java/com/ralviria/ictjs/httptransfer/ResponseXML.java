/*
 * Response message in the same envelope as a request but with no head; a subclass supplies the
 * body, and both toXML and toString return the declaration, envelope and body as one string.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * 响应XML，与请求相同的信封，不含Head
 */
public abstract class ResponseXML extends XMLBean{

	@Override
	public String toXML() {
		StringBuilder sb = new StringBuilder(256);
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append(RequestXML.REQUEST_HEAD);
		sb.append(getBody());
		sb.append(RequestXML.REQUEST_FOOT);
		return sb.toString();
	}

	@Override
	public String toString() {
		return toXML();
	}
}
