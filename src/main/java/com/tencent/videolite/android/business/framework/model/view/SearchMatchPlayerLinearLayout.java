/*
 * Shows one row of a player ranking: a rank, a player icon, a player name and two team text
 * fields. Each constructor inflates item_search_match_player_rank and looks up its child views,
 * and setData fills them from a SearchMatchPlayerInfo, with firstLine going to teamName and
 * secondLine to teamRecent.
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
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchPlayerInfo;

import app.image.request.ImageRequestBuilder2;

public class SearchMatchPlayerLinearLayout extends LinearLayout {

    public TextView rankText;
    public LiteImageView playerIcon;
    public TextView playerName;
    public TextView teamName;
    public TextView teamRecent;

    public SearchMatchPlayerLinearLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchMatchPlayerLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchMatchPlayerLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the child fields are set before setData can run.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_search_match_player_rank, this, true);
        rankText = findViewById(R.id.rank_text);
        playerIcon = findViewById(R.id.player_icon);
        playerName = findViewById(R.id.player_name);
        teamName = findViewById(R.id.team_name);
        teamRecent = findViewById(R.id.team_recent);
    }

    /**
     * info must be non-null, since its fields are read directly.
     */
    public void setData(SearchMatchPlayerInfo info) {
        ONAViewHelper.bindTextInfo(rankText, info.rank);
        // Unlike the standings row, the icon is loaded with FIT_XY scaling and setCircleBorder; a
        // transparent placeholder and error image leave the slot blank while loading or after a
        // failed load.
        ImageRequestBuilder2.create()
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(playerIcon, info.icon, ImageView.ScaleType.FIT_XY)
                .setCircleBorder()
                .execute();
        ONAViewHelper.bindTextInfo(playerName, info.title);
        ONAViewHelper.bindTextInfo(teamName, info.firstLine);
        ONAViewHelper.bindTextInfo(teamRecent, info.secondLine);
    }
}
