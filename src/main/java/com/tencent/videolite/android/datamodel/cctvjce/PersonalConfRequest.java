/*
 * Request struct with a single string, dataKey, at tag 0. A null dataKey writes nothing, and
 * readFrom treats tag 0 as optional, so an empty stream is accepted.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PersonalConfRequest extends JceStruct {

    public String dataKey = "";

    public PersonalConfRequest() {

    }

    public PersonalConfRequest(String dataKey) {
        this.dataKey = dataKey;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.dataKey) {
            _os.write(this.dataKey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.dataKey = _is.readString(0, false);
    }

}
