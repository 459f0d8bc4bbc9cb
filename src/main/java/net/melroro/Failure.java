/*
 * An immutable pair of a connect plan and the throwable that ended it; the constructor stores only
 * those two.
 */
package net.melroro;

/**
 * Outcome of a failed connect attempt: the plan that failed and why. The int argument is the
 * defaults mask of the callers (2: no follow-up plan).
 */
public final class Failure {

	public final ConnectPlan plan;
	public final Throwable throwable;

	public Failure(ConnectPlan plan, Throwable throwable, int defaults) {
		this.plan = plan;
		this.throwable = throwable;
	}
}
