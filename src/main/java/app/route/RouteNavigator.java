package app.route;

/**
 * Contract for a route that reports its URL, title, validity and handled state, and can dispatch
 * itself.
 */
public interface RouteNavigator {
    String getRouteUrl();
    boolean isValid();
    boolean isHandled();
    void dispatch();
    String getTitle();
}
