/*
 * A single no-argument hook named loadCache for implementers to supply.
 */
package com.dalvofen.ads;

public interface CacheUtilsI {

	void loadCache();
}
