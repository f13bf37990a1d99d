/*
 * Adapts the NetworkSender interface onto an IOuterSharkInterface. Raw sends, typed requests, push
 * registration, push results and guid lookups are forwarded to the wrapped interface, with the
 * caller's callbacks wrapped in anonymous adapters. Typed requests are encoded with MessageCodec
 * before sending, and responses or pushes are decoded against the caller's struct before a
 * callback sees them. Every method, and every adapter's initializer and callback, first asks
 * PatchRedirectCenter for a redirector and skips its local body when one is returned. Encoding or
 * sending failures are logged through ErrorLogger rather than thrown.
 */
package shark;

import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IOuterSharkInterface;
import dualsim.common.Triple;

public final class SharkPushBridge implements NetworkSender {
    /**
     * Every local forwarding path calls through this field without a null check, so it must be set
     * by the constructor.
     */
    public IOuterSharkInterface sharkInterface;

    /**
     * The wrapped interface is stored only on the local path.
     */
    public SharkPushBridge(IOuterSharkInterface sharkInterface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, sharkInterface);
        } else {
            this.sharkInterface = sharkInterface;
        }
    }

    /**
     * Without a redirector this has no effect, and nothing is forwarded to the wrapped interface.
     */
    @Override
    public final void close() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)10);
        if (redirector != null) {
            redirector.redirect((short)10, this);
        }
    }

    /**
     * Likewise a no-op on the local path; nothing is forwarded to the wrapped interface.
     */
    @Override
    public final void connect() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this);
        }
    }

    /**
     * Reads the guid from the wrapped interface on every call, and nothing is cached here.
     */
    @Override
    public final String getGuid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)3);
        if (redirector != null) {
            return (String)redirector.redirect((short)3, this);
        } else {
            return this.sharkInterface.getGuid();
        }
    }

    /**
     * Delivers the guid synchronously on the calling thread; a null callback throws
     * NullPointerException.
     */
    @Override
    public final void provideGuid(GuidCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)4);
        if (redirector != null) {
            redirector.redirect((short)4, this, callback);
        } else {
            callback.onGuid(this.sharkInterface.getGuid());
        }
    }

    /**
     * Forwards cmdId, data and flags unchanged. The adapter passes seqNo, cmd, both return codes
     * and the response bytes straight to callback, and drops the result when callback is null.
     */
    @Override
    public final void sendRaw(int cmdId, byte[] data, int flags, final SharkCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)5);
        if (redirector != null) {
            redirector.redirect((short)5, this, cmdId, data, flags, callback);
        } else {
            this.sharkInterface.sendShark(cmdId, data, flags, new IOuterSharkInterface.ISharkCallBackPro() {
                {
                    // Initializer blocks in these adapters pass the new adapter, the enclosing
                    // bridge and the captured values to a redirector when one exists; otherwise
                    // they do nothing.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14062, (short)1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short)1, this, SharkPushBridge.this, callback);
                    }
                }

                @Override
                public final void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response) {
                    IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14062, (short)2);
                    if (methodRedirector != null) {
                        methodRedirector.redirect((short)2, this, seqNo, cmd, retCode, dataRetCode, response);
                    } else {
                        SharkCallback target = callback;
                        if (target == null) {
                            return;
                        }
                        target.onFinish(seqNo, cmd, retCode, dataRetCode, response);
                    }
                }
            });
        }
    }

    /**
     * Encodes request and sends it with flags fixed at 0 and the given timeout. Results pass
     * through two layers: the ISharkCallBackPro adapter forwards to responseHandler, which decodes
     * the bytes and calls callback. Any failure while encoding or sending is logged, and callback
     * is then never called.
     */
    @Override
    public final void sendRequestWithTimeout(int cmdId, JceStruct request, final JceStruct responseType, final ResponseCallback callback, long timeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)6);
        if (redirector != null) {
            redirector.redirect((short)6, this, cmdId, request, responseType, callback, timeout);
        } else {
            try {
                byte[] data = MessageCodec.encode(request);
                // responseHandler is declared before the send so the ISharkCallBackPro adapter
                // below can capture it as a final local.
                final SharkCallback responseHandler = new SharkCallback() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14064, (short)1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short)1, this, SharkPushBridge.this, callback, responseType);
                        }
                    }

                    @Override
                    public final void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response) {
                        IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14064, (short)2);
                        if (methodRedirector != null) {
                            methodRedirector.redirect((short)2, this, seqNo, cmd, retCode, dataRetCode, response);
                        } else {
                            // With a null callback the handler returns here, so the response is
                            // not decoded at all.
                            if (callback == null) {
                                return;
                            }

                            // message stays null when the response is null, when responseType is
                            // null or when decoding throws. callback is still given the command
                            // and both return codes, so a caller must check the codes and the
                            // message separately.
                            JceStruct message = null;
                            if (response != null) {
                                JceStruct type = responseType;
                                if (type != null) {
                                    try {
                                        // The response is decoded against responseType; a decode
                                        // error is logged, not rethrown.
                                        message = MessageCodec.decode(response, type);
                                    } catch (Throwable e) {
                                        ErrorLogger.logCaught();
                                    }
                                }
                            }

                            callback.onResponse(cmd, retCode, dataRetCode, message);
                        }
                    }
                };
                // Calls the timed sendShark overload directly instead of going through sendRaw,
                // which has no timeout parameter.
                this.sharkInterface.sendShark(cmdId, data, 0, new IOuterSharkInterface.ISharkCallBackPro() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14063, (short)1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short)1, this, SharkPushBridge.this, responseHandler);
                        }
                    }

                    @Override
                    public final void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response) {
                        IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14063, (short)2);
                        if (methodRedirector != null) {
                            methodRedirector.redirect((short)2, this, seqNo, cmd, retCode, dataRetCode, response);
                        } else {
                            SharkCallback target = responseHandler;
                            if (target == null) {
                                return;
                            }
                            target.onFinish(seqNo, cmd, retCode, dataRetCode, response);
                        }
                    }
                }, timeout);
            } catch (Throwable e) {
                ErrorLogger.logCaught();
            }
        }

    }

    /**
     * Follows the same decode-and-deliver flow as sendRequestWithTimeout, but goes through sendRaw
     * with the caller's flags and no timeout, so a redirector for sendRaw also sees these
     * requests.
     */
    @Override
    public final void sendRequest(int cmdId, JceStruct request, final JceStruct responseType, int flags, final ResponseCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)11);
        if (redirector != null) {
            redirector.redirect((short)11, this, cmdId, request, responseType, flags, callback);
        } else {
            try {
                byte[] data = MessageCodec.encode(request);
                this.sendRaw(cmdId, data, flags, new SharkCallback() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14066, (short)1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short)1, this, SharkPushBridge.this, callback, responseType);
                        }
                    }

                    @Override
                    public final void onFinish(int seqNo, int cmd, int retCode, int dataRetCode, byte[] response) {
                        IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14066, (short)2);
                        if (methodRedirector != null) {
                            methodRedirector.redirect((short)2, this, seqNo, cmd, retCode, dataRetCode, response);
                        } else {
                            // Without a callback the response is dropped before decoding.
                            if (callback == null) {
                                return;
                            }

                            JceStruct message = null;
                            if (response != null) {
                                JceStruct type = responseType;
                                if (type != null) {
                                    try {
                                        message = MessageCodec.decode(response, type);
                                    } catch (Throwable e) {
                                        ErrorLogger.logCaught();
                                    }
                                }
                            }

                            callback.onResponse(cmd, retCode, dataRetCode, message);
                        }
                    }
                });
            } catch (Throwable e) {
                // A failure while encoding or handing off to sendRaw is logged, and callback is
                // then never called.
                ErrorLogger.logCaught();
            }
        }

    }

    /**
     * Listens through registerPush for pushes of command 10010 with flags 2. It decodes each
     * push's data against messageType and hands pushId, pushCmd and the decoded message to
     * callback. Registration errors are logged rather than thrown.
     */
    @Override
    public final void requestCommand(final JceStruct messageType, final CommandCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)12);
        if (redirector != null) {
            redirector.redirect((short)12, this, messageType, callback);
        } else {
            try {
                this.registerPush(10010, 2, new PushListener() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14067, (short)1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short)1, this, SharkPushBridge.this, callback, messageType);
                        }
                    }

                    @Override
                    public final Triple<Long, Integer, byte[]> onRecvPush(int pushSeq, long pushId, int pushCmd, byte[] data) {
                        IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14067, (short)2);
                        if (methodRedirector != null) {
                            return (Triple)methodRedirector.redirect((short)2, this, pushSeq, pushId, pushCmd, data);
                        } else if (callback == null) {
                            return null;
                        } else {
                            JceStruct message = null;
                            if (data != null) {
                                JceStruct type = messageType;
                                if (type != null) {
                                    try {
                                        message = MessageCodec.decode(data, type);
                                    } catch (Throwable e) {
                                        ErrorLogger.logCaught();
                                    }
                                }
                            }

                            // When callback returns a triple, the result keeps its first two
                            // elements. Its byte element, however, is the decoded incoming message
                            // encoded again with MessageCodec, and callback's own third element is
                            // not used.
                            Triple result = callback.onCommand(pushId, pushCmd, message);
                            if (result == null) {
                                return null;
                            } else {
                                return new Triple(result.first, result.second, MessageCodec.encode(message));
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                ErrorLogger.logCaught();
            }
        }

    }

    /**
     * Wraps listener so that the wrapped interface can call it back through an
     * ISharkPushListenerPro.
     */
    @Override
    public final void registerPush(int cmdId, int flags, final PushListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)7);
        if (redirector != null) {
            redirector.redirect((short)7, this, cmdId, flags, listener);
        } else {
            this.sharkInterface.registerSharkPush(cmdId, flags, new IOuterSharkInterface.ISharkPushListenerPro() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(14065, (short)1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short)1, this, SharkPushBridge.this, listener);
                    }
                }

                @Override
                public final Triple<Long, Integer, byte[]> onRecvPush(int pushSeq, long pushId, int pushCmd, byte[] data) {
                    IPatchRedirector methodRedirector = PatchRedirectCenter.getRedirector(14065, (short)2);
                    if (methodRedirector != null) {
                        return (Triple)methodRedirector.redirect((short)2, this, pushSeq, pushId, pushCmd, data);
                    }
                    PushListener pushListener = listener;
                    // With no listener, or a null result from it, null is returned to the wrapped
                    // interface.
                    if (pushListener == null) {
                        return null;
                    }
                    Triple result = pushListener.onRecvPush(pushSeq, pushId, pushCmd, data);
                    if (result == null) {
                        return null;
                    }
                    // The listener's triple is copied element by element into a new Triple before
                    // it is returned.
                    return new Triple(result.first, result.second, result.third);
                }
            });
        }
    }

    /**
     * Passes cmdId straight to unregisterSharkPush.
     */
    @Override
    public final void unregisterPush(int cmdId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)8);
        if (redirector != null) {
            redirector.redirect((short)8, this, cmdId);
        } else {
            this.sharkInterface.unregisterSharkPush(cmdId);
        }
    }

    /**
     * Passes the push's sequence, id, command and data unchanged to sendSharkPushResult.
     */
    @Override
    public final void sendPushResult(int pushSeq, long pushId, int pushCmd, byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14068, (short)9);
        if (redirector != null) {
            redirector.redirect((short)9, this, pushSeq, pushId, pushCmd, data);
        } else {
            this.sharkInterface.sendSharkPushResult(pushSeq, pushId, pushCmd, data);
        }
    }
}
