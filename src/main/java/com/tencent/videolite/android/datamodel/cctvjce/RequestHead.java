/*
 * Serializes the request head as a JCE struct: requestId (0) and cmdId (1) are required on read
 * and always written, and the rest are optional. Nested structs and lists go out only when
 * non-null, and since qua, token, logReport and extentAccountList start null, a new head sends
 * just its ids, appId, guid and oemPlatform until they are set.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Head of every request: ids, client (QUA), login tokens, page report and linked accounts.
 */
public final class RequestHead extends JceStruct {
    /**
     * Shared templates passed to readFrom so the stream knows what type to decode at each struct
     * or list tag.
     */
    public static QUA cache_qua = new QUA();
    public static ArrayList<LoginToken> cache_token = new ArrayList<>();
    public static LogReport cache_logReport = new LogReport();
    public static ArrayList<ExtentAccount> cache_extentAccountList = new ArrayList<>();

    static {
        // The single element gives each list template its element type, used when reading tags 5
        // and 8.
        cache_token.add(new LoginToken());
        cache_extentAccountList.add(new ExtentAccount());
    }

    public int requestId;
    public int cmdId;
    public String appId = "";
    public String guid = "";
    public QUA qua;
    public ArrayList<LoginToken> token;
    public LogReport logReport;
    public int oemPlatform;
    public ArrayList<ExtentAccount> extentAccountList;

    @Override
    public void readFrom(JceInputStream _is) {
        this.requestId = _is.read(this.requestId, 0, true);
        this.cmdId = _is.read(this.cmdId, 1, true);
        this.appId = _is.readString(2, false);
        this.guid = _is.readString(3, false);
        this.qua = (QUA) _is.read(cache_qua, 4, false);
        this.token = (ArrayList<LoginToken>) _is.read(cache_token, 5, false);
        this.logReport = (LogReport) _is.read(cache_logReport, 6, false);
        this.oemPlatform = _is.read(this.oemPlatform, 7, false);
        this.extentAccountList = (ArrayList<ExtentAccount>) _is.read(cache_extentAccountList, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.requestId, 0);
        _os.write(this.cmdId, 1);
        if (this.appId != null) {
            _os.write(this.appId, 2);
        }
        if (this.guid != null) {
            _os.write(this.guid, 3);
        }
        if (this.qua != null) {
            _os.write(this.qua, 4);
        }
        if (this.token != null) {
            _os.write(this.token, 5);
        }
        if (this.logReport != null) {
            _os.write(this.logReport, 6);
        }
        _os.write(this.oemPlatform, 7);
        if (this.extentAccountList != null) {
            _os.write(this.extentAccountList, 8);
        }
    }
}
