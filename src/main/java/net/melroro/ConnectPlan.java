/*
 * One connection attempt that can give a retry plan, be cancelled, or report its failure.
 */
package net.melroro;

import okhttp3.internal.connection.RealConnection;

public interface ConnectPlan {
	ConnectPlan nextPlan();
	RealConnection getRoute();
	boolean isReused();

	void cancel();

	Failure takeFailure();

	Failure peekFailure();
}
