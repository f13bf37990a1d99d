/*
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
package com.tencent.videolite.android.component.player;

public interface ICCTVCloudPlayApi {
}
