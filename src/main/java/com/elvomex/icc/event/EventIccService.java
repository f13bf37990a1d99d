package com.elvomex.icc.event;

import java.util.Set;

import app.icc.binding.EventPayload;

/**
 * A payload that also lists the Icc service payload types it supports.
 */
public interface EventIccService extends EventPayload {

    /**
     * supported Icc services
     */
    Set<Class<? extends EventPayload>> getSupportedIccServices();

}
