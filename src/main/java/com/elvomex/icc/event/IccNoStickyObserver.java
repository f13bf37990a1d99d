package com.elvomex.icc.event;

/**
 * Marker for observers that should not receive sticky values.
 */
public interface IccNoStickyObserver<T> extends IccObserver<T> {
}
