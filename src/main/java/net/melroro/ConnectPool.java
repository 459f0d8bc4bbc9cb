/*
 * Two thread-safe holders: a copy-on-write list whose readers iterate a snapshot, and a blocking
 * deque a consumer can wait on for the next item.
 */
package net.melroro;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Connect attempts in flight and the failures they reported.
 */
public final class ConnectPool {

	public final CopyOnWriteArrayList plans = new CopyOnWriteArrayList();
	public final LinkedBlockingDeque failures = new LinkedBlockingDeque();
}
