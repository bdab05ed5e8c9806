/*
 * Serves terminal XML requests, handling GET the same way as POST. The body is read as UTF-8, and
 * the request type is taken from the first element after the Head block. Config maps that type to
 * a RequestXML class and a Command class. The body is bound onto the request class with JOX, the
 * caller's phone header is attached, the command runs, and its XML is written back. Failures are
 * thrown as HttpServiceException, which service turns into an HTTP error.
 */
package com.ralviria.ictjs.httptransfer.servlet;

import com.ralviria.ictjs.httptransfer.Command;
import com.ralviria.ictjs.httptransfer.RequestXML;
import com.ralviria.ictjs.httptransfer.ResponseXML;
import com.ralviria.ictjs.httptransfer.http.HttpServiceException;
import com.ralviria.ictjs.httptransfer.http.HttpStatusCode;
import com.ralviria.ictjs.httptransfer.utils.Config;
import com.wutka.jox.JOXBeanInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TerminalUploadServlet extends HttpServlet{


	private static final long serialVersionUID = -5408721507146150552L;

	protected Logger logger = LoggerFactory.getLogger(TerminalUploadServlet.class);

	@Override
	public void init() throws ServletException {
		
		if(logger.isDebugEnabled()){
			logger.debug("进入init()方法！！！");
		}
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			// Every doXxx call runs inside this try, so an HttpServiceException from doPost
			// becomes sendError with that exception's status code and message.
			super.service(request, response);
		} catch (HttpServiceException e) {
			response.sendError(e.getStatusCode(), e.getMessage());
		}
	}

	@Override
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		doPost(request, response);
	}

	@Override
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		Enumeration<String> headerNames = request.getHeaderNames();

		// 打印每个头信息
		while (headerNames.hasMoreElements()) {
			String name = headerNames.nextElement();
			logger.debug("==========name=" + name + "============value="+ request.getHeader(name));

		}   

		// 接收到客户端的请求发送响应的头信息 
		setResponseHeads(request, response);
		// If this header is absent or empty, a second lookup is tried; the value can still end up
		// null, and null is then stored on the request bean.
		String userRealPhoneNum  = request.getHeader("x-up-calling-line-id");
		if (userRealPhoneNum  == null || "".equals(userRealPhoneNum )) {
			logger.debug("Get phone form x-up-calling-line-id error");
			userRealPhoneNum  = request.getHeader("X-Up-Calling-Line-Id"); 
		}
		logger.debug("x-up phone:"+ userRealPhoneNum);
		if (userRealPhoneNum  != null) {
			userRealPhoneNum = userRealPhoneNum.trim();
		} 
		
		int length = request.getContentLength();  
		// getContentLength returns -1 when the length is unknown, so the buffer then starts at
		// 1024 bytes. The buffer grows as needed, and the loop reads to end of stream whatever
		// length was declared.
		ByteArrayOutputStream content = new ByteArrayOutputStream(length > 0 ? length : 1024);  
		byte[] buffer = new byte[1024];  
		int count;  
		ServletInputStream input= request.getInputStream();  
		while ((count = input.read(buffer)) != -1) {  
			content.write(buffer, 0, count);  
		}   
		// 取得xml字符串
		String strXml = content.toString("UTF-8");
		
		
		// An empty body is rejected before any parsing, with HttpStatusCode.OK passed as the
		// exception's status.
		if ("".equals(strXml)||strXml==null) {
			logger.error("request content is null");
			throw new HttpServiceException(HttpStatusCode.OK,"request content is null.");
		}
		logger.debug("HttpRequestMsg Body is : \r\n" +  strXml);

		// 取得消息类型
		String requestTypeName = getTargetValue(strXml);
		if (requestTypeName == null) {
			logger.error("HttpRequestMsg requestType cannot be found!");
			throw new HttpServiceException(HttpStatusCode.FORMAT_ERROR,"xml error,server or client xml is error.");
		}
		logger.debug("HttpRequestMsg requestType is : " + requestTypeName);

		// 取得消息类型对应的XML类
		String xmlBeanName = Config.getXML(requestTypeName);
		// A missing mapping here and an unloadable class below both give SERVICE_NOT_FOUND (404).
		if (xmlBeanName == null) {
			logger.error("Cannot find xmlBean which requestType is "+ requestTypeName + " in fmcg.properties!");
			throw new HttpServiceException(HttpStatusCode.SERVICE_NOT_FOUND,"xml error,server or client xml is error.");
		}
		logger.debug("xmlBeanName is : " + xmlBeanName);

		// 取得XML类的Class对象
		Class<RequestXML> clazz = null;
		try {
			clazz = (Class<RequestXML>) Class.forName(xmlBeanName);
		} catch (Exception e) {
			logger.error("Class.forName(" + xmlBeanName + ") error", e);
			throw new HttpServiceException(HttpStatusCode.SERVICE_NOT_FOUND,"xml error,server or client xml is error.");
		}

		// XML信息注入到XML类中
		logger.debug("start to inject xmlContent into xmlBean...");
		// The string is encoded back to UTF-8 bytes for JOXBeanInputStream; readObject then fills
		// a new instance of clazz from the XML elements.
		ByteArrayInputStream in = new ByteArrayInputStream(strXml.getBytes("UTF-8"));
		JOXBeanInputStream joxIn = new JOXBeanInputStream(in);
		RequestXML reqXml = null;
		try {
			reqXml = (RequestXML) joxIn.readObject(clazz);
			// Set after binding, so the header value overrides anything the XML put in this
			// property.
			reqXml.setUserRealPhoneNum(userRealPhoneNum);
			logger.debug("inject xmlContent into xmlBean succeed!");
		} catch (IOException e) {
			logger.error("inject xmlContent into xmlBean failed!", e);
			throw new HttpServiceException(HttpStatusCode.SERVICE_NOT_FOUND,"xml error,server or client xml is error.");
		}
		logger.debug("end to inject xmlContent into xmlBean...");

		// 取得消息类型对应的操作类
		String commandName = Config.getCommand(requestTypeName);
		if (commandName == null || "".equals(commandName.trim())) {
			logger.error("Cannot find command which requestType is "+ requestTypeName + " in fmcg.properties!");
			throw new HttpServiceException(HttpStatusCode.SERVICE_NOT_FOUND,"xml error,server or client xml is error.");
		}
		logger.debug("commandName is : " + commandName);

		// 实例化操作类
		Command command = null;
		try {
			// A new command is created for each request through its no-argument constructor, so
			// commands share no instance state between requests.
			command = (Command) Class.forName(commandName).newInstance();
		} catch (ClassNotFoundException e) {
			logger.error("Class.forName(" + commandName + ") error", e);
			throw new HttpServiceException(HttpStatusCode.FORMAT_ERROR,"xml error,server or client xml is error.");
		} catch (InstantiationException e) {
			logger.error("Class.forName(" + commandName + ") error", e);
			throw new HttpServiceException(HttpStatusCode.FORMAT_ERROR,"xml error,server or client xml is error.");
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		// 执行操作
		logger.debug("start to excute command : " + commandName);
		ResponseXML respXml = command.execute(reqXml);
		logger.debug("end to excute command : " + commandName);

		// 响应XML转换为字符串返回到终端
		byte[] responseMessage = respXml.toXML().getBytes("UTF-8");
		response.setHeader("Content-Length",String.valueOf(responseMessage.length));
		OutputStream out = response.getOutputStream();
		out.write(responseMessage);
		out.flush();

	}

	
	/*
	 * 设置响应头信息。
	 */
	private HttpServletResponse setResponseHeads(HttpServletRequest request, HttpServletResponse response) {
		// Fixed headers for every reply: XML in UTF-8, No-Transform, and keep-alive. doPost sets
		// them before writing any output, and ignores the returned response object.
		response.setHeader("Cache-Control", "No-Transform");
		response.setHeader("Content-Type","text/xml;charset=utf-8");
		response.setHeader("Expect","100-continue");
		response.setHeader("Connection", "keep-Alive");
		return response;
	}
	
	/**
	 * 取得消息类型
	 * 
	 * @param strXml
	 *            消息XML
	 * @return 消息类型
	 */
	private final static  String getTargetValue(String strXml) {
		String start = RequestXML.REQUEST_HEAD;
		String end = RequestXML.REQUEST_FOOT;
		String head = "</Head>";
		// Only the presence of both markers is checked; if either is missing the method returns
		// null, which doPost reports as FORMAT_ERROR (406).
		if (strXml.indexOf(start) == -1 || strXml.indexOf(end) == -1)
			return null;
		// Slices from the end of the Head block to the closing marker, then returns the text
		// between the slice's first < and first >. For example,
		// <KET><Head><SessionId>1</SessionId></Head><Login><X/></Login></KET> gives the slice
		// <Login><X/></Login> and the result Login.
		String s = strXml.substring(strXml.indexOf(head) + head.length(), strXml.indexOf(end));
		return s.substring(s.indexOf("<") + 1, s.indexOf(">"));
	}

}
