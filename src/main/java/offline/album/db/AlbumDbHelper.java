/*
 * Binds the shared offline database helper to the album table: createTableSql, which onCreate in
 * OfflineDbHelper runs, returns the SQL built by the given AlbumDaoImpl.
 */
package offline.album.db;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AlbumDbHelper extends OfflineDbHelper {

    public final AlbumDaoImpl impl;

    public AlbumDbHelper(AlbumDaoImpl impl, @Nullable Context context) {
        super(context);
        // The DAO is kept so createTableSql can pass it to the static getCreateTableSql.
        this.impl = impl;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, impl, context);
        }
    }

    @Override
    public String createTableSql() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9413, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return AlbumDaoImpl.getCreateTableSql(impl);
    }
}
