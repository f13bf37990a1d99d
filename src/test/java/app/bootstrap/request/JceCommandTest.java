package app.bootstrap.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.QQVideoJCECmd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Agreed;

/** Every backend request rests on the command table the start registers: a request struct gets a command, an answer's command names its struct. */
@RunWith(RobolectricTestRunner.class)
public class JceCommandTest {

    @Test
    public void requestGetsALegalCommandAndTheAnswerNamesItsStruct() {
        Agreed.agree(RuntimeEnvironment.getApplication());
        JceRequestProvider provider = JceRequestProvider.getInstance();
        assertTrue(provider.isLegalCmd(RequestBuilder.getCommandId(new FeedListRequest())));
        assertEquals("FeedListResponse", provider.getResponseClassName(QQVideoJCECmd.FeedListResponse.value()));
    }
}
