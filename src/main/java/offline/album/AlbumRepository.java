/*
 * Declares album storage operations: bulk and single save, lookup by id, removal and clearing.
 */
package offline.album;

import java.util.List;

public interface AlbumRepository {

    void saveAll(List<AlbumRecord> records);

    AlbumRecord findAlbum(String albumId);

    void save(AlbumRecord albumRecord);

    void clear();

    boolean remove(String id);

}
