/*
 * Fills a row of three text columns from a list of strings, in order. init inflates the layout and
 * records the three column ids in display order; setData walks its input by index and looks up the
 * text view for each position. Each step first checks for a redirector keyed by the class number
 * and a method index, and if one is returned it takes the call instead of the local body.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.List;

public class SearchColumnPlayerView extends LinearLayout {

    public LinearLayout container;
    /**
     * Column view ids from column_1 to column_3; position i in setData maps to the id at index i.
     */
    public List<Integer> integerList;

    public SearchColumnPlayerView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3633, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        init(context);
    }

    public SearchColumnPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3633, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init(context);
    }

    public SearchColumnPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3633, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3633, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Attached to this, so the columns can be found on this view right after.
        LayoutInflater.from(context).inflate(R.layout.view_search_player_column, this, true);
        container = findViewById(R.id.container);

        // The list is only filled here, so a redirected init leaves it null for setData.
        integerList = new ArrayList<>();
        integerList.add(R.id.column_1);
        integerList.add(R.id.column_2);
        integerList.add(R.id.column_3);
    }

    public void setData(List<String> data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3633, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, data);
            return;
        }
        // Item 0 fills column_1, item 1 column_2 and item 2 column_3; a list of 2 leaves column_3
        // with its earlier text.
        for (int i = 0; i < data.size(); i++) {
            TextView textView = findViewById(integerList.get(i));
            textView.setText(data.get(i));
        }
    }
}
