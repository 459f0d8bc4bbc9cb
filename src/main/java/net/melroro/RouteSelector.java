/*
 * Chooses routes for one address: it reports whether routes remain, records failed ones, hands out
 * the next connect plan, and decides whether a URL can be retried.
 */
package net.melroro;

import okhttp3.internal.connection.RealConnection;

import okhttp3.Address;
import okhttp3.Handshake;
import okhttp3.HttpUrl;

public interface RouteSelector {

	boolean hasMoreRoutes();

	boolean addFailedRoute(RealConnection route);

	Handshake getHandshake();

	ConnectPlan nextConnectPlan();

	boolean canRetry(HttpUrl url);

	Address getAddress();
}
