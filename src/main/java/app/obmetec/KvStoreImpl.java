/*
 * Implements KeyValueStore only by forwarding each call, with the instance and its arguments, to a
 * redirector from PatchRedirectCenter. With no redirector the class stores nothing. Every put,
 * remove and init returns without effect, and every getter returns a fixed zero, false, empty
 * string or empty byte array without reading defaultValue. Each method uses its own short id, and
 * each getter casts the redirector's result to its return type.
 */
package app.obmetec;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class KvStoreImpl implements KeyValueStore {
   public KvStoreImpl() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)1);
      if (redirector != null) {
         redirector.redirect((short)1, this);
      }
   }

   @Override
   public boolean containsKey(String key) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)3);
      // Without a redirector this reports false, so callers see every key as absent. If a
      // redirector returns null, unboxing the Boolean throws NullPointerException.
      return redirector != null ? (Boolean)redirector.redirect((short)3, this, key) : false;
   }

   @Override
   public int getInt(String key, int defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)7);
      // Without a redirector this returns 0 rather than defaultValue, so getInt("k", 5) yields 0.
      return redirector != null ? (Integer)redirector.redirect((short)7, this, key, defaultValue) : 0;
   }

   @Override
   public double getDouble(String key, double defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)13);
      // The double, boolean, float and long variants pass their arguments in an explicit Object
      // array, while the others list them directly. In both forms the redirector receives the
      // instance first, then the key, then the value or default.
      return redirector != null ? (Double)redirector.redirect((short)13, new Object[]{this, key, defaultValue}) : (double)0.0F;
   }

   @Override
   public byte[] getBytes(String key) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)17);
      // When no redirector handles the call, this returns a new empty array rather than null, so
      // callers can read its length without a null check.
      return redirector != null ? (byte[])redirector.redirect((short)17, this, key) : new byte[0];
   }

   @Override
   public void putBoolean(String key, boolean value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)14);
      if (redirector != null) {
         redirector.redirect((short)14, new Object[]{this, key, value});
      }
   }

   @Override
   public boolean getBoolean(String key, boolean defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)15);
      return redirector != null ? (Boolean)redirector.redirect((short)15, new Object[]{this, key, defaultValue}) : false;
   }

   @Override
   public void putDouble(String key, double value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)12);
      if (redirector != null) {
         redirector.redirect((short)12, new Object[]{this, key, value});
      }
   }

   @Override
   public float getFloat(String key, float defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)11);
      return redirector != null ? (Float)redirector.redirect((short)11, new Object[]{this, key, defaultValue}) : 0.0F;
   }

   @Override
   public long getLong(String key, long defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)9);
      return redirector != null ? (Long)redirector.redirect((short)9, new Object[]{this, key, defaultValue}) : 0L;
   }

   @Override
   public String getString(String key, String defaultValue) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)5);
      // Without a redirector this yields an empty string rather than defaultValue, so a null
      // default is never returned from the local path.
      return redirector != null ? (String)redirector.redirect((short)5, this, key, defaultValue) : "";
   }

   @Override
   public void putBytes(String key, byte[] value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)16);
      if (redirector != null) {
         redirector.redirect((short)16, this, key, value);
      }
   }

   @Override
   public void init() {
      // init does nothing locally, so calling it before or after the other methods changes nothing
      // unless a redirector is present.
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)2);
      if (redirector != null) {
         redirector.redirect((short)2, this);
      }
   }

   @Override
   public void put(String key, float value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)10);
      if (redirector != null) {
         redirector.redirect((short)10, new Object[]{this, key, value});
      }
   }

   @Override
   public void put(String key, int value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)6);
      if (redirector != null) {
         redirector.redirect((short)6, this, key, value);
      }
   }

   @Override
   public void put(String key, long value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)8);
      if (redirector != null) {
         redirector.redirect((short)8, new Object[]{this, key, value});
      }
   }

   @Override
   public void put(String key, String value) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)4);
      if (redirector != null) {
         redirector.redirect((short)4, this, key, value);
      }
   }

   @Override
   public void remove(String key) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11327, (short)18);
      if (redirector != null) {
         redirector.redirect((short)18, this, key);
      }
   }
}
