/*
 * Base type for a data provider. Subclasses must supply item and key lists for a type, plus a name
 * and a description; every other query has a built-in default. Each concrete method first asks the
 * patch redirector for a replacement registered under its own index, and if one exists, returns
 * that result instead of running its own body. Otherwise the list queries return a new empty list,
 * the mode is 1, the version is 2 and the source reports itself disabled. No state is stored, so
 * the methods can be called in any order.
 */
package shark;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataSource
{
  public AbstractDataSource()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)1);
    if (redirector != null) {
      redirector.redirect((short)1, this);
    }
  }
  
  public List<String> fetchDescriptions(int type)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)7);
    if (redirector != null) {
      return (List)redirector.redirect((short)7, this, type);
    }
    // A new list is made on each call, so a caller that fills or clears it does not affect later
    // results.
    return new ArrayList();
  }
  
  /**
   * Abstract, so each subclass decides which items a given type value selects.
   */
  public abstract List<String> fetchItems(int type);
  
  /**
   * Neither start nor count is checked here; the default body ignores both and returns an empty
   * list.
   */
  public List<String> fetchItemsRange(int start, int count)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)4);
    if (redirector != null) {
      return (List)redirector.redirect((short)4, new Object[] { this, Integer.valueOf(start), Integer.valueOf(count) });
    }
    return new ArrayList();
  }
  
  public abstract List<String> fetchKeys(int type);
  
  public List<String> fetchKeysRange(int start, int count)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)8);
    if (redirector != null) {
      return (List)redirector.redirect((short)8, new Object[] { this, Integer.valueOf(start), Integer.valueOf(count) });
    }
    return new ArrayList();
  }
  
  public List<String> fetchNames(int type)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)6);
    if (redirector != null) {
      return (List)redirector.redirect((short)6, this, type);
    }
    return new ArrayList();
  }
  
  public List<String> fetchExtras(int type)
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)9);
    if (redirector != null) {
      return (List)redirector.redirect((short)9, this, type);
    }
    return new ArrayList();
  }
  
  public abstract String getDescription();
  
  public int getMode()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)3);
    if (redirector != null) {
      return ((Integer)redirector.redirect((short)3, this)).intValue();
    }
    // The fallback mode is the constant 1 unless a subclass overrides this method.
    return 1;
  }
  
  public abstract String getName();
  
  public int getVersion()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)2);
    if (redirector != null) {
      return ((Integer)redirector.redirect((short)2, this)).intValue();
    }
    return 2;
  }
  
  public boolean isEnabled()
  {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14156, (short)5);
    if (redirector != null) {
      return ((Boolean)redirector.redirect((short)5, this)).booleanValue();
    }
    // Disabled by default, so a subclass must override this to report itself enabled.
    return false;
  }
}
