/*
 * Weak reference to a call that holds its CloseGuard strongly, so the guard stays reachable after
 * the call has been collected.
 */
package net.melroro;

import okhttp3.internal.connection.RealCall;

import android.util.CloseGuard;

import java.lang.ref.WeakReference;

public final class ResourceRef extends WeakReference {
	public ResourceRef(RealCall referent, CloseGuard guard) {
		super(referent);
		this.guard = guard;
	}

	public final Object guard;
}
