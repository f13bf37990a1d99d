/*
 * Builds ShareApiImpl instances for SingletonFactory; create ignores its arguments and passes this
 * factory to each new instance.
 */
package app.share2;

import app.eventbus.index.SingletonFactory;

public final class ShareApiFactory extends SingletonFactory {

    public ShareDelegate newShareApi(Object ...arg) {
        return new ShareApiImpl(this);
    }

    @Override
    public Object create(Object[] _cArgs) {
        return newShareApi(_cArgs);
    }
}
