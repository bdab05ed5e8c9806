package com.ralviria.ictjs.httptransfer.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionMaintainTest {

	private final SessionMaintain sessions = SessionMaintain.getInstance();

	@Test
	public void createdSessionChecksUntilReleased() {
		String sessionId = sessions.create("13800000000");
		assertEquals(0, sessions.hasLogin(sessionId));
		assertTrue(sessions.checkSession(sessionId));

		sessions.releaseSession("13800000000");
		assertEquals(1, sessions.hasLogin(sessionId));
		assertFalse(sessions.checkSession(sessionId));
	}

	@Test
	public void missingOrUnknownSessionIsNotLoggedIn() {
		assertEquals(1, sessions.hasLogin(null));
		assertEquals(1, sessions.hasLogin(""));
		assertEquals(1, sessions.hasLogin("20261211094500|13900000000"));
	}
}
