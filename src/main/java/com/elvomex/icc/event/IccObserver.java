package com.elvomex.icc.event;

import androidx.lifecycle.Observer;

/**
 * just a wrapper
 */
public interface IccObserver<T> extends Observer<T> {
}
