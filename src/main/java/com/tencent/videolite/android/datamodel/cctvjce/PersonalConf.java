/*
 * Holds two boolean settings as a JCE struct under tags 0 and 1. Both are always written and both
 * are read as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PersonalConf extends JceStruct {

    public boolean recommend   = true;
    public boolean allowAccess = true;

    public PersonalConf() {

    }

    public PersonalConf(boolean recommend,
                        boolean allowAccess) {
        this.recommend = recommend;
        this.allowAccess = allowAccess;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.recommend, 0);
        _os.write(this.allowAccess, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so a stream without tag 0 leaves recommend
        // at its default of true.
        this.recommend = _is.read(this.recommend, 0, false);
        this.allowAccess = _is.read(this.allowAccess, 1, false);
    }

}
