/*
 * Callback receiving the list of push connect types found usable.
 */
package app.push.observer;

import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.List;

public interface PushTypeCallback {

    void onTypesAvailable(List<PushConnectType> types);
}
