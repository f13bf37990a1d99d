/*
 * Contract for a delegate serving content-provider style calls, each keyed by a query string
 * rather than a Uri. insert and bulkInsert report success as a boolean, while update and delete
 * return a row count.
 */
package refresh.ui.api;

import android.content.ContentValues;
import android.database.Cursor;

public interface ContentProviderDelegate {


    Cursor query(String query,
                 String[] projection,
                 String selection,
                 String[] args,
                 String sortOrder
    );


    boolean insert(String query, ContentValues value);

    boolean bulkInsert(String query, ContentValues[] value);

    int update(String query, ContentValues contentValues, String selection, String[] selectionArs);

    int delete(String query, String selection, String[] selectionArs);
}
