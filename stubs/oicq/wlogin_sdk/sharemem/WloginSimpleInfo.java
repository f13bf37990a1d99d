// Stand-in for the wtlogin SDK's WloginSimpleInfo: uin, nickname and avatar address of a signed-in user.
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
    public long _uin;
    public byte[] _nick = new byte[0];
    public byte[] _img_url = new byte[0];
}
