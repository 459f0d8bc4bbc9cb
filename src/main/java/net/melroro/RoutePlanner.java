/*
 * Supplies a connection route and the selector used to choose further routes.
 */
package net.melroro;

import okhttp3.internal.connection.RealConnection;

public interface RoutePlanner {
	RealConnection getRoute();
	RouteSelector getSelector();
}
