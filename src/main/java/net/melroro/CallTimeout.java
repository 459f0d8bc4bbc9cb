/*
 * Okio AsyncTimeout that cancels its call once the deadline passes.
 */
package net.melroro;

import okhttp3.internal.connection.RealCall;
import okio.AsyncTimeout;

public final class CallTimeout extends AsyncTimeout {
    public CallTimeout(RealCall call) {
		this.call = call;
	}

	public final RealCall call;

	@Override
	public final void timedOut() {
		call.cancel();
	}
}
