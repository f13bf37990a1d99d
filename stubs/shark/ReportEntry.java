// Stand-in for the carrier network SDK's report event struct: event id, time in seconds, count and text parts.
package shark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ReportEntry extends JceStruct {
    private static final ArrayList<String> CACHE_E = new ArrayList<>();

    static {
        CACHE_E.add("");
    }

    public int a;
    public int b;
    public int c;
    public ArrayList<String> e;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(a, 0);
        os.write(b, 1);
        os.write(c, 2);
        if (e != null) {
            os.write(e, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        a = is.read(a, 0, false);
        b = is.read(b, 1, false);
        c = is.read(c, 2, false);
        e = is.readList(CACHE_E, 4, false);
    }
}
