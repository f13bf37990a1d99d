/*
 * Base class for one row of a RecyclerView list. A subclass supplies the layout id, view type,
 * holder and view binding, and this class wraps them with inflation, click wiring, exposure
 * reporting and timing. The model is kept both in mModel and under TAG_WRAPPER in mExtra, and the
 * style getters read the SimpleModel stored there, falling back to an empty string or zero.
 * onCreateHolder inflates the layout and tags the view with its holder. onBindViewHolder then runs
 * bindAction, attaches the shared click listener, and calls bindView, bindElement and
 * collectExposure in that order. Each method with a body first asks PatchRedirectCenter for a
 * redirector and, when one is returned, delegates the call to it and skips its own body.
 */
package app.feed.model;

import android.os.Debug;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.R;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.debug.DebugView;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import app.feed.exposure.ImpressionBindable;
import app.global.ListenerRegistry;
import app.config.flags.AppContextHolder;
import trace.TraceHub;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SimpleItem<Model> implements ImpressionBindable {

    /**
     * Marks mPos and mSubPos as unset; the constructor starts both at this value.
     */
    public static final int NO_POS = -1;
    /**
     * Key under which the constructor stores the model in mExtra. getModelWrapper, getDataKeyMap
     * and the style getters read it back from there.
     */
    public static final String TAG_WRAPPER = "tag_wrapper";
    public static final String TAG_IMPRESSION = "tag_impression";

    /**
     * Event names passed to LogTools: from getExtra's catch block, from a slow bind in debug
     * builds, and when getLayoutId() is zero or less.
     */
    public static final String EVENT_GET_EXTRA_TYPE_ERROR = "event_get_extra_type_error";
    public static final String EVENT_BIND_VIEW_SLOWLY = "event_bind_view_slowly";
    public static final String EVENT_LAYOUT_ID_ZERO = "event_layout_id_zero";

    /**
     * Returned by getDataCount. Nothing in this class writes it.
     */
    public int mDataCount;

    public Model mModel;
    public HashMap<String, Object> mExtra;
    /**
     * Of the position and neighbour fields below, only mPos, mSubPos, mSubId and mIsSelected have
     * setters here. The rest are only read, through their getters.
     */
    public int mPos;
    public boolean mIsFirst;
    public boolean mIsLast;
    public int mPreType;
    public int mNextType;
    public boolean mIsNextItemFooter;
    public boolean mIsPreItemHeader;
    /**
     * Maps child view ids to action objects. bindAction fills it on each bind, each key gets the
     * click listener, and onClick dispatches the value stored under the clicked view's id. Nothing
     * here clears it, so entries stay across binds.
     */
    public HashMap<Integer, Object> mActionMap;
    /**
     * Maps views to element strings. bindElement fills it and collectExposure receives it.
     */
    public HashMap<View, String> mElementMap;
    public boolean mShadowMaking;
    /**
     * One instance per item serves both clicks and long clicks, and it is set on every child
     * listed in mActionMap.
     */
    public SimpleItem<Model>.ItemClickListener mSimpleClickListener;
    public SimpleItem<Model>.ItemEventListener mSimpleEventListener;
    public boolean mQuickScrolling;
    public boolean mIsSelected;
    public int mSubPos;
    public int mSubId;

    /**
     * The initial capacities are 4 for extras and 8 for the action and element maps. Because the
     * model is stored twice, a later setExtra(TAG_WRAPPER, other) makes getModelWrapper return
     * other while getModel still returns the original.
     */
    public SimpleItem(Model model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }

        mExtra = new HashMap<>(4);
        mPos = NO_POS;
        mActionMap = new HashMap<>(8);
        mElementMap = new HashMap<>(8);
        mSimpleClickListener = new ItemClickListener();
        mSimpleEventListener = new ItemEventListener();
        mSubPos = NO_POS;
        this.mModel = model;
        setExtra(TAG_WRAPPER, model);
    }

    /**
     * Defaults: not pinned and full span. A subclass overrides these to change them.
     */
    public boolean isPinnedViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 4);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 4, this);
        }

        return false;
    }

    public boolean isFullSpanViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 5);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 5, this);
        }

        return true;
    }

    public abstract int getViewType();

    /**
     * Hook run at the start of every onBindViewHolder, before listeners are attached. The map it
     * receives is mActionMap, and a subclass adds view id to action entries there. The default
     * adds nothing, so no child gets a click listener.
     */
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, actionMap);
            return;
        }

    }

    /**
     * Passed to collectExposure on every bind. The default is null.
     */
    @Override
    @Nullable
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }

        return null;
    }

    /**
     * Called after bindView on every bind with the same mElementMap, which is never cleared here.
     * The map is then handed to collectExposure.
     */
    @Override
    public void bindElement(View itemView, HashMap<View, String> elementMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, itemView, elementMap);
            return;
        }

    }

    /**
     * No-op by default, and not called anywhere in this class.
     */
    public void bindSubViewGroup(RecyclerView.ViewHolder holder, List<ViewGroup> subViews) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, holder, subViews);
            return;
        }

    }

    /**
     * No-op hooks for subclasses; this class never calls attached or detached itself.
     */
    public void attached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, holder);
            return;
        }

    }

    public void detached(RecyclerView.ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, holder);
            return;
        }

    }

    public Model getModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 12);
        if (redirector != null) {
            return (Model) redirector.redirect((short) 12, this);
        }

        return mModel;
    }

    public void setExtra(String key, Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, key, value);
            return;
        }

        // Overwrites any earlier value under the same key, including TAG_WRAPPER.
        mExtra.put(key, value);
    }

    public <T> T getExtra(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 14);
        if (redirector != null) {
            return (T) redirector.redirect((short) 14, this, key);
        }

        // A missing key or a null value gives null. The cast to T is unchecked and erased, so
        // nothing checks the type inside this method. Any exception raised in the try is logged
        // under EVENT_GET_EXTRA_TYPE_ERROR with this item's hash code, and null is returned.
        try {
            Object o = mExtra.get(key);
            return o == null ? null : (T) o;
        } catch (Exception e) {
            // 捕获类型转换异常
            LogTools.logEventException("SimpleTracer", EVENT_GET_EXTRA_TYPE_ERROR, String.valueOf(this.hashCode()), "Type convert error", e);
        }
        return null;
    }

    public Object getModelWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 15);
        if (redirector != null) {
            return redirector.redirect((short) 15, this);
        }

        // Returns whatever sits under TAG_WRAPPER, which is the constructor's model unless
        // setExtra replaced it.
        return mExtra.get(TAG_WRAPPER);
    }

    public Map<String, String> getDataKeyMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 16);
        if (redirector != null) {
            return (Map<String, String>) redirector.redirect((short) 16, this);
        }

        // Unlike the getters below, this casts with no instanceof test. A null wrapper gives null,
        // and a wrapper that is not a SimpleModel throws ClassCastException.
        SimpleModel wrapper = (SimpleModel) mExtra.get(TAG_WRAPPER);
        if (wrapper == null) {
            return null;
        }
        return wrapper.getDataKeyMap();
    }

    public String getBgColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }

        // The getters from here to getPollIntervalSec share one pattern: they delegate when the
        // wrapper is a SimpleModel. Otherwise, including when it is null, strings fall back to an
        // empty string and numbers to 0.
        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getBgColor();
        } else {
            return "";
        }
    }

    public String getTintColor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18, this);
        }

        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getTintColor();
        } else {
            return "";
        }
    }

    public String getBgImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this);
        }

        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getBgImage();
        } else {
            return "";
        }
    }

    public int getTopMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 20);
        if (redirector != null) {
            return (int) redirector.redirect((short) 20, this);
        }

        // Gives 0 when there is no SimpleModel wrapper, the same as getFakeBottomMargin below.
        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getTopMargin();
        } else {
            return 0;
        }
    }

    public int getFakeBottomMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 21);
        if (redirector != null) {
            return (int) redirector.redirect((short) 21, this);
        }

        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getFakeBottomMargin();
        } else {
            return 0;
        }
    }

    @NonNull
    public String getIndexId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }

        // On the fallback path the result is an empty string, which keeps the @NonNull contract
        // for that case.
        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getIndexId();
        } else {
            return "";
        }
    }

    @NonNull
    public String getShapeType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 23);
        if (redirector != null) {
            return (String) redirector.redirect((short) 23, this);
        }

        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getShapeType();
        } else {
            return "";
        }
    }

    public int getPollIntervalSec() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 24);
        if (redirector != null) {
            return (int) redirector.redirect((short) 24, this);
        }

        Object o = mExtra.get(TAG_WRAPPER);
        if (o instanceof SimpleModel) {
            SimpleModel simpleModel = (SimpleModel) o;
            return simpleModel.getPollIntervalSec();
        } else {
            return 0;
        }
    }

    public abstract int getLayoutId();

    public void setPos(int mPos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, mPos);
            return;
        }

        // NO_POS (-1) is the value meaning not placed. Any other value is stored as given.
        this.mPos = mPos;
    }

    public int getPos() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 26);
        if (redirector != null) {
            return (int) redirector.redirect((short) 26, this);
        }

        return mPos;
    }

    public boolean isFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 27);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 27, this);
        }

        return mIsFirst;
    }

    public boolean isLast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 28);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 28, this);
        }

        return mIsLast;
    }

    public int getDataCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 29);
        if (redirector != null) {
            return (int) redirector.redirect((short) 29, this);
        }

        return mDataCount;
    }

    /**
     * 返回上一个 itemModel 的 viewType
     */
    public int getPreType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 30);
        if (redirector != null) {
            return (int) redirector.redirect((short) 30, this);
        }

        return mPreType;
    }

    /**
     * 返回下一个 itemModel 的 viewType
     */
    public int getNextType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 31);
        if (redirector != null) {
            return (int) redirector.redirect((short) 31, this);
        }

        return mNextType;
    }

    /**
     * 上一个 itemModel 是否为 header
     */
    public boolean isPreItemHeader() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 32);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 32, this);
        }

        return mIsPreItemHeader;
    }

    /**
     * 下一个 itemModel 是否为 footer
     */
    public boolean isNextItemFooter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 33);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 33, this);
        }

        return mIsNextItemFooter;
    }

    /**
     * 是否正在绘制shadow
     */
    public boolean isShadowMaking() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 34);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 34, this);
        }

        return mShadowMaking;
    }

    /**
     * 获取点击事件
     */
    public View.OnClickListener getOnItemClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 35);
        if (redirector != null) {
            return (View.OnClickListener) redirector.redirect((short) 35, this);
        }

        return mSimpleClickListener;
    }

    /**
     * 获取长按事件
     */
    public View.OnLongClickListener getOnItemLongClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 36);
        if (redirector != null) {
            return (View.OnLongClickListener) redirector.redirect((short) 36, this);
        }

        return mSimpleClickListener;
    }

    /**
     * 获取事件监听器
     */
    public SimpleItem<Model>.ItemEventListener getOnEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 37);
        if (redirector != null) {
            return (ItemEventListener) redirector.redirect((short) 37, this);
        }

        return mSimpleEventListener;
    }

    /**
     * 获取子位置
     */
    public int getSubPos() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 38);
        if (redirector != null) {
            return (int) redirector.redirect((short) 38, this);
        }

        return mSubPos;
    }

    /**
     * 设置子位置
     */
    public void setSubPos(int subPos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this, subPos);
            return;
        }

        // mSubPos starts at NO_POS, while mSubId below has no unset marker and starts at 0.
        mSubPos = subPos;
    }

    public int getSubId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 40);
        if (redirector != null) {
            return (int) redirector.redirect((short) 40, this);
        }

        return mSubId;
    }

    public void setSubId(int subId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, subId);
            return;
        }

        mSubId = subId;
    }

    /**
     * 是否是快速滑动中
     */
    public boolean isQuickScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 42);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 42, this);
        }

        return mQuickScrolling;
    }

    /**
     * 是否选中
     */
    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 43);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 43, this);
        }

        return mIsSelected;
    }

    /**
     * set选中状态
     */
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, this, selected);
            return;
        }

        mIsSelected = selected;
    }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 2);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 2, this, parent, inflater);
        }

        // A layout id of zero or less is only logged, and inflation still goes ahead with that id.
        if (getLayoutId() <= 0) {
            LogTools.logEventError("SimpleTracer", EVENT_LAYOUT_ID_ZERO, String.valueOf(this.hashCode()), getClass().getSimpleName() + ": getLayoutId() <= 0");
        }
        View view = inflater.inflate(getLayoutId(), parent, false);
        // When ListenerRegistry is enabled, debug information is drawn on every newly inflated
        // view.
        if (ListenerRegistry.isEnabled()) {
            DebugView.showDebugInfo(this, view);
        }
        RecyclerView.ViewHolder holder = createHolder(view);
        // Stores the holder as a tag under simple_holder_tag so that it can be read back from the
        // view alone.
        view.setTag(R.id.simple_holder_tag, holder);
        return holder;
    }

    /**
     * final, so subclasses change binding only through bindAction, bindView, bindElement and
     * getImpression, which run in the fixed order below.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10947, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, holder, Integer.valueOf(pos), payloads});
            return;
        }

        // beginTagged here and endTagged at the end use the same class name and label. Because
        // bindView's exceptions are swallowed, endTagged is reached unless bindAction, bindElement
        // or collectExposure throws.
        TraceHub.beginTagged(this.getClass().getSimpleName(), "SimpleItem onBindViewHolder", "");
        if (ListenerRegistry.isEnabled()) {
            DebugView.updateDebugInfo(holder.itemView, ":" + pos);
        }

        // startTime stays 0 when debug is off. The timing check below is guarded by the same flag,
        // so that 0 is never used.
        long startTime = 0;
        if (AppContextHolder.isDebugEnabled()) {
            startTime = System.currentTimeMillis();
        }

        // bindAction runs before the loop so that ids it adds get listeners on this same bind. Ids
        // with no matching child in this itemView are skipped.
        bindAction(mActionMap);
        Set<Integer> ids = mActionMap.keySet();
        for (Integer id : ids) {
            View childView = holder.itemView.findViewById(id);
            if (childView != null) {
                // Every listed child shares one ItemClickListener, so onClick tells the children
                // apart by view id.
                childView.setOnClickListener(getOnItemClickListener());
            }
        }
        // Exceptions from bindView are dropped, so bindElement, collectExposure and the timing
        // check still run after a failing bind.
        try {
            bindView(holder, pos, payloads);
        } catch (Exception e) {
            // 忽略 bindView 中的异常
        }

        // bindElement runs after bindView. The filled mElementMap then goes to collectExposure
        // together with getImpression().
        bindElement(holder.itemView, mElementMap);

        ListenerRegistry.getClickListener().collectExposure(mElementMap, holder.itemView, getImpression());

        // Warns only when the bind took more than 48 ms and no debugger is attached. For example,
        // a start at 1000 and an end at 1060 gives 60, which is logged, while 40 is not.
        if (AppContextHolder.isDebugEnabled()) {
            long executeTime = System.currentTimeMillis() - startTime;
            if (executeTime > 48 && !Debug.isDebuggerConnected()) {
                String msg = getClass().getSimpleName() + ": bindView() execute time > 16";
                LogTools.logEventWarning("SimpleTracer", EVENT_BIND_VIEW_SLOWLY, String.valueOf(this.hashCode()), msg);
            }
        }
        TraceHub.endTagged(this.getClass().getSimpleName(), "SimpleItem onBindViewHolder", "");
    }

    public abstract void bindView(RecyclerView.ViewHolder holder, int pos, List<Object> payloads);

    public abstract RecyclerView.ViewHolder createHolder(View itemView);

    /**
     * Holds the adapter callback through a WeakReference, which does not keep the adapter
     * reachable. If the adapter has been collected, clicks still dispatch actions and are still
     * reported, but the adapter callback is skipped.
     */
    public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {

        public RecyclerView.ViewHolder holder;
        public int position;
        public WeakReference<SimpleAdapter.OnItemListener> adapterRef;

        public ItemClickListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10945, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SimpleItem.this);
                return;
            }

        }

        /**
         * Until this is called, adapterRef is null and both onClick and onLongClick skip the
         * adapter callback. holder and position keep the values from the most recent call.
         */
        public void bind(SimpleAdapter.OnItemListener adapter, RecyclerView.ViewHolder holder, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10945, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, adapter, holder, Integer.valueOf(position)});
                return;
            }

            this.adapterRef = new WeakReference<>(adapter);
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10945, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, v);
                return;
            }

            // An action is dispatched only when the clicked view's id is a key of mActionMap and
            // an event listener is registered. A key mapped to null still dispatches null.
            if (mActionMap.containsKey(v.getId())) {
                Object action = mActionMap.get(v.getId());
                if (ListenerRegistry.getEventListener() != null) {
                    ListenerRegistry.getEventListener().dispatch(v.getContext(), action);
                }
            }

            // The adapter callback runs after the action dispatch. The click is then reported to
            // EventCollector whether or not an adapter is bound.
            SimpleAdapter.OnItemListener onItemListener = adapterRef == null ? null : adapterRef.get();
            if (onItemListener != null) {
                onItemListener.onClick(holder, position, v.getId());
            }
            // 上报点击事件
            EventCollector.getInstance().onViewClicked(v);
        }

        @Override
        public boolean onLongClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10945, (short) 4);
            if (redirector != null) {
                return (boolean) redirector.redirect((short) 4, this, v);
            }

            SimpleAdapter.OnItemListener onItemListener = adapterRef == null ? null : adapterRef.get();
            if (onItemListener != null) {
                onItemListener.onLongClick(holder, position, v.getId());
            }

            // The long click is consumed even when no adapter callback is bound.
            return true;
        }
    }

    /**
     * Unlike ItemClickListener, this keeps its adapter listener as a strong reference.
     */
    public class ItemEventListener {

        public SimpleAdapter.OnEventListener adapterListener;
        public RecyclerView.ViewHolder holder;
        public int position;

        public ItemEventListener() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10946, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, SimpleItem.this);
                return;
            }

        }

        public void bind(SimpleAdapter.OnEventListener adapter, RecyclerView.ViewHolder holder, int position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10946, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, adapter, holder, Integer.valueOf(position)});
                return;
            }

            this.adapterListener = adapter;
            this.holder = holder;
            this.position = position;
        }

        public void onEvent(View v, Object paramsMap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10946, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, v, paramsMap);
                return;
            }

            // Does nothing until bind supplies a listener. A null view is reported with the view
            // id -1.
            if (adapterListener != null) {
                int viewId = v == null ? -1 : v.getId();
                adapterListener.onEvent(holder, position, viewId, paramsMap);
            }
        }
    }
}
