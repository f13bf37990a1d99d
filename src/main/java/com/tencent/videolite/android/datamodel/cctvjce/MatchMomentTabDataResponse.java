/*
 * Holds the reply for the match-moment tab, mapped to JCE tags 0 to 6: a status code and message,
 * three optional module structs, a list of TemplateItem entries and a Paging block. readFrom walks
 * the tags in order and decodes the nested structs and the list through static template objects
 * that the static block sets up once. writeTo emits the same tags and skips null references. The
 * constructors, both serialization methods and the static block each start by checking for a
 * redirector under their own slot and return early when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MatchMomentTabDataResponse extends JceStruct {
    public MatchMomentTabDataResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13518, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :跟tab分享的错误码（0，PASS,100，reload）;类型 :int
        this.errCode = 0;

        // 索引 :1;名称 :错误信息;类型 :String
        this.errMsg = "";

        // 索引 :2;名称 :话题列表模；类型 :ONAMatchMomentTopicListItem
        this.topicList = null;

        // 索引 :3;名称 :赛程模快;类型 :ONAMatchMomentMatchListItem
        this.matchList = null;

        // 索引 :4;名称 :话题列表模块;类型 :ONAMatchMomentModuleItem
        this.momentModule = null;

        // 索引 :5;名称 :其余列表;类型 :ArrayList
        this.data = null;

        // 索引 :6;名称 :;类型 :Paging
        this.paging = null;

    }

    public MatchMomentTabDataResponse(int errCode, String errMsg, ONAMatchMomentTopicListItem topicList, ONAMatchMomentMatchListItem matchList, ONAMatchMomentModuleItem momentModule, ArrayList<TemplateItem> data, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13518, (short) 2);
        if (redirector != null) {
            // errCode is boxed, and the remaining arguments are forwarded in declaration order
            // after this.
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, topicList, matchList, momentModule,
                    data, paging);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.topicList = null;
        this.matchList = null;
        this.momentModule = null;
        this.data = null;
        this.paging = null;
        // The arguments are stored by reference, so the nested structs and the list stay shared
        // with the caller.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.topicList = topicList;
        this.matchList = matchList;
        this.momentModule = momentModule;
        this.data = data;
        this.paging = paging;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13518, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // errCode falls back to its current value if tag 0 is missing; every other field is
        // overwritten by the result the stream returns.
        this.errCode = _is.read(this.errCode, 0, false);

        this.errMsg = _is.readString(1, false);

        // Tags 2 to 4 are decoded as whole nested structs, each typed by its matching cache
        // object.
        this.topicList = (ONAMatchMomentTopicListItem) _is.read(cache_topicList, 2, false);

        this.matchList = (ONAMatchMomentMatchListItem) _is.read(cache_matchList, 3, false);

        this.momentModule = (ONAMatchMomentModuleItem) _is.read(cache_momentModule, 4, false);

        // Tag 5 uses the single TemplateItem in the cache list as its element template.
        this.data = (ArrayList<TemplateItem>) _is.read(cache_data, 5, false);

        this.paging = (Paging) _is.read(cache_paging, 6, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13518, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Only errCode is written without a check; tags 1 to 6 appear only when their field is
        // non-null, so a reply with nothing but errCode set serializes to a single tag.
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.topicList) {
            _os.write(this.topicList, 2);
        }
        if (null != this.matchList) {
            _os.write(this.matchList, 3);
        }
        if (null != this.momentModule) {
            _os.write(this.momentModule, 4);
        }
        if (null != this.data) {
            _os.write(this.data, 5);
        }
        if (null != this.paging) {
            _os.write(this.paging, 6);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13518, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These templates are created only when slot 5 is not redirected, and readFrom hands
            // all five to the stream.
            cache_topicList = new ONAMatchMomentTopicListItem();
            cache_matchList = new ONAMatchMomentMatchListItem();
            cache_momentModule = new ONAMatchMomentModuleItem();
            cache_data = new ArrayList<>();
            TemplateItem data = new TemplateItem();
            MatchMomentTabDataResponse.cache_data.add(data);
            cache_paging = new Paging();
        }
    }

    // 索引 :0;名称 :跟tab分享的错误码（0，PASS,100，reload）;类型 :int
    public int errCode;

    // 索引 :1;名称 :错误信息;类型 :String
    public String errMsg;

    // 索引 :2;名称 :话题列表模；类型 :ONAMatchMomentTopicListItem
    public ONAMatchMomentTopicListItem topicList;

    // 索引 :3;名称 :赛程模快;类型 :ONAMatchMomentMatchListItem
    public ONAMatchMomentMatchListItem matchList;

    // 索引 :4;名称 :话题列表模块;类型 :ONAMatchMomentModuleItem
    public ONAMatchMomentModuleItem momentModule;

    // 索引 :5;名称 :其余列表;类型 :ArrayList
    public ArrayList<TemplateItem> data;

    // 索引 :6;名称 :;类型 :Paging
    public Paging paging;

    public static ONAMatchMomentTopicListItem cache_topicList;

    public static ONAMatchMomentMatchListItem cache_matchList;

    public static ONAMatchMomentModuleItem cache_momentModule;

    public static ArrayList<TemplateItem> cache_data;

    public static Paging cache_paging;

}
