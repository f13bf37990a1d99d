/*
 * Shows a bottom-anchored, full-screen dialog that lists three server environments, highlights the
 * one ServerEnvMgr currently reports, and switches to another when its row is tapped. The
 * constructor inflates the layout, then findView and initList wire a RecyclerView whose
 * SimpleAdapter is built from createEnvs; each EnvModel produces an EnvItem that binds an
 * EnvHolder row. A tap on an unselected row clears every model's mIsSelected flag, marks the
 * tapped one, calls switchEnv, shows a toast, refreshes the list and dismisses the dialog. Every
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call
 * to it instead of running its own body.
 */
package com.tencent.videolite.android.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.BaseDialog;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.network.ServerEnvMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.match.dialog.DialogUtils;

public class SwitchEnvDialog extends BaseDialog {

    public RecyclerView env_list;
    public View mRootView;
    public SimpleAdapter mAdapter;

    public SwitchEnvDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyleWithFadeInFadeOut);
        // When a redirector is returned for this constructor it receives the activity, and none of
        // the window, view or list setup below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15637, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
            return;
        }
        Window window = getWindow();
        mRootView = View.inflate(mContext, R.layout.dialog_switch_env, null);
        window.setContentView(mRootView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full screen width and height and is pinned to the bottom edge.
        lp.width = UIHelper.getContextScreenWidth(mContext);
        lp.height = UIHelper.getScreenHeight();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCancelable(true);
        // findView must come after the inflate above and before initList, because initList
        // dereferences env_list.
        findView();
        initList();
    }

    private void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15637, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        env_list = mRootView.findViewById(R.id.env_list);
    }

    private void initList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15637, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        env_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each EnvModel from createEnvs is appended as a content model, and onClick later reads
        // the models back through getDataBuilder().getContentItems().
        mAdapter = new SimpleAdapter(env_list, new SectionedItemList().appendContentModels(createEnvs()));
        env_list.setAdapter(mAdapter);

        mAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(15646, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, SwitchEnvDialog.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(15646, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, new Object[]{this, viewHolder, position, subPosition});
                    return;
                }
                // Rows of any other view type are ignored; every row built here is an EnvItem,
                // whose getViewType returns SWITCH_ENV_ITEM.
                if (viewHolder.getItemViewType() != ItemViewTypes.SWITCH_ENV_ITEM) {
                    return;
                }

                // The tag must be the row's EnvModel, or the cast throws ClassCastException; a
                // null tag would throw NullPointerException at the mIsSelected check below.
                Object object = viewHolder.itemView.getTag();
                EnvModel envModel = (EnvModel) object;
                // Nothing happens when the list is empty or the tapped environment is already
                // selected: with env 0 selected, tapping env 0 leaves the dialog open, while
                // tapping env 2 runs every step below.
                if (mAdapter.getDataBuilder().getContentItems() != null && mAdapter.getDataBuilder().getContentItems().size() != 0 && !envModel.mIsSelected) {
                    // 选中该环境
                    for (SimpleItem item : mAdapter.getDataBuilder().getContentItems()) {
                        // Each content item must hold an EnvModel; clearing all flags before
                        // marking the tapped model keeps a single entry selected.
                        EnvModel tmp = (EnvModel) item.getModel();
                        tmp.mIsSelected = false;
                    }

                    envModel.mIsSelected = true;

                    // 设置环境
                    ServerEnvMgr.INSTANCE.switchEnv(envModel.mEnv);

                    // The full refresh below rebinds every row, so both the previously selected
                    // row and the newly selected row pick up their new background colours in
                    // bindView.
                    ToastHelper.showShortToast(mContext, "已切换为<" + envModel.mEnvName + ">");
                    // 刷新列表
                    mAdapter.notifyDataSetChanged();

                    // 关闭对话框
                    DialogUtils.dismissDialog(SwitchEnvDialog.this);
                }
            }
        });
    }

    /**
     * Builds one model for each environment index 0, 1 and 2; an entry starts selected when
     * ServerEnvMgr.isTestEnv() returns its index, so a return of 1 selects only the second entry,
     * and a value outside 0 to 2 selects none.
     */
    private List<EnvModel> createEnvs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15637, (short) 4);
        if (redirector != null) {
            return (List<EnvModel>) redirector.redirect((short) 4, this);
        }
        List<EnvModel> envModels = new ArrayList<>(3);
        envModels.add(new EnvModel(0, "正式环境", ServerEnvMgr.INSTANCE.isTestEnv() == 0));
        envModels.add(new EnvModel(1, "测试环境", ServerEnvMgr.INSTANCE.isTestEnv() == 1));
        envModels.add(new EnvModel(2, "研发环境", ServerEnvMgr.INSTANCE.isTestEnv() == 2));
        return envModels;
    }

    /**
     * Row model for one environment: mEnv is the index passed to ServerEnvMgr.switchEnv, mEnvName
     * is the label that is shown and toasted, and mIsSelected drives the row background;
     * createItem wraps the model in an EnvItem.
     */
    public static class EnvModel extends SimpleModel {
        public int mEnv;
        public String mEnvName;

        /**
         * The click handler changes this flag in place; the row shows the change only after the
         * adapter rebinds it.
         */
        public boolean mIsSelected;

        public EnvModel(int env, String envName, boolean isSelected) {
            super(null);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15655, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, new Object[]{this, env, envName, isSelected});
                return;
            }
            mEnv = env;
            mEnvName = envName;
            mIsSelected = isSelected;
        }

        @Override
        public SimpleItem createItem() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15655, (short) 2);
            if (redirector != null) {
                return (SimpleItem) redirector.redirect((short) 2, this);
            }
            return new EnvItem(this);
        }
    }

    /**
     * Adapter item for an EnvModel that declares the SWITCH_ENV_ITEM view type and the
     * item_switch_env layout, builds EnvHolder rows and binds the name and selection colour;
     * bindAction does nothing beyond its redirector check, and getImpression returns null.
     */
    public static class EnvItem extends SimpleItem<EnvModel> {

        public EnvItem(EnvModel model) {
            super(model);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, model);
            }
        }

        @Override
        public int getViewType() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 6);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 6, this);
            }
            return ItemViewTypes.SWITCH_ENV_ITEM;
        }

        @Override
        public int getLayoutId() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 3);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 3, this);
            }
            return R.layout.item_switch_env;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 4);
            if (redirector != null) {
                return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
            }
            return new EnvHolder(view);
        }

        /**
         * Both branches set black text, and only the background differs: cb1 for the selected
         * environment, c6 otherwise. A null holder is skipped, and a non-null holder must be an
         * EnvHolder or the cast fails.
         */
        @Override
        public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, new Object[]{this, holder, position, payloads});
                return;
            }
            if (holder == null) {
                return;
            }
            EnvHolder envHolder = (EnvHolder) holder;
            envHolder.env_text.setText(mModel.mEnvName);
            if (mModel.mIsSelected) {
                envHolder.env_text.setTextColor(envHolder.env_text.getContext().getResources().getColor(org.cybergarage.R.color.black));
                envHolder.env_text.setBackgroundColor(envHolder.env_text.getContext().getResources().getColor(org.cybergarage.R.color.cb1));
            } else {
                envHolder.env_text.setTextColor(envHolder.env_text.getContext().getResources().getColor(org.cybergarage.R.color.black));
                envHolder.env_text.setBackgroundColor(envHolder.env_text.getContext().getResources().getColor(org.cybergarage.R.color.c6));
            }

            // The listener from getOnItemClickListener is reattached on every bind, so a recycled
            // row always carries a click listener.
            holder.itemView.setOnClickListener(getOnItemClickListener());
        }

        @Override
        public void bindAction(HashMap<Integer, Object> actionMap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this, actionMap);
            }
        }

        @Override
        public Object getImpression() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15645, (short) 1);
            if (redirector != null) {
                return redirector.redirect((short) 1, this);
            }
            return null;
        }

        /**
         * Caches the row's text view and background frame; bindView uses only env_text.
         */
        public static class EnvHolder extends RecyclerView.ViewHolder {

            public TextView env_text;
            public FrameLayout env_bg;

            public EnvHolder(View itemView) {
                super(itemView);
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15634, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, itemView);
                    return;
                }
                env_text = itemView.findViewById(R.id.env_text);
                env_bg = itemView.findViewById(R.id.env_bg);
            }
        }
    }
}
