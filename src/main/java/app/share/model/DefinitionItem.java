/*
 * Pairs a share-panel entry from ShareItem2 with a DefinitionBean and offers the same two
 * constructor shapes as the base class. Each constructor runs the base constructor first and then
 * stores the bean, unless a redirector takes over.
 */
package app.share.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;

public class DefinitionItem extends ShareItem2 {

    /**
     * Left null when the constructor is redirected, because the assignment sits only in the local
     * branch.
     */
    public DefinitionBean definition;

    /**
     * Resource-based form: the base class leaves subtitle and description unset.
     */
    public DefinitionItem(String title, int titleRes, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener, DefinitionBean definitionBean) {
        super(title, titleRes, iconRes, selectedIconRes, onItemClickListener);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9586, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, title, Integer.valueOf(titleRes), Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener, definitionBean);
        } else {
            this.definition = definitionBean;
        }
    }

    /**
     * Text-based form: titleRes stays at its default of 0.
     */
    public DefinitionItem(String title, String subtitle, String description, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener, DefinitionBean definitionBean) {
        super(title, subtitle, description, iconRes, selectedIconRes, onItemClickListener);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9586, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, title, subtitle, description, Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener, definitionBean);
        } else {
            this.definition = definitionBean;
        }
    }
}
