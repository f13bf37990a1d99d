// Stand-in for the carrier network SDK's batch of report events uploaded in one request.
package shark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LogBatch extends JceStruct {
    private static final ArrayList<ReportEntry> CACHE_A = new ArrayList<>();

    static {
        CACHE_A.add(new ReportEntry());
    }

    public ArrayList<ReportEntry> a;

    @Override
    public void writeTo(JceOutputStream os) {
        if (a != null) {
            os.write(a, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        a = is.readList(CACHE_A, 0, false);
    }
}
