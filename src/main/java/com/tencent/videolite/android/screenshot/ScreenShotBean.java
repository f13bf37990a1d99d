/*
 * A serializable data holder: a ScreenShotBean wraps a list of DataBean entries, and each entry
 * carries seven display strings: logo, main and sub text, picture, scene name, scene type and text
 * colour. Every constructor, getter and setter first asks PatchRedirectCenter for a redirector
 * under the class id and a per-method short id. When a redirector is returned, the call is handed
 * to it and the plain field is neither read nor written. Otherwise the field is read or assigned
 * directly. The fields are also public, so code can read and write them without going through
 * these accessors.
 */
package com.tencent.videolite.android.screenshot;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;
import java.util.List;

public class ScreenShotBean implements Serializable {
    /**
     * Null until setData or a direct assignment sets it; getData hands back this same reference,
     * so changes made through it show up here.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9533, (short) 2);
        // The redirector's return value is cast to List without a check, so whatever the
        // redirector returns becomes the caller's data list.
        return iPatchRedirector != null ? (List) iPatchRedirector.redirect((short) 2, this) : this.data;
    }

    public void setData(List<DataBean> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9533, (short) 3);
        // A present redirector replaces the assignment entirely, and the field keeps its previous
        // value.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, list);
        } else {
            this.data = list;
        }
    }

    /**
     * One display entry. All seven fields are plain Strings with no validation, so text_colour or
     * pic holds exactly what the source supplied, including null.
     */
    public static class DataBean implements Serializable {
        public String logo;
        public String main_text;
        public String pic;
        public String scene_name;
        public String scene_type;
        public String sub_text;
        public String text_colour;

        public DataBean() {
            // Fields start null; if a redirector exists it is invoked with the new instance and
            // its return value is ignored.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        public String getLogo() {
            // The redirector is looked up again on every call, not cached, so a redirector
            // installed later takes effect on the next access.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 9);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 9, this) : this.logo;
        }

        public String getMain_text() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 11);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 11, this) : this.main_text;
        }

        public String getPic() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 7);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 7, this) : this.pic;
        }

        public String getScene_name() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 3);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 3, this) : this.scene_name;
        }

        public String getScene_type() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 5);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 5, this) : this.scene_type;
        }

        public String getSub_text() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 13);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 13, this) : this.sub_text;
        }

        public String getText_colour() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 14);
            return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 14, this) : this.text_colour;
        }

        public void setLogo(String str) {
            // Each setter follows the same pattern: when a redirector is present, only the
            // redirector runs and the field stays unchanged.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 8);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 8, this, str);
            } else {
                this.logo = str;
            }
        }

        public void setMain_text(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 10);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 10, this, str);
            } else {
                this.main_text = str;
            }
        }

        public void setPic(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 6);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 6, this, str);
            } else {
                this.pic = str;
            }
        }

        public void setScene_name(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, str);
            } else {
                this.scene_name = str;
            }
        }

        public void setScene_type(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 4);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 4, this, str);
            } else {
                this.scene_type = str;
            }
        }

        public void setSub_text(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 12);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 12, this, str);
            } else {
                this.sub_text = str;
            }
        }

        public void setText_colour(String str) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9532, (short) 15);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 15, this, str);
            } else {
                this.text_colour = str;
            }
        }
    }

    public ScreenShotBean() {
        // Leaves data null, so a caller must set it before iterating getData.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9533, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
