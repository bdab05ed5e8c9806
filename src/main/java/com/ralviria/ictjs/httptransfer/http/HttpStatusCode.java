package com.ralviria.ictjs.httptransfer.http;

/**
 * 返回http码
 */
public interface HttpStatusCode {

	/**
	 * HTTP 200 - 正常状态<br>
	 * 请求成功，并且返回指定信息
	 */
	public static final int OK = 200;

	/**
	 * 指定的服务名不存在
	 *HTTP 404 - 未找到
	 */
	public static final int SERVICE_NOT_FOUND = 404;

	/**
	 * 请求的服务名不合法或者该终端没有权限调用该服务或者错误的请求方式
	 *HTTP 405 - 方法被禁用
	 * 
	 */
	public static final int SERVICE_FORBIDDEN = 405;

	/**
	 * 数据格式验证错误<br>
	 *HTTP 406 - 无法接受
	 */
	public static final int FORMAT_ERROR = 406;

	/**
	 * HTTP 408 - 请求超时
	 */
	public static final int COMMAND_ERROR = 408;

}
