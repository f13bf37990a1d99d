/*
 * An empty interface: it declares no members.
 */
package com.tencent.qqlive.imagelibapi;

public interface ITimeoutConfig {
}
