/*
 * Response whose body and string form are both empty strings.
 */
package com.ralviria.ictjs.httptransfer;

/**
 * 默认响应
 */
public class DefaultResponseXML extends ResponseXML{
	@Override
	public String getBody() {
		return "";
	}


	@Override
	public String toString() {
		return "";
	}

}
