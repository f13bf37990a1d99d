// Stand-in for the carrier one-key login SDK's privacy-link click callback (the SDK's own spelling).
package com.zalvetia.sdk.listener;

public interface PricacyOnClickListener {
    void onClick(String url, String name);
}
