/*
 * Shows one row of a match standings table: a rank, a team icon, a team name and four more text
 * columns. Each constructor inflates item_search_match_integral_info into this layout and looks up
 * its child views. setData then copies each field of a SearchMatchIntegralInfo into its matching
 * view and loads the icon through ImageRequestBuilder2.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchIntegralInfo;

import app.image.request.ImageRequestBuilder2;

public class SearchMatchIntegralInfoLinearLayout extends LinearLayout {

    public TextView rankText;
    public LiteImageView teamIcon;
    public TextView teamName;
    public TextView teamMatchCount;
    public TextView teamFV;
    public TextView teamVRate;
    public TextView teamRecent;

    public SearchMatchIntegralInfoLinearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchMatchIntegralInfoLinearLayout(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchMatchIntegralInfoLinearLayout(@NonNull Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the child fields are set before setData can run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_search_match_integral_info, this, true);
        rankText = findViewById(R.id.rank_text);
        teamIcon = findViewById(R.id.team_icon);
        teamName = findViewById(R.id.team_name);
        teamMatchCount = findViewById(R.id.team_match_count);
        teamFV = findViewById(R.id.team_f_v);
        teamVRate = findViewById(R.id.team_v_rate);
        teamRecent = findViewById(R.id.team_recent);
    }

    /**
     * info must be non-null, since its fields are read directly. firstLine to fourthLine fill
     * teamMatchCount, teamFV, teamVRate and teamRecent, in that order.
     */
    public void setData(SearchMatchIntegralInfo info) {
        ONAViewHelper.bindTextInfo(rankText, info.rank);
        // A transparent drawable serves as both placeholder and error image, so the icon slot
        // stays blank while loading or after a failed load.
        ImageRequestBuilder2.create()
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .loadString(teamIcon, info.icon)
                .execute();
        ONAViewHelper.bindTextInfo(teamName, info.title);
        ONAViewHelper.bindTextInfo(teamMatchCount, info.firstLine);
        ONAViewHelper.bindTextInfo(teamFV, info.secondLine);
        ONAViewHelper.bindTextInfo(teamVRate, info.thirdLine);
        ONAViewHelper.bindTextInfo(teamRecent, info.fourthLine);
    }

}
