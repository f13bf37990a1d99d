/*
 * Supplies the LikeService by asking a SingletonFactory for its instance, whose create method
 * builds a LikeApiImpl.
 */
package app.like.core;

import com.tencent.videolite.android.likeimpl.LikeApiImpl;

import app.eventbus.index.SingletonFactory;

public class LikeServiceFactory {

    public static SingletonFactory<LikeApiImpl> apiFactory = new SingletonFactory<LikeApiImpl>() {

        @Override
        public LikeApiImpl create(Object... obj) {
            // The varargs passed to create are ignored.
            return new LikeApiImpl();
        }
    };

    public static LikeService getService() {
        return apiFactory.get();
    }
}
