/*
 * Profile update request holding a nickname, avatar URL, sex, birthday, description, cover image
 * URL and a list of field names, under JCE tags 0 to 6. readFrom treats every tag as optional.
 * writeTo skips null strings and a null list but always writes sex. The static block builds a
 * one-element String list as the element-type template for tag 6.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ModifyUserInfoRequest extends JceStruct {
    
    public static ArrayList<String> cache_modifyField; // 需要修改的字段名称
    
    public String nick; // 昵称
    public String headerUrl; // 头像地址
    public int sex;
    public String birthday;
    public String description; // 用户描述
    public String coverImageUrl; // 封面图片地址
    public ArrayList<String> modifyField;
    
    public ModifyUserInfoRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12143, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        nick = "";
        headerUrl = "";
        sex = 0;
        birthday = "";
        description = "";
        coverImageUrl = "";
        // modifyField starts null, so a request made with the no-arg constructor omits tag 6
        // entirely until a list is set.
        modifyField = null;
    }
    
    public ModifyUserInfoRequest(
            String nickIn,
            String headerUrlIn,
            int sexIn,
            String birthdayIn,
            String descriptionIn,
            String coverImageUrlIn,
            ArrayList<String> modifyFieldIn
    ) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12143, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, nickIn, headerUrlIn, Integer.valueOf(sexIn), birthdayIn,
                    descriptionIn, coverImageUrlIn, modifyFieldIn);
            return;
        }
        this.nick = nickIn;
        this.headerUrl = headerUrlIn;
        this.sex = sexIn;
        this.birthday = birthdayIn;
        this.description = descriptionIn;
        this.coverImageUrl = coverImageUrlIn;
        this.modifyField = modifyFieldIn;
    }
    
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12143, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_modifyField = new ArrayList<>();
            // The empty string element only tells the stream that tag 6 is a list of strings. Its
            // value plays no part in decoding.
            String tempModifiedField = "";
            cache_modifyField.add(tempModifiedField);
        }
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12143, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        nick = jceInputStream.readString(0, false);
        headerUrl = jceInputStream.readString(1, false);
        // sex keeps its current value when tag 2 is absent, because that value is passed in as the
        // default. After the no-arg constructor that value is 0.
        sex = jceInputStream.read(sex, 2, false);
        birthday = jceInputStream.readString(3, false);
        description = jceInputStream.readString(4, false);
        coverImageUrl = jceInputStream.readString(5, false);
        // The cast trusts the stream to return a list shaped like cache_modifyField.
        modifyField = (ArrayList<String>) jceInputStream.read(cache_modifyField, 6, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12143, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (nick != null) {
            jceOutputStream.write(nick, 0);
        }
        if (headerUrl != null) {
            jceOutputStream.write(headerUrl, 1);
        }
        // As a primitive, sex is written on every call, so the receiver always sees tag 2, even
        // when it is 0.
        jceOutputStream.write(sex, 2);
        if (birthday != null) {
            jceOutputStream.write(birthday, 3);
        }
        if (description != null) {
            jceOutputStream.write(description, 4);
        }
        if (coverImageUrl != null) {
            jceOutputStream.write(coverImageUrl, 5);
        }
        if (modifyField != null) {
            jceOutputStream.write(modifyField, 6);
        }
    }
}
