/*
 * Servlet exception that carries an HTTP status code with its message; getStatusCode returns the
 * code passed to the constructor, unchanged.
 */
package com.ralviria.ictjs.httptransfer.http;

import javax.servlet.ServletException;

/**
 * 带http返回码的服务异常，返回码见HttpStatusCode
 */
public class HttpServiceException extends ServletException {

	private static final long serialVersionUID = 1L;

	private final int statusCode;

	public HttpServiceException(int statusCode, String message) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
