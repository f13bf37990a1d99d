/*
 * Shows a test screen that fills a FlowLayout with nine mock topic chips and keeps at most one of
 * them selected. The constructor prepares the two lists and the shared click listener. onCreate
 * inflates the layout and calls initViews, which clears the flow layout, fills list with labels,
 * then builds one TopicItemView per label. A click stores the tapped view's Topic in
 * curSelectTopic, and switchTopicSelected marks only that view as selected. The constructor and
 * each method first ask PatchRedirectCenter for a redirector under id 302 (301 for the listener);
 * when one is returned, the call is handed over and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.gpai.ui.FlowLayout;
import com.pelvania.yangshipin.app.androidp.gpai.ui.TopicItemView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Topic;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends CommonActivity {

    public FlowLayout flowLayout;
    public List<String> list;
    public List<TopicItemView> listView;
    public Topic curSelectTopic;

    public TestActivity(){
        // When a redirector exists, the lists and the listener are never created, so those fields
        // stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Lists are created here, before onCreate, because initViews and the click listener append
        // to them and read them.
        list = new ArrayList<>();
        listView = new ArrayList<>();
        topicItemClickListener=new TopicItemView.TopicItemClickListener(){
            {
                // Instance initializer of the anonymous listener; it forwards construction to a
                // redirector under id 301 when one is present, and has no early exit because
                // nothing follows.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(301, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TestActivity.this);
                }
            }

            @Override
            public void onItemClick(TopicItemView view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(301, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // A null view is ignored, leaving curSelectTopic and the current selection
                // unchanged.
                if(view==null){
                    return;
                }
                // The tag is the Topic set in addView, so the cast holds for views built there.
                Topic topic=(Topic) view.getTag();
                curSelectTopic=topic;
                switchTopicSelected(view);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_test);
        initViews();
    }

    private void initViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Clearing first means the container holds only the views that addView creates next.
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        flowLayout.removeAllViews();
        // mockView must run before addView, which creates one view per entry of list.
        mockView();
        addView();

    }

    private void mockView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Runs for i = 1 to 9, giving nine labels: i = 3 gets a long label to force a line wrap,
        // even i (2, 4, 6, 8) get an extra suffix, and 1, 5, 7 and 9 stay short.
        for (int i = 1; i < 10; i++) {
            if(i==3){
                list.add("第" + i + "个话题," + "这个比较长，放不下换行");
            }else if(i%2==0){
                list.add("第" + i + "个话题" + "不错");
            }else{
                list.add("第" + i + "个话题");
            }


        }
    }

    /**
     * Shared by every TopicItemView; assigned in the constructor.
     */
    public TopicItemView.TopicItemClickListener topicItemClickListener;
    private void addView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // For the nine mock labels this yields topic ids "0" to "8", so each id is the label's
        // index in list, one less than the number inside the label.
        for (int i = 0; i < list.size(); i++) {
              TopicItemView view = new TopicItemView(this);
              view.setTopicItemClickListener(topicItemClickListener);
              Topic t=new Topic();
              t.topicId=""+i;
              t.topicName=new TextInfo();
              t.topicName.text=list.get(i);
              // The same Topic is both the tag, read back by the click listener, and the data the
              // view displays.
              view.setTag(t);
              view.setTopicData(t);
              // Kept in listView so switchTopicSelected can reach every chip without walking the
              // flow layout.
              listView.add(view);
              flowLayout.addView(view);
        }
    }

    private void switchTopicSelected(TopicItemView topicItemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(302, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, topicItemView);
            return;
        }
        // Compares by reference, so only the tapped instance is selected and every other is
        // cleared; for example, tapping the fourth chip after the second deselects the second.
        for (int i = 0;i < listView.size();i++) {
            TopicItemView view=listView.get(i);
            if(view==topicItemView){
                view.setIsSelected(true);
            }else{
                view.setIsSelected(false);
            }
        }

    }


}
