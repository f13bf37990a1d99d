package backend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.videolite.android.datamodel.cctvjce.QQVideoJCECmd;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;
import com.tencent.videolite.android.datamodel.cctvjce.ResponseCommand;
import com.tencent.videolite.android.datamodel.cctvjce.ResponseHead;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The backend stand-in's JCE endpoint: takes the frame that JceWrapper makes (length, version 1,
 * request id, RequestCommand{head, body}), decodes the request struct that the head's command names
 * and answers with the frame the client decodes: ResponseCommand{head{requestId, cmdId + 1,
 * errCode, sUserid}, body}. A command it doesn't serve, or one its handler refuses, gets a non-zero
 * errCode and no body.
 */
final class Jce {

    /** Errors of the stand-in itself, in the head's errCode. */
    static final int NOT_SERVED = 404;
    static final int BAD_REQUEST = 400;
    static final int FAILED = 500;

    /** The packages of the request structs the code sends, the one it decodes the answer from first. */
    private static final String[] PACKAGES = {
            "com.tencent.videolite.android.datamodel.CAccountLoginPro",
            "com.tencent.videolite.android.datamodel.CAccountWritePro",
            "com.tencent.videolite.android.datamodel.AccountRead",
            "com.tencent.videolite.android.datamodel.authCodeManage",
            "com.tencent.videolite.android.datamodel.webInterfaceManage",
            "com.tencent.videolite.android.business.belmevo.jce",
            "com.tencent.videolite.android.datamodel.cctvjce",
    };

    private Jce() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        ByteBuffer frame = ByteBuffer.wrap(Backend.body(exchange));
        if (frame.remaining() < 10 || frame.getInt() != frame.limit() || frame.getShort() != 1) {
            Backend.reply(exchange, 400, "text/plain", "not a JCE frame");
            return;
        }
        int frameId = frame.getInt();
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        RequestCommand command = new RequestCommand();
        command.readFrom(input(bytes));

        ResponseHead head = new ResponseHead();
        head.requestId = command.head.requestId;
        head.cmdId = command.head.cmdId + 1;
        head.sUserid = "";
        byte[] body = new byte[0];
        String name = commandName(command.head.cmdId);
        try {
            Handler handler = name == null ? null : Backend.HANDLERS.get(name);
            if (handler == null) {
                throw new Refused(NOT_SERVED, "no handler");
            }
            JceStruct request = requestStruct(name);
            if (request == null) {
                throw new Refused(BAD_REQUEST, "no request struct");
            }
            request.readFrom(input(command.body));
            body = encode(handler.handle(request, command.head));
            Backend.log(name);
        } catch (Refused refused) {
            head.errCode = refused.errCode;
            Backend.log(name + " refused " + refused.errCode + ": " + refused.getMessage());
        } catch (RuntimeException e) {
            head.errCode = FAILED;
            Backend.log(name + " failed: " + e);
            e.printStackTrace();
        }
        ResponseCommand response = new ResponseCommand();
        response.head = head;
        response.body = body;
        byte[] out = encode(response);
        ByteBuffer answer = ByteBuffer.allocate(10 + out.length);
        answer.putInt(10 + out.length).putShort((short) 1).putInt(frameId).put(out);
        Backend.reply(exchange, 200, "application/octet-stream", answer.array());
    }

    static String commandName(int cmdId) {
        for (QQVideoJCECmd cmd : QQVideoJCECmd.__values) {
            if (cmd.value() == cmdId) {
                return cmd.toString();
            }
        }
        return null;
    }

    private static JceStruct requestStruct(String name) {
        for (String pkg : PACKAGES) {
            try {
                return (JceStruct) Class.forName(pkg + "." + name + "Request").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // not in this package
            }
        }
        return null;
    }

    static JceInputStream input(byte[] bytes) {
        JceInputStream in = new JceInputStream(bytes);
        in.setServerEncoding("utf-8");
        return in;
    }

    static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("utf-8");
        struct.writeTo(out);
        return out.toByteArray();
    }
}
