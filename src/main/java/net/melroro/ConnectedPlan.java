/*
 * Plan for a connection that already exists. It returns that connection as its route and always
 * reports itself as reused. Every attempt to retry it, cancel it, or take or peek a failure throws
 * IllegalStateException.
 */
package net.melroro;

import okhttp3.internal.connection.RealConnection;

/**
 * Callers must check isReused or getRoute first and avoid the failure and retry methods.
 */
public final class ConnectedPlan implements ConnectPlan {

	public final RealConnection route;
    public ConnectedPlan(RealConnection route) {
		this.route = route;
	}

	@Override
	public final ConnectPlan nextPlan() {
		throw new IllegalStateException("unexpected retry");
	}

	@Override
	public final RealConnection getRoute() {
		return this.route;
	}

	@Override
	public final boolean isReused() {
		return true;
	}

	@Override
	public final void cancel() {
		throw new IllegalStateException("unexpected cancel");
	}

	@Override
	public final Failure takeFailure() {
		throw new IllegalStateException("already connected");
	}

	@Override
	public final Failure peekFailure() {
		throw new IllegalStateException("already connected");
	}
}
