package com.ralviria.ictjs.httptransfer.session;

/**
 * Implemented by SessionMaintain, where timeouts and unparsable ids count as invalid.
 */
public interface SessionCheckService {
	/**
	 * 检查session信息，如果session失效，返回false，否则返回true
	 * 
	 * @param sessionId
	 *            sessionId
	 * @return boolean
	 */
	public boolean checkSession(String sessionId);
}
