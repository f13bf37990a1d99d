package backend.account;

import com.google.gson.JsonObject;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneRequest;
import com.tencent.videolite.android.datamodel.CAccountWritePro.BindCellphoneResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PhoneBindRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PhoneBindResponse;

import backend.Backend;
import backend.Data;

/**
 * Job 41, bind or change the caller's phone: PhoneBind checks the code sent to the new number and
 * tells the page the next step (iType 0 bind, 2 the number is another account's: confirm to unbind
 * it, 3 already the caller's); BindCellphone binds it (unbinding the account the request names),
 * kept for the run as a profile change.
 */
final class Bind {

    private Bind() {
    }

    static void register() {
        Backend.register("PhoneBind", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            PhoneBindRequest bind = (PhoneBindRequest) request;
            PhoneBindResponse response = new PhoneBindResponse();
            if (!Accounts.codeMatches(bind.phone, bind.code)) {
                response.errCode = Accounts.WRONG_CODE;
                response.errMsg = "验证码错误，请重新输入";
                return response;
            }
            JsonObject owner = Accounts.byPhone(bind.phone);
            if (owner == null) {
                response.iType = 0;
            } else if (Data.string(owner, "userId").equals(Data.string(caller, "userId"))) {
                response.iType = 3;
            } else {
                response.iType = 2;
                response.strKey = String.valueOf(Accounts.number(owner));
            }
            return response;
        });
        Backend.register("BindCellphone", (request, head) -> {
            JsonObject caller = Accounts.caller(head);
            BindCellphoneRequest bind = (BindCellphoneRequest) request;
            BindCellphoneResponse response = new BindCellphoneResponse();
            response.strErrMsg = "";
            String phone = bind.stField == null ? null : bind.stField.strValue;
            JsonObject owner = phone == null ? null : Accounts.byPhone(phone);
            if (!Accounts.codeMatches(phone, bind.code)) {
                response.iErrCode = 2003;
                response.strErrMsg = "验证码错误，请重新输入";
            } else if (bind.lVUid != Accounts.number(caller)) {
                response.iErrCode = 2001;
                response.strErrMsg = "账号信息不一致";
            } else if (owner != null && Accounts.number(owner) != Accounts.number(caller)
                    && Accounts.number(owner) != bind.lUnBindVuid) {
                response.iErrCode = 2004;
                response.strErrMsg = "该手机号已绑定其他账号";
            } else {
                if (owner != null && Accounts.number(owner) != Accounts.number(caller)) {
                    JsonObject unbound = new JsonObject();
                    unbound.addProperty("phone", "");
                    Accounts.change(owner, unbound);
                }
                JsonObject bound = new JsonObject();
                bound.addProperty("phone", phone);
                Accounts.change(caller, bound);
            }
            return response;
        });
    }
}
