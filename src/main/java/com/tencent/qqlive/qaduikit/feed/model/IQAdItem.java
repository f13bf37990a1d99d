/*
 * An empty marker interface for feed ad items; it declares no members.
 */
package com.tencent.qqlive.qaduikit.feed.model;

public interface IQAdItem {
}
