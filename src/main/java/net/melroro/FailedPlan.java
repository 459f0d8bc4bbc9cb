package net.melroro;

import okhttp3.internal.connection.RealConnection;

/**
 * Plan that stands for a failed attempt and never connects.
 */
public final class FailedPlan implements ConnectPlan {

	/**
	 * Built once in the constructor from the cause, so takeFailure and peekFailure both return
	 * this same object, and a take does not clear it.
	 */
	public final Failure failure;

	public FailedPlan(Throwable cause) {
		this.failure = new Failure(this, cause, 2);
	}

	/**
	 * Retrying, cancelling and asking for a route all throw IllegalStateException; callers may
	 * only read the failure or isReused, which is false.
	 */
	@Override
	public final ConnectPlan nextPlan() {
		throw new IllegalStateException("unexpected retry");
	}

	@Override
	public final RealConnection getRoute() {
		throw new IllegalStateException("unexpected call");
	}

	@Override
	public final boolean isReused() {
		return false;
	}

	@Override
	public final void cancel() {
		throw new IllegalStateException("unexpected cancel");
	}

	@Override
	public final Failure takeFailure() {
		return failure;
	}

	@Override
	public final Failure peekFailure() {
		return failure;
	}
}
