/*
 * Holds the session id read from a request's Head element.
 */
package com.ralviria.ictjs.httptransfer.protocol.responseXML.vo;

/**
 * 请求头信息
 */
public class Head {
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
