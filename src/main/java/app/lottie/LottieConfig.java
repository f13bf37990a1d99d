/*
 * Gson data model for one JSON object whose "live_like_lottie_data" entry maps to a nested
 * LottieData with four string fields. @SerializedName ties each field to its JSON key, and because
 * the fields are public, Gson and direct access read and write them without going through the
 * accessors. Each accessor and constructor first checks the patch redirector, under class id 10006
 * for LottieData and 10007 for the outer class, and returns the redirected result when one exists.
 */
package app.lottie;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 直播点赞 Lottie 配置的javabean
 *
 * <p>配置是json格式的，需要通过javabean解析
 *
 * <p>一组配置内容被解析出来，包含了type,name,url,version
 */
public class LottieConfig {

  /**
   * Static nested, so Gson can create it without an outer instance; ids come in pairs per
   * property, getter then setter: type 2-3, name 4-5, url 6-7, version 8-9, and toString 10.
   */
  public static class LottieData {

    public String getName() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 4);
      if (redirector != null) {
        // The redirected result is cast to String, so a redirector returning another type throws
        // ClassCastException here.
        return (String) redirector.redirect((short) 4, (Object) this);
      }
      return name;
    }

    public String getType() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 2);
      if (redirector != null) {
        return (String) redirector.redirect((short) 2, (Object) this);
      }
      return type;
    }

    public String getUrl() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 6);
      if (redirector != null) {
        return (String) redirector.redirect((short) 6, (Object) this);
      }
      return url;
    }

    public String getVersion() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 8);
      if (redirector != null) {
        return (String) redirector.redirect((short) 8, (Object) this);
      }
      return version;
    }

    /**
     * Setters store the argument as given, including null, with no checks.
     */
    public void setName(final String name) {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 5);
      if (redirector != null) {
        redirector.redirect((short) 5, (Object) this, (Object) name);
        return;
      }
      this.name = name;
    }

    public void setType(final String type) {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 3);
      if (redirector != null) {
        redirector.redirect((short) 3, (Object) this, (Object) type);
        return;
      }
      this.type = type;
    }

    public void setUrl(final String url) {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 7);
      if (redirector != null) {
        redirector.redirect((short) 7, (Object) this, (Object) url);
        return;
      }
      this.url = url;
    }

    public void setVersion(final String version) {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 9);
      if (redirector != null) {
        redirector.redirect((short) 9, (Object) this, (Object) version);
        return;
      }
      this.version = version;
    }

    /**
     * Null fields print as "null"; for example, type "a" with the rest unset gives "LottieData :
     * type = a, name = null, url = null, version = null".
     */
    @NonNull
    @Override
    public String toString() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 10);
      if (redirector != null) {
        return (String) redirector.redirect((short) 10, (Object) this);
      }
      return "LottieData : type = "
          + type
          + ", name = "
          + name
          + ", url = "
          + url
          + ", version = "
          + version;
    }

    /**
     * Example input: {"type": "a", "name": "b", "url": "c", "version": "d"} inside the outer
     * "live_like_lottie_data" entry; absent keys leave the matching field null.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("version")
    public String version;

    /**
     * Gson uses this no-arg constructor when parsing, so the redirector check also runs for each
     * parsed object.
     */
    public LottieData() {
      IPatchRedirector redirector =
          PatchRedirectCenter.getRedirector(10006, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, (Object) this);
      }
    }
  }

  /**
   * Null when the JSON lacks this key or holds null for it.
   */
  @SerializedName("live_like_lottie_data")
  public LottieData lottieData;

  public LottieData getLottieData() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10007, (short) 2);
    if (redirector != null) {
      return (LottieData) redirector.redirect((short) 2, (Object) this);
    }
    return lottieData;
  }

  /**
   * Stores the reference itself, so the caller's LottieData is shared, not copied.
   */
  public void setLottieData(final LottieData lottieData) {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10007, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, (Object) this, (Object) lottieData);
      return;
    }
    this.lottieData = lottieData;
  }

  /**
   * Id 1 of class 10007; no field is set, so lottieData starts null.
   */
  public LottieConfig() {
    IPatchRedirector redirector =
        PatchRedirectCenter.getRedirector(10007, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, (Object) this);
    }
  }
}
