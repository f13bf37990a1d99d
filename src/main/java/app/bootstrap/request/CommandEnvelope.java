/*
 * Bundles a JceStruct body with its command id and AutoFlag so the three travel together. The
 * static factories fill in any value the caller leaves out: NO_CMD_ID for the id and
 * AutoFlag.Unknown for the flag. The fields are public and mutable, and each method consults
 * PatchRedirectCenter first, returning the redirector's result when there is one.
 */
package app.bootstrap.request;

import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.AutoFlag;

/**
 * <br/> 提供 JceStruct 的封装类
 */
public class CommandEnvelope {
    
    /**
     * Marks an envelope built without a command id; RequestBuilder.getCommandId likewise returns
     * -1 for a null or unknown body.
     */
    public static final int NO_CMD_ID = -1;
    
    public int cmdId;
    /**
     * AutoFlag.Unknown when the factory that built the envelope took no flag.
     */
    public AutoFlag flag;
    public JceStruct struct;
    
    
    /**
     * Example: createWithId(5, s) gives cmdId 5, flag AutoFlag.Unknown and struct s.
     */
    public static CommandEnvelope createWithId(int cmdId, JceStruct struct) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 4);
        if (redirector != null) {
            return (CommandEnvelope) redirector.redirect((short) 4, new Object[]{cmdId, struct});
        }
        return new CommandEnvelope(cmdId, AutoFlag.Unknown, struct);
    }
    
    public static CommandEnvelope createWithIdAndFlag(int cmdId, AutoFlag flag, JceStruct struct) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 5);
        if (redirector != null) {
            return (CommandEnvelope) redirector.redirect((short) 5, new Object[]{cmdId, flag, struct});
        }
        return new CommandEnvelope(cmdId, flag, struct);
    }
    
    /**
     * Both defaults apply here: cmdId -1 and AutoFlag.Unknown.
     */
    public static CommandEnvelope createFromStruct(JceStruct struct) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 2);
        if (redirector != null) {
            return (CommandEnvelope) redirector.redirect((short) 2, struct);
        }
        return new CommandEnvelope(NO_CMD_ID, AutoFlag.Unknown, struct);
    }
    
    public static CommandEnvelope createWithFlag(AutoFlag flag, JceStruct struct) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 3);
        if (redirector != null) {
            return (CommandEnvelope) redirector.redirect((short) 3, flag, struct);
        }
        return new CommandEnvelope(NO_CMD_ID, flag, struct);
    }
    
    /**
     * Stores the arguments as given; none is checked for null.
     */
    public CommandEnvelope(int cmdId, AutoFlag flag, JceStruct struct) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, cmdId, flag, struct});
            return;
        }
        this.cmdId = cmdId;
        this.flag = flag;
        this.struct = struct;
    }
    
    public AutoFlag getFlag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 6);
        if (redirector != null) {
            return (AutoFlag) redirector.redirect((short) 6, this);
        }
        return flag;
    }
    
    /**
     * The redirector's result is unboxed from Integer, so a redirector must return a non-null
     * Integer here.
     */
    public int getCmdId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return cmdId;
    }
    
    public JceStruct getStruct() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16224, (short) 7);
        if (redirector != null) {
            return (JceStruct) redirector.redirect((short) 7, this);
        }
        return struct;
    }
}
