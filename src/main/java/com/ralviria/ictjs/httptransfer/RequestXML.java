/*
 * Base for incoming request beans. It holds the session Head parsed from the request and the
 * caller's phone number, which the servlet sets, and it can render itself back to XML. toXML
 * writes a Head element carrying the session id, then getBody(), all between the KET markers;
 * toString delegates to toXML.
 */
package com.ralviria.ictjs.httptransfer;

import com.ralviria.ictjs.httptransfer.protocol.responseXML.vo.Head;

public abstract class RequestXML extends XMLBean{
	/**
	 * The servlet uses these markers to check that a body is a request and to locate its type
	 * element.
	 */
	public static final String REQUEST_HEAD = "<KET>";
	public static final String REQUEST_FOOT = "</KET>";
	private String userRealPhoneNum = "";
	private Head head;
	
	public String  getUserRealPhoneNum() {
		return userRealPhoneNum;
	}

	public void setUserRealPhoneNum(String userRealPhoneNum) {
		this.userRealPhoneNum = userRealPhoneNum;
	}

	public Head getHead() {
		return head;
	}
	public void setHead(Head head) {
		this.head = head;
	}

	
	/**
	* @see com.ralviria.ictjs.httptransfer.XMLBean#toXML()
	*/
	
	@Override
	public String toXML() {
		StringBuilder sb = new StringBuilder(256);
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		sb.append(REQUEST_HEAD);
		sb.append("<Head>");
		// getHead() must be set before toXML is called, otherwise this line throws
		// NullPointerException.
		sb.append("<SessionId>"+getHead().getSessionId()+"</SessionId>");
		sb.append("</Head>");
		sb.append(getBody());
		sb.append(REQUEST_FOOT);
		return sb.toString();
	}

	@Override
	public String toString() {
		return toXML();
	}
}
