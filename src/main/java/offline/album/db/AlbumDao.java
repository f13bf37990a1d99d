/*
 * Declares table-level album operations: each write and delete reports success as a boolean, with
 * lookup by id, a full delete, and a map of all records keyed by album id.
 */
package offline.album.db;

import offline.album.AlbumRecord;

import java.util.List;
import java.util.Map;

@SuppressWarnings(value = "DanglingJavadoc")
public interface AlbumDao {

    /**
     * 删除所有
     */
    boolean deleteAll();

    /**
     * 更新
     */
    boolean update(AlbumRecord record);

    /**
     * 批量更新
     */
    boolean updateAll(List<AlbumRecord> records);

    /**
     * 查询
     */
    AlbumRecord findById(String albumId);

    /**
     * 删除
     */
    boolean deleteById(String albumId);

    /**
     * 插入
     */
    boolean insert(AlbumRecord record);

    /**
     * 批量插入
     */
    boolean insertAll(List<AlbumRecord> albumRecords);

    /**
     * 全部
     */
    Map<String, AlbumRecord> getAll();

}
