/*
 * Reports a load's result, the list or an error with a code, together with the request params.
 */
package n.z.h0.a.watchrecord;

import java.util.List;

public interface LoadCallback<T, K> {

    void onSuccess(List<T> list, K params);

    void onError(Throwable throwable, int errCode, K params);
}
