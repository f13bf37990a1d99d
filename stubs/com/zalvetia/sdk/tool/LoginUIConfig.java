// Stand-in for the carrier one-key login SDK's auth-page look: what the Builder sets, read back by the privacy-text helpers.
package com.zalvetia.sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalvetia.sdk.listener.CustomInterface;

import java.util.ArrayList;
import java.util.List;

public class LoginUIConfig {
    String enterAnim = null;
    String exitAnim = null;
    boolean dialogTheme = false;
    int dialogWidth = 0;
    int dialogHeight = 0;
    int dialogX = 0;
    int dialogY = 0;
    boolean dialogBottom = false;
    Drawable authBGImgPath = null;
    boolean authNavHidden = false;
    boolean logoHidden = false;
    int numFieldOffsetY = -1;
    int numberColor = 0;
    boolean numberBold = false;
    int numberSize = 0;
    int sloganOffsetY = -1;
    int sloganTextSize = 0;
    int sloganTextColor = 0;
    int logBtnOffsetY = -1;
    int logBtnWidth = -1;
    String logBtnText = null;
    int logBtnTextSize = 0;
    Drawable logBtnImgPath = null;
    Drawable checkedImgPath = null;
    Drawable uncheckedImgPath = null;
    int checkBoxWidth = 0;
    int checkBoxHeight = 0;
    int checkBoxOffsetX = 0;
    int checkBoxOffsetY = 0;
    int[] checkBoxMargin = null;
    boolean privacyState = false;
    int privacyOffsetY = -1;
    int privacyTextSize = 0;
    boolean operatorPrivacyAtLast = false;
    boolean privacySmhHidden = false;
    int privacyBaseColor = 0;
    int privacyColor = 0;
    String clauseName = null;
    String clauseUrl = null;
    String clauseNameTwo = null;
    String clauseNameThree = null;
    String privacyTextHead = null;
    String privacyTextMidOne = null;
    String privacyTextMidTwo = null;
    String privacyTextMidThree = null;
    String privacyTextEnd = null;
    boolean checkBoxTipDisable = false;
    boolean privacyGravityHorizontalCenter = false;
    boolean privacyActivityEnabled = false;
    String[] privacyTitleArray = null;
    List<ConfigPrivacyBean> morePrivacy = null;
    int privacyWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    int statusBarColor = -1;
    int privacyStatusBarColor = -1;
    boolean lightColor = false;
    boolean privacyLightColor = false;
    boolean privacyNameUnderline = false;
    boolean privacyOffsetGravityLeft = false;
    boolean statusBarHidden = false;
    boolean privacyStatusBarHidden = false;
    boolean virtualKeyTransparent = false;
    boolean privacyVirtualKeyTransparent = false;
    List<CLCustomViewSetting> customViews = new ArrayList<>();

    public boolean isOperatorPrivacyAtLast() {
        return operatorPrivacyAtLast;
    }

    public boolean isPrivacySmhHidden() {
        return privacySmhHidden;
    }

    public String getClauseName() {
        return clauseName;
    }

    public String getClauseNameTwo() {
        return clauseNameTwo;
    }

    public String getClauseNameThree() {
        return clauseNameThree;
    }

    public String getPrivacyTextHead() {
        return privacyTextHead;
    }

    public String getPrivacyTextMidOne() {
        return privacyTextMidOne;
    }

    public String getPrivacyTextMidTwo() {
        return privacyTextMidTwo;
    }

    public String getPrivacyTextMidThree() {
        return privacyTextMidThree;
    }

    public String getPrivacyTextEnd() {
        return privacyTextEnd;
    }

    public boolean isPrivacyGravityHorizontalCenter() {
        return privacyGravityHorizontalCenter;
    }

    public boolean isPrivacyActivityEnabled() {
        return privacyActivityEnabled;
    }

    public String[] getPrivacyTitleArray() {
        return privacyTitleArray;
    }

    public List<ConfigPrivacyBean> getMorePrivacy() {
        return morePrivacy;
    }

    public int getPrivacyWidth() {
        return privacyWidth;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getPrivacyStatusBarColor() {
        return privacyStatusBarColor;
    }

    public boolean isLightColor() {
        return lightColor;
    }

    public boolean isPrivacyLightColor() {
        return privacyLightColor;
    }

    public boolean isPrivacyNameUnderline() {
        return privacyNameUnderline;
    }

    public boolean isPrivacyOffsetGravityLeft() {
        return privacyOffsetGravityLeft;
    }

    public boolean isStatusBarHidden() {
        return statusBarHidden;
    }

    public boolean isPrivacyStatusBarHidden() {
        return privacyStatusBarHidden;
    }

    public boolean isVirtualKeyTransparent() {
        return virtualKeyTransparent;
    }

    public boolean isPrivacyVirtualKeyTransparent() {
        return privacyVirtualKeyTransparent;
    }

    public List<CLCustomViewSetting> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final LoginUIConfig c = new LoginUIConfig();

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            c.enterAnim = enterAnim; c.exitAnim = exitAnim;
            return this;
        }

        public Builder setDialogTheme(boolean dialogTheme, int width, int height, int x, int y, boolean bottom) {
            c.dialogTheme = dialogTheme; c.dialogWidth = width; c.dialogHeight = height; c.dialogX = x; c.dialogY = y; c.dialogBottom = bottom;
            return this;
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            c.authBGImgPath = drawable;
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            c.authNavHidden = hidden;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            c.logoHidden = hidden;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            c.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberColor(int color) {
            c.numberColor = color;
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            c.numberBold = bold;
            return this;
        }

        public Builder setNumberSize(int size) {
            c.numberSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            c.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            c.sloganTextSize = size;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            c.sloganTextColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            c.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            c.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            c.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            c.logBtnImgPath = drawable;
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            c.checkedImgPath = drawable;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            c.uncheckedImgPath = drawable;
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            c.checkBoxWidth = width; c.checkBoxHeight = height;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            c.checkBoxOffsetX = offsetX; c.checkBoxOffsetY = offsetY;
            return this;
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            c.checkBoxMargin = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            c.privacyState = checked;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            c.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            c.privacyTextSize = size;
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            c.operatorPrivacyAtLast = atLast;
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            c.privacySmhHidden = hidden;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            c.privacyBaseColor = baseColor; c.privacyColor = privacyColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            c.clauseName = name; c.clauseUrl = url;
            return this;
        }

        public Builder setPrivacyText(String head, String midOne, String midTwo, String midThree, String end) {
            c.privacyTextHead = head; c.privacyTextMidOne = midOne; c.privacyTextMidTwo = midTwo; c.privacyTextMidThree = midThree; c.privacyTextEnd = end;
            return this;
        }

        public Builder setCheckBoxTipDisable(boolean disable) {
            c.checkBoxTipDisable = disable;
            return this;
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean center) {
            c.privacyGravityHorizontalCenter = center;
            return this;
        }

        public Builder setPrivacyActivityEnabled(boolean enabled) {
            c.privacyActivityEnabled = enabled;
            return this;
        }

        /** Adds a view of the app's own to the auth page; the listener gets its clicks. */
        public Builder addCustomView(View view, boolean finishOnClick, boolean onTop, CustomInterface listener) {
            CLCustomViewSetting setting = new CLCustomViewSetting();
            setting.setView(view);
            setting.setFinish(finishOnClick);
            setting.setType(onTop);
            setting.shanYanCustomInterface = listener;
            c.customViews.add(setting);
            return this;
        }

        public LoginUIConfig build() {
            return c;
        }
    }
}
