/*
 * Shows and toggles two stored boolean debug flags from KvConfig: one for video cutting and one
 * for image cutting. onCreate loads the layout, binds two clickable rows and two status labels,
 * and sets each label from its flag's current value. Clicking a row reads that row's flag, writes
 * back the opposite value, and updates the label, so the stored flag and the text stay in step.
 * Each entry point first asks PatchRedirectCenter for a redirector. If one is returned, the call
 * is handed to it and the local body does not run.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import app.config.flags.KvConfig;

public class CutVideoSwitchActivity extends CommonActivity {
    /**
     * The two rows receive the click listeners. The two labels only show the on or off text for
     * the matching flag.
     */
    public LinearLayout llCutVideo;
    public LinearLayout llCutImage;
    public TextView tvCutVideo;
    public TextView tvCutImage;

    public CutVideoSwitchActivity() {
        // No early return follows, so the constructor finishes normally whether or not a
        // redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15569, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a redirector exists, even super.onCreate and setContentView are skipped, so the
        // redirected code owns the whole screen setup.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15569, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_video_switch);

        llCutVideo = (LinearLayout) findViewById(com.example.evvivo.R.id.ll_cut_video);
        llCutImage = (LinearLayout) findViewById(R.id.ll_cut_image);
        tvCutVideo = (TextView) findViewById(R.id.tv_cut_video_switch);
        tvCutImage = (TextView) findViewById(R.id.tv_cut_image_switch);
        // The labels are set once here from the stored values. After this, only the click handlers
        // below change them.
        if (KvConfig.cutVideoSwitchDebug.getValue()) {
            tvCutVideo.setText("已开启");
        } else {
            tvCutVideo.setText("已关闭");
        }
        if (KvConfig.cutImageSwitchDebug.getValue()) {
            tvCutImage.setText("已开启");
        } else {
            tvCutImage.setText("已关闭");
        }

        llCutVideo.setOnClickListener(new View.OnClickListener() {
            {
                // This instance initializer runs when the listener object is built and passes the
                // enclosing activity to the redirector. It has no early return, so the listener is
                // still registered.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(15551, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CutVideoSwitchActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15551, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The row works as a flip. For example, a stored true writes FALSE and shows the
                // off label, and the next click writes TRUE and shows the on label.
                if (KvConfig.cutVideoSwitchDebug.getValue()) {
                    KvConfig.cutVideoSwitchDebug.writeBoolean(Boolean.FALSE);
                    tvCutVideo.setText("已关闭");
                } else {
                    KvConfig.cutVideoSwitchDebug.writeBoolean(Boolean.TRUE);
                    tvCutVideo.setText("已开启");
                }
                // The click is reported only after the local toggle. A redirected click returns
                // earlier and skips this report.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        llCutImage.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(16044, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, CutVideoSwitchActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16044, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // This mirrors the video row, but uses cutImageSwitchDebug and tvCutImage, so the
                // two flags change independently.
                if (KvConfig.cutImageSwitchDebug.getValue()) {
                    KvConfig.cutImageSwitchDebug.writeBoolean(Boolean.FALSE);
                    tvCutImage.setText("已关闭");
                } else {
                    KvConfig.cutImageSwitchDebug.writeBoolean(Boolean.TRUE);
                    tvCutImage.setText("已开启");
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }
}
