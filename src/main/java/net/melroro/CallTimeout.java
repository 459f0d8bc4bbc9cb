package net.melroro;

import timing.Timeout;

public final class CallTimeout extends Timeout {
    public CallTimeout(RealCall call) {
		this.call = call;
	}

	public final RealCall call;

	/**
	 * When the timeout fires, the whole call is cancelled.
	 */
	@Override
	public final void timedOut() {
		call.cancel();
	}
}
