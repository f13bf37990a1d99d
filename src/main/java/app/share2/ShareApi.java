/*
 * Builds the share dialogs. A lazily created DialogFactory turns lists of share item types and
 * item objects into dialog model lists, then into a ShareDialog or a PortraitMoreDialog. A lazily
 * created ShareEnabledChecker reports a global switch. Both live in public static fields that the
 * getters fill only when null, so a value assigned from outside is returned as is. Each model
 * built here gets the bid argument in its reportExtraParams field. Every method first checks
 * PatchRedirectCenter and, if a redirector comes back, returns its result instead of running the
 * body.
 */
package app.share2;

import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import android.app.Activity;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.share.api.bean.ShareExtraInfo;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;
import com.tencent.videolite.android.share.impl.DefinitionShareDialogModel;
import com.tencent.videolite.android.share.impl.PortraitMoreDialog;
import com.tencent.videolite.android.share.impl.PortraitMoreDialogModel;
import com.tencent.videolite.android.share.impl.ShareDialog;
import com.tencent.videolite.android.share.impl.ShareDialogModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.share.dialog.ShareActionHandler;
import app.share.dialog.ShareDialogPresenter;
import app.share.model.DefinitionItem;
import app.share.model.ExtraShareItem;
import app.share.model.ShareItem2;
import share.dialog.ShareDialog2;
import ai.sharecopy.ShareDialogModels;
import ai.sharecopy.ShareImplModule;

public class ShareApi {
    public static final String TAG = "ShareApiModule";
    /**
     * Filled by getEnabledChecker on the first call that finds it null; nothing else in this class
     * reads it.
     */
    public static ShareEnabledChecker enabledChecker;
    /**
     * Uses the same lazy pattern as enabledChecker and is filled by getDialogFactory.
     */
    public static DialogFactory dialogFactory;

    /**
     * Contract for building the two dialog kinds from raw item lists; the default implementation
     * is the anonymous class in getDialogFactory.
     */
    public interface DialogFactory {
        ShareDialog2 createDialog(Context app, boolean portraitEnabled, ArrayList<SimpleShareItemType> simpleShareItemTypes,ArrayList<ShareItem2> shareItem2s, String reportExtraParams, ShareDialogPresenter presenter, ShareActionHandler actionHandler, String bid, ShareExtraInfo shareExtraInfo);

        /**
         * In the default implementation, leftItems and rightItems are converted separately and
         * passed to PortraitMoreDialog as two model lists.
         */
        PortraitMoreDialog createPortraitDialog(Activity app, boolean isDarkTheme, ArrayList<SimpleShareItemType> simpleShareItemTypes,ArrayList<ExtraShareItem> leftItems,ArrayList<ExtraShareItem> rightItems, String style, ShareDialogPresenter presenter, ShareActionHandler actionHandler, String bid, ShareExtraInfo shareExtraInfo);
        void onShareError(int errcode, String msg);
    }


    /**
     * Returns the redirector's checker when present, otherwise the static one, built on the first
     * call that finds the field null.
     */
    public static ShareEnabledChecker getEnabledChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9576, (short) 2);
        if (redirector != null) {
            return (ShareEnabledChecker) redirector.redirect((short) 2);
        }
        if (enabledChecker == null) {
            enabledChecker = new ShareEnabledChecker() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9573, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this);
                    }
                }

                @Override
                public boolean isChecked() {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9573, (short) 2);
                    if (redirector2 != null) {
                        return (Boolean) redirector2.redirect((short) 2, this);
                    }
                    // Evaluated on each call rather than stored, so the answer follows the current
                    // value of globalSwitch.
                    return (Boolean) ShareImplModule.globalSwitch.getValue();
                }
            };
        }
        return enabledChecker;
    }

    /**
     * Uses the same lazy creation as getEnabledChecker; the default factory below has no fields,
     * so one instance serves every caller.
     */
    public static DialogFactory getDialogFactory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9576, (short) 3);
        if (redirector != null) {
            return (DialogFactory) redirector.redirect((short) 3);
        }
        if (dialogFactory == null) {
            dialogFactory = new DialogFactory() {
                {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 1);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 1, this);
                    }
                }


                @Override
                public ShareDialog2 createDialog(Context app, boolean portraitEnabled, ArrayList<SimpleShareItemType> simpleShareItemTypes, ArrayList<ShareItem2> shareItem2s,String reportExtraParams, ShareDialogPresenter presenter, ShareActionHandler actionHandler, String bid, ShareExtraInfo shareExtraInfo) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 2);
                    if (redirector2 != null) {
                        return (ShareDialog2) redirector2.redirect((short) 2, this, app, Boolean.valueOf(portraitEnabled), simpleShareItemTypes, shareItem2s, reportExtraParams, presenter, actionHandler, bid, shareExtraInfo);
                    }
                    // showBig false marks these as non-portrait models. The bid argument, not
                    // reportExtraParams, goes into each model's reportExtraParams field, while
                    // reportExtraParams itself is handed to the ShareDialog constructor.
                    ArrayList<ShareDialogModel> shareDialogModels = createModels(simpleShareItemTypes, bid, false);
                    ArrayList<ShareDialogModel> shareModels = createShareModels(shareItem2s, bid);


                    return new ShareDialog(app, portraitEnabled, shareDialogModels, shareModels, reportExtraParams, presenter, actionHandler, bid, shareExtraInfo);
                }

                @Override
                public PortraitMoreDialog createPortraitDialog(Activity app, boolean isDarkTheme, ArrayList<SimpleShareItemType> simpleShareItemTypes, ArrayList<ExtraShareItem> leftShareItems, ArrayList<ExtraShareItem> rightShareItems, String reportExtraParams, ShareDialogPresenter presenter, ShareActionHandler actionHandler, String bid, ShareExtraInfo shareExtraInfo) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 3);
                    if (redirector2 != null) {
                        return (PortraitMoreDialog) redirector2.redirect((short) 3, this, app, Boolean.valueOf(isDarkTheme), simpleShareItemTypes, leftShareItems, rightShareItems, reportExtraParams, presenter, actionHandler, bid, shareExtraInfo);
                    }
                    // Same conversion as in createDialog but with showBig true, which is passed to
                    // ShareDialogModels.getModel and stored in each model's isPortraitModel.
                    ArrayList<ShareDialogModel> models = createModels(simpleShareItemTypes, bid, true);
                    // The left and right lists are converted independently, and a null list gives
                    // an empty model list, not null.
                    ArrayList<PortraitMoreDialogModel> leftModels = createExtraModels(leftShareItems, bid);
                    ArrayList<PortraitMoreDialogModel> rightModels = createExtraModels(rightShareItems, bid);

                    return new PortraitMoreDialog(app, models,leftModels,rightModels, bid, shareExtraInfo, presenter, actionHandler);
                }

                // Maps each item type through ShareDialogModels.getModel, keeping input order and
                // dropping any type for which it returns null. For example, three types of which
                // one has no model give a list of two. A null input list gives an empty list.
                private ArrayList<ShareDialogModel> createModels(ArrayList<SimpleShareItemType> simpleShareItemTypes, String bid, boolean showBig) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 6);
                    if (redirector2 != null) {
                        return (ArrayList) redirector2.redirect((short) 6, new Object[]{this, simpleShareItemTypes, bid, Boolean.valueOf(showBig)});
                    }
                    ArrayList<ShareDialogModel> models = new ArrayList<>();
                    if (simpleShareItemTypes != null) {
                        Iterator<SimpleShareItemType> it = simpleShareItemTypes.iterator();
                        while (it.hasNext()) {
                            ShareDialogModel model = ShareDialogModels.getModel(it.next(), showBig);
                            if (model != null) {
                                // Each kept model is tagged with bid and the portrait flag before
                                // it is added.
                                model.reportExtraParams = bid;
                                model.isPortraitModel = showBig;
                                models.add(model);
                            }
                        }
                    }
                    return models;
                }


                // Wraps each ShareItem2 in the model class that matches its runtime type, keeping
                // order. Unlike createModels, no entry is dropped, so the output is the same size
                // as the input. A null input list gives an empty list.
                private ArrayList<ShareDialogModel> createShareModels(ArrayList<ShareItem2> shareItem2s, String bid) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 5);
                    if (redirector2 != null) {
                        return (ArrayList) redirector2.redirect((short) 5, this, shareItem2s, bid);
                    }
                    ArrayList<ShareDialogModel> models = new ArrayList<>();
                    if (shareItem2s != null) {
                        Iterator<ShareItem2> it = shareItem2s.iterator();
                        while (it.hasNext()) {
                            ShareItem2 item = it.next();
                            ShareDialogModel genericShareDialogModel;
                            // DefinitionItem is tested first, so that check takes precedence; a
                            // null element fails both instanceof tests and is wrapped in a plain
                            // ShareDialogModel.
                            if (item instanceof DefinitionItem) {
                                DefinitionBean definition = ((DefinitionItem)item).definition;
                                genericShareDialogModel = new  DefinitionShareDialogModel(item, definition);
                            }else if(item instanceof ExtraShareItem){
                                genericShareDialogModel = new  PortraitMoreDialogModel(item);
                            }else {
                                genericShareDialogModel = new ShareDialogModel(item);
                            }

                            genericShareDialogModel.reportExtraParams = bid;
                            models.add(genericShareDialogModel);
                        }
                    }
                    return models;
                }


                // Builds one PortraitMoreDialogModel per ExtraShareItem, in order, copying the
                // item's extra value, index and flag into descText, descImage and isShowGoView. A
                // null input list gives an empty list.
                private ArrayList<PortraitMoreDialogModel> createExtraModels(ArrayList<ExtraShareItem> shareItem2s, String bid) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 4);
                    if (redirector2 != null) {
                        return (ArrayList) redirector2.redirect((short) 4, this, shareItem2s, bid);
                    }
                    ArrayList<PortraitMoreDialogModel> models = new ArrayList<>();
                    if (shareItem2s != null) {
                        Iterator<ExtraShareItem> it = shareItem2s.iterator();

                        while (it.hasNext()) {
                            ExtraShareItem item = it.next();
                            PortraitMoreDialogModel extraModel = new  PortraitMoreDialogModel(item);

                            extraModel.reportExtraParams = bid;
                            extraModel.descText = item.getExtraValue();
                            extraModel.descImage = item.getExtraIndex();
                            extraModel.isShowGoView = item.isExtraFlag();
                            models.add(extraModel);
                        }
                    }
                    return models;
                }

                // Without a redirector this does nothing: the error code and message are neither
                // logged nor rethrown here.
                @Override
                public void onShareError(int errcode, String msg) {
                    IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9574, (short) 7);
                    if (redirector2 != null) {
                        redirector2.redirect((short) 7, this, errcode, msg);
                        return;
                    }
                }
            };
        }
        return dialogFactory;
    }

    /**
     * Instances carry no state, since every field and getter of the class is static.
     */
    public ShareApi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9576, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
