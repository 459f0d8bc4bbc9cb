/*
 * Holds a host and the four values it later hands to host.c; every invoke repeats that same call
 * with the unchanged fields and returns d7.b0_2.a.
 */
package app.ui2;

// Passes the stored arguments on to the host's c call
public final class TimedAction implements r7.a_2
{
    public final k5_2 host;
	public final r7.a_2 callback;
	public final v5_2 options;
	public final long timeMillis;
	public final f3.m_2 scope;

    public TimedAction(k5_2 host, r7.a_2 callback, v5_2 options, long timeMillis, f3.m_2 scope)
    {
        this.host = host;
        this.callback = callback;
        this.options = options;
        this.timeMillis = timeMillis;
        this.scope = scope;
    }

    @Override
	public Object invoke()
	{
		host.c(callback, options, timeMillis, scope);
		return d7.b0_2.a;
	}
}
