/*
 * Contract for network calls by business id: sending a request and response pair of WupData with a
 * callback, pulling and registering for pushes, and reporting features and results.
 */
package pelmelix.common.catfish;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kcsdkint.ConchPushListener;
import kcsdkint.SharkCallback;

import welnovik.common.wup.WupData;

public interface INetworkProxy {
    /**
     * The caller gets a WeakReference, so holding it does not keep the referent alive.
     */
    WeakReference sendShark(final int nType, final WupData oWUPRequest, final WupData oWUPResponse, final int nBusinessId, final SharkCallback oCallback);

    void pullConch(final int nBusinessId);

    /**
     * Raw List and ArrayList types leave element types unchecked at compile time.
     */
    void registerConchPush(final List list, final ConchPushListener oCallback);

    void unRegisterConchPush(int nBusinessId);

    void reportFeatures(final ArrayList list);

    void reportConchResult(final long nSecondLevelSaltId, final long nTimestamp, final int nBusinessId, final int nState, final int nDecodeType, final int nIsNetworkChange);
}
