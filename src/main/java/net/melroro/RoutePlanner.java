package net.melroro;

public interface RoutePlanner {
	Route getRoute();
	RouteSelector getSelector();
}
