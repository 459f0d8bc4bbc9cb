package net.melroro;

import net.http.Address;
import net.http.HttpUrl;
import security.Handshake;

public interface RouteSelector {

	boolean hasMoreRoutes();

	boolean addFailedRoute(Route route);

	Handshake getHandshake();

	ConnectPlan nextConnectPlan();

	boolean canRetry(HttpUrl url);

	Address getAddress();
}
