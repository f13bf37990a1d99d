/*
 * A Jce-serialisable record holding a byte payload, an optional BlobField extra and an int flags
 * value, at tags 0, 1 and 2. writeTo omits a null payload, a null extra and flags equal to 0.
 * readFrom reads all three tags as optional, so a struct written with only some fields still
 * decodes.
 */
package shark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ProtoPayload
  extends JceStruct
{
  public static byte[] defaultPayload;
  public static BlobField defaultExtra;
  public byte[] payload;
  public BlobField extra;
  public int flags;
  
  /**
   * The static defaults act as type templates that tell the Jce reader what kind of value to
   * decode at tags 0 and 1.
   */
  static
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14160, (short)5);
    if (redirector != null)
    {
      redirector.redirect((short)5);
    }
    else
    {
      (defaultPayload = new byte[1])[0] = 0;
      defaultExtra = new BlobField();
    }
  }
  
  public ProtoPayload()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14160, (short)1);
    if (redirector != null)
    {
      redirector.redirect((short)1, this);
      return;
    }
    this.payload = null;
    this.extra = null;
    this.flags = 0;
  }
  
  @Override
  public final JceStruct newInit()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14160, (short)2);
    if (redirector != null) {
      return (JceStruct)redirector.redirect((short)2, this);
    }
    // Returns a fresh empty instance, not a copy of this one.
    return new ProtoPayload();
  }
  
  @Override
  public final void readFrom(JceInputStream input)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14160, (short)4);
    if (redirector != null)
    {
      redirector.redirect((short)4, this, input);
      return;
    }
    this.payload = input.read(defaultPayload, 0, false);
    this.extra = ((BlobField)input.read(defaultExtra, 1, false));
    // The current flags value is passed as the fallback, so a missing tag 2 leaves flags
    // unchanged.
    this.flags = input.read(this.flags, 2, false);
  }
  
  @Override
  public final void writeTo(JceOutputStream output)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14160, (short)3);
    if (redirector != null)
    {
      redirector.redirect((short)3, this, output);
      return;
    }
    byte[] payload = this.payload;
    if (payload != null) {
      output.write(payload, 0);
    }
    BlobField extra = this.extra;
    if (extra != null) {
      output.write(extra, 1);
    }
    int flags = this.flags;
    // Zero is skipped because it equals the value the constructor sets, so an absent tag 2 stands
    // for the default.
    if (flags != 0) {
      output.write(flags, 2);
    }
  }
}
