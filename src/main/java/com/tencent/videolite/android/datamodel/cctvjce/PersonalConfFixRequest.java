/*
 * Request struct that pairs an int confType at tag 0 with a boolean fixType at tag 1. Both are
 * always written and both are read as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PersonalConfFixRequest extends JceStruct {

    public int     confType = 0;
    public boolean fixType  = true;

    public PersonalConfFixRequest() {

    }

    public PersonalConfFixRequest(int confType,
                                  boolean fixType) {
        this.confType = confType;
        this.fixType = fixType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.confType, 0);
        _os.write(this.fixType, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A tag that is absent keeps the value passed in. On a fresh object, confType stays 0 and
        // fixType stays true.
        this.confType = _is.read(this.confType, 0, false);
        this.fixType = _is.read(this.fixType, 1, false);
    }

}
