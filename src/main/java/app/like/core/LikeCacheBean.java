/*
 * Holds a cached like record for one item: its id, like count, like state byte and a cache key,
 * where the key alone decides equality and hashing.
 */
package app.like.core;

import java.util.Objects;

public class LikeCacheBean {

    public String id;
    public long likeNum;
    public byte state;
    public String key;

    /**
     * Both constructors leave key null, and until it is set any two beans compare equal and hash
     * to 0.
     */
    public LikeCacheBean(String id, byte state) {
        this.id = id;
        this.state = state;
    }

    public LikeCacheBean(String id, long likeNum, byte state) {
        this.id = id;
        this.likeNum = likeNum;
        this.state = state;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LikeCacheBean.class != obj.getClass()) {
            return false;
        }

        LikeCacheBean that = (LikeCacheBean) obj;
        // Only key counts, so beans with different id, count or state but the same key are equal.
        return Objects.equals(this.key, that.key);
    }

    @Override
    public int hashCode() {
        return (key != null) ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LikeCacheBean{" + "id='" + id + '\'' + ", likeNum=" + likeNum + ", state=" + state + '}';
    }
}
