/*
 * Storage contract for records of type T. Records are found by key or by id, and bulk save and
 * delete also take K options.
 */
package n.z.h0.a.watchrecord;

import java.util.List;

public interface WatchRecordStore<T, K> {

    boolean containsAll(List<T> list);

    void insertAll(List<T> list);

    boolean saveAll(List<T> list, K options);

    boolean deleteAll(List<T> list, K options);

    T findByKey(String key);

    T findById(String id);

    boolean removeAll(List<T> list);

    void clear();

    List<T> getAll();

    long size();

    boolean isEmpty();

}
