/*
 * Empty interface with no methods; AdLoader implements it as a marker.
 */
package app.ad.loader;

public interface AdLoadable {
}
