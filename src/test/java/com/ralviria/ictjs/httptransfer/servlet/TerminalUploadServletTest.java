/*
 * Starts an embedded Jetty server on a loopback port, deploys the webapp from src/main/webapp
 * through its web.xml, and posts XML to /upload. The tests check four cases: a mapped message type
 * gets a 200 text/xml reply holding only the empty envelope, a chunked body without Content-Length
 * is still read, a message without the envelope gets 406, and an unknown type gets 404.
 */
package com.ralviria.ictjs.httptransfer.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 通过web.xml部署的TerminalUploadServlet
 */
public class TerminalUploadServletTest {

	private static Server server;
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		server = new Server();
		// The connector has no port set, so Jetty binds a free one; getLocalPort is read only
		// after start.
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		WebAppContext context = new WebAppContext("src/main/webapp", "/");
		// Parent-first class loading lets the webapp use the classes on the test classpath.
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
		url = "http://127.0.0.1:" + connector.getLocalPort() + "/upload";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/**
	 * post only writes the body; the caller's getResponseCode finishes the request and waits for
	 * the reply.
	 */
	private static HttpURLConnection post(String xml) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		conn.getOutputStream().write(xml.getBytes(StandardCharsets.UTF_8));
		return conn;
	}

	@Test
	public void mappedTypeGetsDefaultResponse() throws IOException {
		HttpURLConnection conn = post("<KET><Head><SessionId>s1</SessionId></Head><Default></Default></KET>");
		assertEquals(200, conn.getResponseCode());
		assertTrue(conn.getContentType().startsWith("text/xml"));
		try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
			// The \A delimiter makes next return the whole response body.
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><KET></KET>", in.useDelimiter("\\A").next());
		}
	}

	@Test
	public void bodyWithoutContentLengthIsRead() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setDoOutput(true);
		// Chunked streaming in 16-byte chunks sends the body without a Content-Length header.
		conn.setChunkedStreamingMode(16);
		conn.getOutputStream().write("<KET><Head><SessionId>s1</SessionId></Head><Default></Default></KET>".getBytes(StandardCharsets.UTF_8));
		assertEquals(200, conn.getResponseCode());
	}

	@Test
	public void badRequestsGetTheirStatus() throws IOException {
		assertEquals(406, post("<Default></Default>").getResponseCode());
		assertEquals(404, post("<KET><Head><SessionId>s1</SessionId></Head><Unknown></Unknown></KET>").getResponseCode());
	}
}
