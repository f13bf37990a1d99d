package backend.account;

import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModifyUserInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PointEnterCfg;
import com.tencent.videolite.android.datamodel.cctvjce.UcenterCfgResponse;

import backend.Backend;
import backend.Data;

/**
 * Jobs 42, 43, the mine tab and the profile: AccountUserInfo answers the caller's profile (the
 * stand-in approves a change at once: checkStatus 1, the shown name is the current one) with its
 * follow and fan counts; ModifyUserInfo keeps the fields the request names (Store "account/profile");
 * the points entry and the activity entrances come from account/ucenter.json.
 */
final class Profile {

    private Profile() {
    }

    static void register() {
        Backend.register("AccountUserInfo", (request, head) -> {
            JsonObject user = Accounts.caller(head);
            AccountUserInfoResponse response = new AccountUserInfoResponse();
            response.errMsg = "";
            response.checkStatus = 1;
            response.mobileNumber = Accounts.masked(Data.string(user, "phone"));
            response.followCount = Follows.following(user).size();
            response.fansCount = Follows.fans(Follows.key(user)).size();
            response.lotteryUrl = "";
            response.userInfo = userInfo(user);
            return response;
        });
        Backend.register("ModifyUserInfo", (request, head) -> {
            JsonObject user = Accounts.caller(head);
            ModifyUserInfoRequest modify = (ModifyUserInfoRequest) request;
            ModifyUserInfoResponse response = new ModifyUserInfoResponse();
            JsonObject change = new JsonObject();
            if (modify.modifyField != null) {
                for (String field : modify.modifyField) {
                    if ("nick".equals(field)) {
                        if (modify.nick == null || modify.nick.trim().isEmpty()) {
                            response.errCode = 1;
                            response.errMsg = "昵称不能为空";
                            return response;
                        }
                        change.addProperty("nick", modify.nick.trim());
                    } else if ("headerUrl".equals(field)) {
                        change.addProperty("avatar", modify.headerUrl);
                    } else if ("birthday".equals(field)) {
                        change.addProperty("birthday", modify.birthday);
                    } else if ("description".equals(field)) {
                        change.addProperty("description", modify.description);
                    } else if ("coverImageUrl".equals(field)) {
                        change.addProperty("cover", modify.coverImageUrl);
                    }
                }
            }
            if (modify.sex != 0) {
                change.addProperty("sex", String.valueOf(modify.sex));
            }
            Accounts.change(user, change);
            response.errMsg = "修改成功";
            return response;
        });
        Backend.register("UcenterCfg", (request, head) -> {
            UcenterCfgResponse response = new UcenterCfgResponse();
            response.errMsg = "";
            response.pointEnterCfg = Data.struct(Data.object("account/ucenter").get("pointEnterCfg"), PointEnterCfg.class);
            return response;
        });
        Backend.register("GetActivityEntranceConfigList", (request, head) -> {
            GetActivityEntranceConfigListResponse response = new GetActivityEntranceConfigListResponse();
            response.msg = "";
            response.configList = Data.structs(Data.object("account/ucenter").getAsJsonArray("entrances"), GetActivityEntranceConfigItem.class);
            return response;
        });
    }

    static AccountUserInfo userInfo(JsonObject user) {
        AccountUserInfo info = new AccountUserInfo();
        info.vuid = Accounts.number(user);
        info.strNick = Data.string(user, "nick");
        info.oldNickname = info.strNick;
        info.strHead = Data.string(user, "avatar");
        info.oldHeadImageUrl = info.strHead;
        info.strAge = Data.string(user, "age");
        info.strSex = Data.string(user, "sex");
        info.birthday = Data.string(user, "birthday");
        info.description = Data.string(user, "description");
        info.coverImageUrl = Data.string(user, "cover");
        info.checkStatus = 1;
        return info;
    }
}
