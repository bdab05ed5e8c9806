/*
 * Exercises the shared SessionMaintain singleton: a created session is logged in until it is
 * released by telephone, while null, empty or unknown ids are not logged in. Eight threads that
 * create and check sessions at the same time must each find their own new session valid.
 */
package com.ralviria.ictjs.httptransfer.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class SessionMaintainTest {

	/**
	 * Every test uses the same instance, so state persists across tests; each test uses its own
	 * telephone numbers.
	 */
	private final SessionMaintain sessions = SessionMaintain.getInstance();

	@Test
	public void createdSessionChecksUntilReleased() {
		String sessionId = sessions.create("13800000000");
		// hasLogin returns 0 for a logged-in session and 1 otherwise.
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

	@Test
	public void concurrentRequestsKeepSessionsValid() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
		for (int t = 0; t < 8; t++) {
			String telephone = "1370000000" + t;
			results.add(pool.submit(() -> {
				for (int i = 0; i < 2000; i++) {
					// Each pass creates a new session for the thread's number and checks it at
					// once; one failed check ends the task with false.
					if (!sessions.checkSession(sessions.create(telephone))) {
						return false;
					}
				}
				return true;
			}));
		}
		for (Future<Boolean> result : results) {
			// get also rethrows any exception from a task, which fails the test.
			assertTrue(result.get());
		}
		pool.shutdown();
	}
}
