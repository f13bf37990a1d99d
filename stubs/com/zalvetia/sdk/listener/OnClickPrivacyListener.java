// Stand-in for the carrier one-key login SDK's privacy click status callback.
package com.zalvetia.sdk.listener;

public interface OnClickPrivacyListener {
    void getOnClickPrivacyStatus(int status, String name, String pageTag);
}
