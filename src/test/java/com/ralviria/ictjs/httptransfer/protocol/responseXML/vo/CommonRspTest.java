/*
 * Checks CommonRsp output: printRsp keeps the error text plain while toXML Base64-encodes it, and
 * the timeout error sets code 1000.
 */
package com.ralviria.ictjs.httptransfer.protocol.responseXML.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommonRspTest {

	@Test
	public void errIsPlainInPrintRspAndBase64InXml() {
		CommonRsp rsp = new CommonRsp();
		rsp.setErr("错误 error");
		// A new response starts with code 0.
		assertEquals("<Code>0</Code><Err>错误 error</Err>", rsp.printRsp());
		assertEquals("<Code>0</Code><Err>6ZSZ6K+vIGVycm9y</Err>", rsp.toXML());
	}

	@Test
	public void timeOutErrHasCode1000AndGlobalMessage() {
		CommonRsp rsp = new CommonRsp().setTimeOutErr();
		assertEquals("<Code>1000</Code><Err>会话超时，请重新登录</Err>", rsp.printRsp());
	}
}
