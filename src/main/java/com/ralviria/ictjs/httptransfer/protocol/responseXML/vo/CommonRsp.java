/*
 * Carries a result code and error text and renders them as Code and Err XML elements. setErr keeps
 * the raw text in errMsg and a copy encoded with the project's Base64 utility in err. As a result,
 * toXML emits the encoded form while printRsp emits the raw text.
 */
package com.ralviria.ictjs.httptransfer.protocol.responseXML.vo;

import com.ralviria.ictjs.httptransfer.utils.Base64;
import com.ralviria.ictjs.httptransfer.utils.Constants;
import com.ralviria.ictjs.httptransfer.utils.PropertiesUtil;

/**
 * 通用响应信息
 */
public class CommonRsp{
	/**
	 * Stays "0" until setCode is called.
	 */
	private String Code="0";
	private String err="";
	private String errMsg="";

	/**
	 * @return the errMsg
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * @param errMsg the errMsg to set
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		// Both fields are filled from the same argument, so later calls to setErrMsg make errMsg
		// and err disagree.
		this.errMsg = err;
		this.err=Base64.encode(err);
	}
	
	/**
	 * Builds and returns a new instance with the session-timeout code and the message configured
	 * for it; the instance it is called on is left unchanged.
	 */
	public CommonRsp setTimeOutErr(){
		CommonRsp timeOutRsp = new CommonRsp();
		timeOutRsp.setCode(Constants.SESSIONTIMEOUT);
		timeOutRsp.setErr(PropertiesUtil.getProperty(Constants.GLOBALMESSAGE_PROPERTIES, Constants.SESSIONTIMEOUT));
		return timeOutRsp;
	}
	public String toXML(){
		StringBuffer buffer = new StringBuffer(1024);
		buffer.append("<Code>").append(getCode()).append("</Code>");
		buffer.append("<Err>").append(getErr()).append("</Err>");
		return buffer.toString();
		
	}
	public String printRsp(){
		StringBuffer buffer = new StringBuffer(1024);
		buffer.append("<Code>").append(getCode()).append("</Code>");
		buffer.append("<Err>").append(getErrMsg()).append("</Err>");
		return buffer.toString();
		
	}
}
