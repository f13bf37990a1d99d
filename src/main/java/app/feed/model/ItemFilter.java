/*
 * Decides whether a SimpleItem is kept by filterItems.
 */
package app.feed.model;

/**
 * 数据过滤器
 */
public interface ItemFilter {

    boolean accept(SimpleItem simpleItem);
}
