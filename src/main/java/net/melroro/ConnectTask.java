/*
 * Task that runs once to collect a connect plan's failure result and passes it to the pool. It
 * forwards the result only while the pool's plan set still contains that plan. If reading the
 * result throws, that throwable is wrapped in a new Failure, so the pool still receives a result.
 */
package net.melroro;

import okhttp3.internal.concurrent.Task;

public final class ConnectTask extends Task {
	public final ConnectPlan plan;
	public final ConnectPool pool;

    public ConnectTask(String name, ConnectPlan plan, ConnectPool pool) {
    	// The second argument marks the task as cancelable.
    	super(name, true);
		this.plan = plan;
        this.pool = pool;
	}

    @Override
	public final long runOnce() {
		try {
	    	final ConnectPlan plan = this.plan;
	    	Failure error;
	    	try {
				error = plan.takeFailure();
			} catch (Throwable e) {
	    		error = new Failure(plan, e, 2);
			}

			final ConnectPool pool = this.pool;
			// A plan the pool no longer holds is skipped, so its result is not queued.
			if (pool.plans.contains(plan))
				pool.failures.put(error);

			// Returning -1 tells the task queue not to schedule this task again.
			return -1;
		} catch (Throwable t) {
			// Rethrows any throwable unchanged, checked ones included, even though runOnce
			// declares none.
			throw sneakyThrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
