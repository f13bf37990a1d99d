/*
 * Runnable posted after a successful profile modification; running it closes the host activity by
 * calling finish on it.
 */
package com.tencent.videolite.android.ui;

public class UserInformationActivity$13$2 implements Runnable {
    public final UserInformationActivity$13 callback;

    public UserInformationActivity$13$2(UserInformationActivity$13 callback) {
        this.callback = callback;
    }

    @Override
    public void run()
    {
      callback.host.finish();
    }
}
