/*
 * Round-trips a JCE struct through a service on the loopback address. The struct is serialized
 * with JCE and wrapped by PacketCodec into a JSON request frame. The Base64 data field of the
 * reply frame is then deserialized into a new instance of the same struct class. encodeStruct and
 * decodeStruct both set the JCE string encoding to UTF-8. Closing is written out by hand: input,
 * then output, then socket, with close failures attached as suppressed exceptions. Exceptions turn
 * into a fallback return of the input, while other throwables escape through sneakyThrow.
 */
package app.net.socket;

import android.util.Base64;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONObject;

public class JceSocketClient {
    public static final String CHARSET_NAME = "UTF-8";
    public static final String TAG = "b";

    // Sends the struct to the local service and returns the decoded reply, or the input struct on failure.
    public static JceStruct sendRequest(JceStruct input, int requestId, Object serviceCmd, int sequence, boolean enabled) {
        final JceStruct result = input;
        try {
            if (result == null) {
                return null;
            }
            JceStruct response = result;
            // Example: requestId 5 with enabled true gives a header of 100000011, which becomes
            // the frame type.
            int header = PacketCodec.encodeHeader(PacketCodec.TYPE_REQUEST, requestId, enabled);
            byte[] requestBytes = encodeStruct(result);
            if (requestBytes == null) {
                return result;
            }
            try {
                Socket socket = new Socket();
                try {
                    Throwable connectThrowable;
                    InetSocketAddress endpoint = new InetSocketAddress("127.0.0.1", PacketCodec.DEFAULT_PORT);
                    // Only the connect step is bounded, at 50 ms; the reply read below has no
                    // timeout set here.
                    socket.connect(endpoint, PacketCodec.CONNECT_TIMEOUT_MS);
                    // The packed header, not the raw requestId, fills the JSON flag field, and the
                    // struct's class name travels alongside the data.
                    byte[] frameBytes = PacketCodec.buildRequestBytes(requestBytes, header, serviceCmd, sequence, result.getClass().getName());
                    DataOutputStream outputStream = new DataOutputStream(socket.getOutputStream());
                    try {
                        DataInputStream inputStream = new DataInputStream(socket.getInputStream());
                        try {
                            PacketCodec.writeFrame(outputStream, header, frameBytes);
                            // Blocks until a whole reply frame arrives; readFrame discards the
                            // frame's type word.
                            byte[] responseFrame = PacketCodec.readFrame(inputStream);
                            JSONObject json = PacketCodec.parseResponse(responseFrame);
                            // A reply with no data key throws JSONException, which the catch below
                            // turns into returning the input.
                            String dataValue = json.getString(PacketCodec.KEY_DATA);
                            byte[] payload = Base64.decode(dataValue, Base64.DEFAULT);
                            // For an empty payload, decodeStruct yields null, so the method then
                            // returns null rather than the input.
                            response = decodeStruct(result.getClass(), payload);
                        } catch (Throwable body) {
                            try {
                                throw body;
                            } catch (Throwable closeInput) {
                                try {
                                    inputStream.close();
                                } catch (Throwable suppress) {
                                    body.addSuppressed(suppress);
                                }
                                throw closeInput;
                            }
                        }
                        inputStream.close();
                    } catch (Throwable connectThrowableHolder) {
                        connectThrowable = connectThrowableHolder;
                        try {
                            throw connectThrowable;
                        } catch (Throwable closeOutput) {
                            try {
                                outputStream.close();
                            } catch (Throwable suppress) {
                                connectThrowable.addSuppressed(suppress);
                            }
                            throw closeOutput;
                        }
                    }
                    // On the normal path the input was already closed above, so output and socket
                    // close here before returning.
                    outputStream.close();
                    socket.close();
                    return response;
                } catch (Throwable closeSocket) {
                    try {
                        throw closeSocket;
                    } catch (Throwable closeSocketHandle) {
                        try {
                            socket.close();
                        } catch (Throwable suppress) {
                            closeSocket.addSuppressed(suppress);
                        }
                        throw closeSocketHandle;
                    }
                }
            } catch (Exception ex) {
                // Any Exception from connecting, I/O, JSON parsing or decoding lands here and
                // yields the original input; Errors bypass this and reach sneakyThrow.
                ex.printStackTrace();
                return result;
            }
        } catch (Throwable throwAny) {
            // sneakyThrow never returns, so this throw only satisfies the compiler while the
            // original throwable propagates.
            throw sneakyThrow(throwAny);
        }
    }

    /**
     * clazz needs an accessible no-argument constructor. Null or empty bytes and reflection
     * failures give null, while errors inside readFrom still propagate.
     */
    public static <T extends JceStruct> T decodeStruct(Class<T> clazz, byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        try {
            T target = clazz.newInstance();
            JceInputStream inputStream = new JceInputStream(bytes);
            inputStream.setServerEncoding(CHARSET_NAME);
            target.readFrom(inputStream);
            return target;
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
            return null;
        } catch (InstantiationException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Gives null only for a null struct; otherwise it gives the struct's JCE bytes with strings
     * written as UTF-8.
     */
    public static byte[] encodeStruct(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        JceOutputStream outputStream = new JceOutputStream();
        outputStream.setServerEncoding(CHARSET_NAME);
        struct.writeTo(outputStream);
        return outputStream.toByteArray();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T, so nothing is checked and the throwable leaves
        // unwrapped.
        throw (T) thrown;
    }
}
