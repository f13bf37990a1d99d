/*
 * Holds one search-result match entry and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo must agree on tag numbers 0 to 12. Tags 0 to 5 are required on read and
 * always written. Tags 6 to 12 are optional and written only when non-null. Static prototype
 * instances tell the input stream which struct type to decode for each tag, and every instance
 * shares them. Each constructor, each serialization method and the static initializer first ask
 * PatchRedirectCenter for a redirector; when one exists, they hand it the whole call and skip
 * their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchMatchItem extends JceStruct {

    /**
     * Prototypes passed to stream.read so the decoder knows each field's type; the static block
     * builds them once.
     */
    public static TextInfo cache_date;
    public static TextInfo cache_time;
    public static TextInfo cache_session;
    public static TeamInfo cache_firstTeamInfo;
    public static TeamInfo cache_secondTeamInfo;
    public static ReservationInfo cache_reservationInfo;
    public static TextInfo cache_tipInfo;
    public static ButtonInfo cache_highlightsButton;
    public static TextInfo cache_operationalCopywriting;
    public static Action cache_action;
    public static Impression cache_impression;
    public TextInfo date;
    public TextInfo time;
    public TextInfo session;
    public TeamInfo firstTeamInfo;
    public TeamInfo secondTeamInfo;
    /**
     * The only primitive field. It defaults to 0 and is written at tag 5 on every call, so it has
     * no null case.
     */
    public int status;
    public ReservationInfo reservationInfo;
    /**
     * Defaults to the empty string, so writeTo emits tag 7 even when the title is blank, unless a
     * caller sets it to null.
     */
    public String customButtonTitle;
    public TextInfo tipInfo;
    public ButtonInfo highlightsButton;
    public TextInfo operationalCopywriting;
    public Action action;
    public Impression impression;

    /**
     * Leaves every struct field null, status 0 and the title empty, which is the state readFrom
     * then overwrites tag by tag.
     */
    public ONASearchMatchItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12332, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.date = null;
        this.time = null;
        this.session = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.status = 0;
        this.reservationInfo = null;
        this.customButtonTitle = "";
        this.tipInfo = null;
        this.highlightsButton = null;
        this.operationalCopywriting = null;
        this.action = null;
        this.impression = null;
    }

    /**
     * Resets all fields to the no-arg defaults, then copies each argument in by reference. Null
     * arguments are kept as given, so optional fields passed as null are later omitted by writeTo.
     */
    public ONASearchMatchItem(TextInfo date, TextInfo time, TextInfo session, TeamInfo firstTeamInfo, TeamInfo secondTeamInfo, int status, ReservationInfo reservationInfo, String customButtonTitle, TextInfo tipInfo, ButtonInfo highlightsButton, TextInfo operationalCopywriting, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12332, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, date, time, session, firstTeamInfo, secondTeamInfo,
                    Integer.valueOf(status), reservationInfo, customButtonTitle, tipInfo, highlightsButton,
                    operationalCopywriting, action, impression);
            return;
        }
        this.date = null;
        this.time = null;
        this.session = null;
        this.firstTeamInfo = null;
        this.secondTeamInfo = null;
        this.status = 0;
        this.reservationInfo = null;
        this.customButtonTitle = "";
        this.tipInfo = null;
        this.highlightsButton = null;
        this.operationalCopywriting = null;
        this.action = null;
        this.impression = null;
        this.date = date;
        this.time = time;
        this.session = session;
        this.firstTeamInfo = firstTeamInfo;
        this.secondTeamInfo = secondTeamInfo;
        this.status = status;
        this.reservationInfo = reservationInfo;
        this.customButtonTitle = customButtonTitle;
        this.tipInfo = tipInfo;
        this.highlightsButton = highlightsButton;
        this.operationalCopywriting = operationalCopywriting;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12332, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Fields are read in ascending tag order matching writeTo; the true flag marks tags 0 to 5
        // as required in the stream.
        this.date = (TextInfo) stream.read(cache_date, 0, true);
        this.time = (TextInfo) stream.read(cache_time, 1, true);
        this.session = (TextInfo) stream.read(cache_session, 2, true);
        this.firstTeamInfo = (TeamInfo) stream.read(cache_firstTeamInfo, 3, true);
        this.secondTeamInfo = (TeamInfo) stream.read(cache_secondTeamInfo, 4, true);
        // The current status is passed as the value returned if tag 5 were absent; primitive reads
        // in JCE take their default this way.
        this.status = stream.read(this.status, 5, true);
        // From tag 6 on the flag is false, so an absent tag does not stop decoding. For example, a
        // stream written with only date through status set carries tags 0 to 5, and these reads
        // find nothing for tags 6 to 12.
        this.reservationInfo = (ReservationInfo) stream.read(cache_reservationInfo, 6, false);
        this.customButtonTitle = stream.readString(7, false);
        this.tipInfo = (TextInfo) stream.read(cache_tipInfo, 8, false);
        this.highlightsButton = (ButtonInfo) stream.read(cache_highlightsButton, 9, false);
        this.operationalCopywriting = (TextInfo) stream.read(cache_operationalCopywriting, 10, false);
        this.action = (Action) stream.read(cache_action, 11, false);
        this.impression = (Impression) stream.read(cache_impression, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12332, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 to 5 are written with no null check, and readFrom marks them required, so a
        // stream lacking any of them will not decode on the other side.
        stream.write(this.date, 0);
        stream.write(this.time, 1);
        stream.write(this.session, 2);
        stream.write(this.firstTeamInfo, 3);
        stream.write(this.secondTeamInfo, 4);
        stream.write(this.status, 5);
        // Each optional field is skipped when null, leaving its tag absent rather than encoding an
        // empty value.
        if (this.reservationInfo != null) {
            stream.write(this.reservationInfo, 6);
        }
        if (this.customButtonTitle != null) {
            stream.write(this.customButtonTitle, 7);
        }
        if (this.tipInfo != null) {
            stream.write(this.tipInfo, 8);
        }
        if (this.highlightsButton != null) {
            stream.write(this.highlightsButton, 9);
        }
        if (this.operationalCopywriting != null) {
            stream.write(this.operationalCopywriting, 10);
        }
        if (this.action != null) {
            stream.write(this.action, 11);
        }
        if (this.impression != null) {
            stream.write(this.impression, 12);
        }
    }

    static {
        // Only the else branch builds the prototypes; when a redirector is returned, none are
        // created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12332, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_date = new TextInfo();
            cache_time = new TextInfo();
            cache_session = new TextInfo();
            cache_firstTeamInfo = new TeamInfo();
            cache_secondTeamInfo = new TeamInfo();
            cache_reservationInfo = new ReservationInfo();
            cache_tipInfo = new TextInfo();
            cache_highlightsButton = new ButtonInfo();
            cache_operationalCopywriting = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
