/*
 * Declares an event service that is also a payload marker and reports which payload marker classes
 * it supports as ICC services.
 */
package com.elvomex.icc.event;

import java.util.Set;

import app.icc.binding.PayloadMarker;

public interface EventIccService extends PayloadMarker {

    /**
     * supported Icc services
     */
    Set<Class<? extends PayloadMarker>> getSupportedIccServices();

}
