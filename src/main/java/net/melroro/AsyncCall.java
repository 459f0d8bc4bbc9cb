/*
 * Runs one queued HTTP call on a worker thread and reports the outcome to a Callback, sending at
 * most one of onResponse or onFailure per run. While the call runs, it renames the thread after
 * the request and starts the call timeout, then restores the old thread name when it finishes. On
 * every exit path it hands itself back to the client's dispatcher, including when an error is
 * rethrown.
 */
package net.melroro;

import okhttp3.internal.platform.Platform;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Callback;
import okhttp3.Response;

public final class AsyncCall implements Runnable {
	/**
	 * The call to execute; its request names the thread, and its client supplies the dispatcher.
	 */
	public final RealCall realCall;
	public final Callback responseCallback;
	public volatile AtomicInteger runningCount;

	public AsyncCall(RealCall realCall, Callback responseCallback) {
		this.realCall = realCall;
		this.responseCallback = responseCallback;
		this.runningCount = new AtomicInteger(0);
	}

	@Override
	public final void run() {
		// Uses the redacted form of the request URL, so the thread name shows the call without its
		// full URL.
		String threadName = "OkHttp " + realCall.originalRequest.url.redact();
		final RealCall call = realCall;
		final Thread thread = Thread.currentThread();
		// Saved so the outer finally can restore it, because the same pooled thread goes on to run
		// other work.
		String oldName = thread.getName();
		thread.setName(threadName);
		try {
			boolean signalledCallback = false;
			// The timeout starts before the response is fetched, so the wait for it counts against
			// the deadline.
			call.timeout.enter();

			try {
				final Response response = call.getResponse();
				// Set before onResponse, so if the callback itself throws an IOException, that
				// exception is logged and not reported a second time through onFailure.
				signalledCallback = true;
				responseCallback.onResponse(call, response);
			} catch (IOException e) {
				if (signalledCallback) {
					// Do not signal the callback twice!
					Platform.get().log("Callback failure for " + RealCall.toLoggableString(call), 4, e);
				} else {
					// Reached only when getResponse threw, so this is the one callback for the
					// run.
					responseCallback.onFailure(call, e);
				}
			} catch (Throwable t) {
				// For any non-IO throwable, the call is cancelled first and then reported.
				call.cancel();
				if (!signalledCallback) {
					// Wrapped because onFailure takes an IOException; the original is kept as the
					// cause.
					final IOException canceled = new IOException("canceled due to "+t);
					canceled.initCause(t);
					responseCallback.onFailure(call, canceled);
				}
				// An InterruptedException is absorbed after the interrupt flag is restored;
				// anything else propagates to the executor that runs this task.
				if (t instanceof InterruptedException) {
					Thread.currentThread().interrupt();
				} else {
					throw t;
				}
			} finally {
				// Runs whether the call succeeded, failed or threw, so the dispatcher always
				// learns that this call has ended.
				call.client.dispatcher.finish(this);
			}
		} finally {
			thread.setName(oldName);
		}
	}
}
