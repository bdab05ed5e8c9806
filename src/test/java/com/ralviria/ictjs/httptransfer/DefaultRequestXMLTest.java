/*
 * Checks that JOX parsing fills the head's session id and that toXML rebuilds the envelope and
 * head but leaves out the empty Default element.
 */
package com.ralviria.ictjs.httptransfer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.Test;

import com.wutka.jox.JOXBeanInputStream;

public class DefaultRequestXMLTest {

	@Test
	public void joxFillsHeadAndToXmlGivesEnvelopeBack() throws IOException {
		String xml = "<KET><Head><SessionId>20261211|13800000000</SessionId></Head><Default></Default></KET>";
		// readObject binds the XML elements to a new DefaultRequestXML.
		RequestXML req = (RequestXML) new JOXBeanInputStream(new ByteArrayInputStream(xml.getBytes()))
				.readObject(DefaultRequestXML.class);
		assertEquals("20261211|13800000000", req.getHead().getSessionId());
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><KET><Head><SessionId>20261211|13800000000</SessionId></Head></KET>",
				req.toXML());
	}
}
