/*
 * Folds several StatMerge records into one StatReport whose fields each hold the values of all
 * records joined by underscores. A Builder is made in detailed or plain mode, fed one record per
 * append2 call, and finished with build, which trims the last separator and passes the joined
 * strings to the StatReport constructor. Detailed mode fills session, event and main-entry
 * columns; plain mode fills main-entry columns plus the secondary entry's values in the
 * result-code and extra columns. Each method first hands the call to a PatchRedirectCenter
 * redirector when one is returned.
 */
package app.stats.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.stats.sdk.core.lookup.data.model.StatContextOrMain;
import app.stats.sdk.core.lookup.timing.StatMerge;
import app.stats.sdk.core.util.text.StringUtils2;

public final class StatReport {
  public String appId;
  public String appVersion;
  public String sessionId;
  public String userId;
  public String deviceId;
  public String eventType;
  public String eventSubtype;
  public String pageName;
  public String refererName;
  public String networkType;
  public String osVersion;
  public String modelName;
  public String channelId;
  public String resultCode;
  public String durationTag;
    public String extraOne;
    public String extraTwo;
    public String extraThree;
    public String extraFour;

  /**
   * Arguments bind by position only and all are Strings, so the compiler cannot catch a swapped
   * pair; build relies on this exact order.
   */
  public StatReport(String appId, String appVersion, String mergedSessionIds, String sessionId,
      String userId, String deviceId, String eventType, String eventSubtype, String pageName,
      String refererName, String networkType, String osVersion, String modelName,
      String channelId, String resultCode, String durationTag, final String extraOne,
      final String extraTwo, final String extraThree, final String extraFour) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15270, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, this, appId, appVersion, mergedSessionIds, sessionId, userId,
          deviceId, eventType, eventSubtype, pageName, refererName, networkType, osVersion,
          modelName, channelId, resultCode, durationTag, extraOne, extraTwo, extraThree, extraFour);
      return;
    }
    // mergedSessionIds is accepted but not stored
    this.appId = appId;
    this.appVersion = appVersion;
    this.sessionId = sessionId;
    this.userId = userId;
    this.deviceId = deviceId;
    this.eventType = eventType;
    this.eventSubtype = eventSubtype;
    this.pageName = pageName;
    this.refererName = refererName;
    this.networkType = networkType;
    this.osVersion = osVersion;
    this.modelName = modelName;
    this.channelId = channelId;
    this.resultCode = resultCode;
    this.durationTag = durationTag;
    this.extraOne = extraOne;
    this.extraTwo = extraTwo;
    this.extraThree = extraThree;
    this.extraFour = extraFour;
  }

    /**
     * Each StringBuilder collects one column as a value per appended record followed by '_', e.g.
     * appIds a and b give a_b_ until build trims it to a_b.
     */
    public static class Builder {
    public StringBuilder appIdValues;
    public StringBuilder sessionIdValues;
    public StringBuilder userIdValues;
    public StringBuilder appVersionValues;
    public StringBuilder eventTypeValues;
    public StringBuilder eventSubtypeValues;
    public StringBuilder deviceIdValues;
    public StringBuilder pageNameValues;
    public StringBuilder refererNameValues;
    public StringBuilder networkTypeValues;
      public StringBuilder osVersionValues;
      public StringBuilder channelIdValues;
      public StringBuilder durationTagValues;
      public StringBuilder resultCodeValues;
      public StringBuilder extraOneValues;
      public StringBuilder extraTwoValues;
      public StringBuilder extraThreeValues;
      public StringBuilder extraFourValues;
      public StringBuilder extraFiveValues;
      public StringBuilder extraSixValues;
    /**
     * Fixed at construction; it picks which columns append2 fills and which ones build trims, and
     * the two must agree because trimming an empty builder would call setLength(-1), which throws.
     */
    public boolean detailed;

    /**
     * Every column starts empty, so a column the mode never fills reaches the report as an empty
     * string.
     */
    public Builder(boolean detailed) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15269, (short) 1);
      if (redirector != null) {
        redirector.redirect((short) 1, this, detailed);
        return;
      }
      appIdValues = new StringBuilder();
      sessionIdValues = new StringBuilder();
      userIdValues = new StringBuilder();
      appVersionValues = new StringBuilder();
      eventTypeValues = new StringBuilder();
      eventSubtypeValues = new StringBuilder();
      deviceIdValues = new StringBuilder();
      pageNameValues = new StringBuilder();
      refererNameValues = new StringBuilder();
      networkTypeValues = new StringBuilder();
      osVersionValues = new StringBuilder();
      channelIdValues = new StringBuilder();
      durationTagValues = new StringBuilder();
      resultCodeValues = new StringBuilder();
      extraOneValues = new StringBuilder();
      extraTwoValues = new StringBuilder();
      extraThreeValues = new StringBuilder();
      extraFourValues = new StringBuilder();
      extraFiveValues = new StringBuilder();
      extraSixValues = new StringBuilder();
      this.detailed = detailed;
    }

      /**
       * Adds one record to each column of the current mode and returns this builder so calls can
       * be chained.
       */
      public Builder append2(StatMerge statMerge) {
          IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15269, (short) 2);
          if (redirector != null) {
              return (Builder) redirector.redirect((short) 2, this, statMerge);
          }
          // Fails before any column is touched, so a null record leaves the builder unchanged.
          if (statMerge == null) {
              throw new IllegalArgumentException("statMerge" + " can not be null");
          }
          // These three columns are written in both modes, and appId always gets a separator, so
          // an empty appIdValues means no record was added. A null field value is appended as the
          // text null.
          appIdValues.append(statMerge.appId).append('_');
          appVersionValues.append(statMerge.appVersion).append('_');
          userIdValues.append(statMerge.userId).append('_');
          if (detailed) {
              sessionIdValues.append(statMerge.sessionId).append('_');
              // fall back to the secondary entry when the main one is the sentinel
              StatContextOrMain.StatEntry main = (StatContextOrMain.StatEntry.SENTINEL == statMerge.main)
                      ? statMerge.secondary
                      : statMerge.main;

              // The sentinel test compares references, so only the SENTINEL object itself switches
              // every detailed column below to the secondary entry's values.
              eventTypeValues.append(main.eventType).append('_');
              eventSubtypeValues.append(main.eventSubtype).append('_');
              deviceIdValues.append(main.deviceId).append('_');
              pageNameValues.append(main.pageName).append('_');
              // An entry's keys share one column slot joined by commas, so keys k1 and k2 from one
              // record and k3 from the next give k1,k2_k3.
              refererNameValues.append(StringUtils2.join(main.keys, ",")).append('_');
              networkTypeValues.append(main.networkType).append('_');
              osVersionValues.append(main.osVersion).append('_');
              channelIdValues.append(main.channelId).append('_');
              durationTagValues.append(main.durationTag).append('_');
          } else {
              // Plain mode reads main without the sentinel check, fills no session or event
              // column, and sends the secondary entry's fields to the result-code and extra
              // columns: deviceId to resultCode, pageName to extraOne, and so on through
              // durationTag to extraSix.
              deviceIdValues.append(statMerge.main.deviceId).append('_');
              pageNameValues.append(statMerge.main.pageName).append('_');
              refererNameValues.append(StringUtils2.join(statMerge.main.keys, ",")).append('_');
              networkTypeValues.append(statMerge.main.networkType).append('_');
              osVersionValues.append(statMerge.main.osVersion).append('_');
              channelIdValues.append(statMerge.main.channelId).append('_');
              durationTagValues.append(statMerge.main.durationTag).append('_');

              // secondary entry values
              resultCodeValues.append(statMerge.secondary.deviceId).append('_');
              extraOneValues.append(statMerge.secondary.pageName).append('_');
              extraTwoValues.append(StringUtils2.join(statMerge.secondary.keys, ",")).append('_');
              extraThreeValues.append(statMerge.secondary.networkType).append('_');
              extraFourValues.append(statMerge.secondary.osVersion).append('_');
              extraFiveValues.append(statMerge.secondary.channelId).append('_');
              extraSixValues.append(statMerge.secondary.durationTag).append('_');
          }

          return this;
      }

    /**
     * Trims in place, so it should run once per builder; a second call could cut one more
     * character from each non-empty column.
     */
    public StatReport build() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15269, (short) 3);
      if (redirector != null) {
        return (StatReport) redirector.redirect((short) 3, this);
      }
      // drop the trailing separators
      if (appIdValues.length() != 0) {
          appIdValues.setLength(appIdValues.length() - 1);
          appVersionValues.setLength(appVersionValues.length() - 1);
          userIdValues.setLength(userIdValues.length() - 1);
          deviceIdValues.setLength(deviceIdValues.length() - 1);
          pageNameValues.setLength(pageNameValues.length() - 1);
          refererNameValues.setLength(refererNameValues.length() - 1);
          networkTypeValues.setLength(networkTypeValues.length() - 1);
          osVersionValues.setLength(osVersionValues.length() - 1);
          channelIdValues.setLength(channelIdValues.length() - 1);
          durationTagValues.setLength(durationTagValues.length() - 1);
          // Only the mode's own columns were filled, so only those are trimmed; the others are
          // still empty.
          if (detailed) {
            sessionIdValues.setLength(sessionIdValues.length() - 1);
            eventTypeValues.setLength(eventTypeValues.length() - 1);
            eventSubtypeValues.setLength(eventSubtypeValues.length() - 1);
          } else {
              resultCodeValues.setLength(resultCodeValues.length() - 1);
              extraOneValues.setLength(extraOneValues.length() - 1);
              extraTwoValues.setLength(extraTwoValues.length() - 1);
              extraThreeValues.setLength(extraThreeValues.length() - 1);
              extraFourValues.setLength(extraFourValues.length() - 1);
              extraFiveValues.setLength(extraFiveValues.length() - 1);
              extraSixValues.setLength(extraSixValues.length() - 1);
          }
      }

        // Twenty columns map by position onto the constructor's twenty parameters, so this order
        // decides which field receives each joined string.
        return new StatReport(appIdValues.toString(), appVersionValues.toString(),
                sessionIdValues.toString(), userIdValues.toString(), eventTypeValues.toString(),
                eventSubtypeValues.toString(), deviceIdValues.toString(), pageNameValues.toString(),
                refererNameValues.toString(), networkTypeValues.toString(), osVersionValues.toString(),
                channelIdValues.toString(), durationTagValues.toString(), resultCodeValues.toString(),
                extraOneValues.toString(), extraTwoValues.toString(),
                extraThreeValues.toString(), extraFourValues.toString(),
                extraFiveValues.toString(), extraSixValues.toString());
    }
  }
}
