/*
 * Runs a full-screen, swipeable preview of the photos picked for a snapshot post, where the user
 * can delete photos and then return the updated list. onCreate reads a starting index and a
 * serializable "photos" list from the launching intent, binds the views and hands that same list
 * to the pager adapter, so every later removal shows up in the pager. Deleting goes through a
 * confirmation dialog; back, the back button and deleting the last photo all set RESULT_OK with
 * the list under "photos", post it on the default EventBus and finish. Each method first asks
 * PatchRedirectCenter for a redirector under a fixed id and, when one is returned, passes the call
 * to it and skips its own body.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.msnapshot.adapter.SnapshotPublishPhotoPreviewPagerAdapter;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.UploadMediaBean;

import java.util.ArrayList;

import app.imgpreview.model.UploadMediaHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one photo list shared by the pager adapter, the delete flow and the exit paths, plus a
 * 1-based counter that is shown in the des view as "current/total".
 */
public class SnapshotPublishPhotoPreviewActivity extends CommonActivity {
    public ImageView back;
    public ViewGroup bar_layout;
    public CommonDialog commonDialog;
    /**
     * 1-based number of the page on screen, set from index in initView and from onPageSelected; it
     * is not changed when a photo is deleted.
     */
    public int currentPosition;
    public ImageView del;
    public TextView des;
    /**
     * 0-based page to open on, read from the "index" extra and defaulting to 0.
     */
    public int index;
    public ViewGroup ivPreviewCl;
    /**
     * The constructor creates an empty list, but getDataFromIntent replaces it with the list taken
     * from the intent.
     */
    public ArrayList<UploadMediaBean> imgUrlList;
    public SnapshotPublishPhotoPreviewPagerAdapter publishPreviewPagerAdapter;
    /**
     * True while the pager is dragging or settling, false once it is idle again.
     */
    public boolean scrolling;
    public MultiTouchViewPager viewPager;

    public SnapshotPublishPhotoPreviewActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        } else {
            // Only the local path creates the list; when a redirector takes the constructor, the
            // field stays null until getDataFromIntent runs.
            this.imgUrlList = new ArrayList<>();
        }
    }

    /** Dismisses the delete confirmation dialog without deleting. */
    private class CancelListener implements DialogInterface.OnClickListener {

        CancelListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(600, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(600, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, dialogInterface, which);
            } else {
                // Only closes the dialog; the list, the pager and the counter are left unchanged.
                dialogInterface.dismiss();
            }
        }
    }

    /** Removes the current photo; closes the preview once no photos are left. */
    private class DeleteConfirmListener implements DialogInterface.OnClickListener {

        DeleteConfirmListener() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(601, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(601, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, dialogInterface, which);
                return;
            }
            // The dialog is closed before the list is edited, so it goes away even when the null
            // checks below skip the delete.
            dialogInterface.dismiss();
            if (SnapshotPublishPhotoPreviewActivity.this.viewPager != null && SnapshotPublishPhotoPreviewActivity.this.imgUrlList != null && SnapshotPublishPhotoPreviewActivity.this.publishPreviewPagerAdapter != null && SnapshotPublishPhotoPreviewActivity.this.des != null) {
                // The pager's current item is used as the list index, since the adapter was built
                // on this same list and its pages line up with it.
                int currentItem = SnapshotPublishPhotoPreviewActivity.this.viewPager.getCurrentItem();
                try {
                    // Any exception from the removal, such as an index out of range, is printed
                    // and not rethrown, so the adapter is still refreshed below.
                    SnapshotPublishPhotoPreviewActivity.this.imgUrlList.remove(currentItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Tells the pager the list has changed so the removed photo's page goes away.
                SnapshotPublishPhotoPreviewActivity.this.publishPreviewPagerAdapter.notifyDataSetChanged();
                // While photos remain, the preview stays open and only the counter is rewritten;
                // once the list is empty the result is set and the preview closes.
                if (SnapshotPublishPhotoPreviewActivity.this.imgUrlList.size() > 0) {
                    // Clamps the counter after deleting the last page: with 3 photos on page 3,
                    // removing one leaves a size of 2, and since 3 >= 2 the text becomes "2/2".
                    if (SnapshotPublishPhotoPreviewActivity.this.currentPosition >= SnapshotPublishPhotoPreviewActivity.this.imgUrlList.size()) {
                        SnapshotPublishPhotoPreviewActivity.this.des.setText(SnapshotPublishPhotoPreviewActivity.this.imgUrlList.size() + "/" + SnapshotPublishPhotoPreviewActivity.this.imgUrlList.size());
                        return;
                    }
                    // Otherwise the stored position is kept with the new total, so deleting page 1
                    // of 3 shows "1/2".
                    SnapshotPublishPhotoPreviewActivity.this.des.setText(SnapshotPublishPhotoPreviewActivity.this.currentPosition + "/" + SnapshotPublishPhotoPreviewActivity.this.imgUrlList.size());
                    return;
                }
                // The list here is empty, so the caller is handed an empty "photos" list with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("photos", SnapshotPublishPhotoPreviewActivity.this.imgUrlList);
                SnapshotPublishPhotoPreviewActivity.this.setResult(-1, intent);
                SnapshotPublishPhotoPreviewActivity.this.onBackUpdateData();
            }
        }
    }

    /**
     * Shows the delete confirmation and keeps it in commonDialog so onDestroy can dismiss it. The
     * dialog's positive button (-1) runs DeleteConfirmListener and its negative button (-2) runs
     * CancelListener.
     */
    private void deleteTips() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
        } else {
            this.commonDialog = new CommonDialog.Builder(this).setContentText("\u786e\u5b9a\u5220\u9664\u56fe\u7247\u5417?").setButton(-1, "\u5220\u9664", new DeleteConfirmListener()).setButton(-2, "\u53d6\u6d88", new CancelListener()).show();
        }
    }

    /**
     * Must run before initView and initViewPager, which both read index and imgUrlList.
     */
    private void getDataFromIntent() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this);
            return;
        }
        this.index = getIntent().getIntExtra("index", 0);
        try {
            // A "photos" extra of the wrong type makes the cast throw, and the catch then falls
            // back to an empty list.
            this.imgUrlList = (ArrayList) getIntent().getSerializableExtra("photos");
        } catch (Exception unused) {
            this.imgUrlList = new ArrayList<>();
        }
    }

    /**
     * Looks up the views that initViewPager and setOnClick use later, and sets the first counter
     * text.
     */
    private void initView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this);
            return;
        }
        this.ivPreviewCl = (ViewGroup) findViewById(R.id.iv_preview_cl);
        this.bar_layout = (ViewGroup) findViewById(R.id.bar_layout);
        this.back = (ImageView) findViewById(R.id.back);
        this.des = (TextView) findViewById(R.id.des);
        this.del = (ImageView) findViewById(R.id.del);
        this.viewPager = (MultiTouchViewPager) findViewById(R.id.viewpager);
        // Turns the 0-based start index into the 1-based counter, so index 2 with 5 photos shows
        // "3/5".
        int position = this.index + 1;
        this.currentPosition = position;
        TextView textView = this.des;
        textView.setText(position + "/" + this.imgUrlList.size());
    }

    /**
     * Builds the adapter over the shared list and keeps the counter in step with page changes.
     */
    private void initViewPager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this);
            return;
        }
        // The adapter gets the same list object, so removals in DeleteConfirmListener reach it
        // once notifyDataSetChanged is called.
        this.publishPreviewPagerAdapter = new SnapshotPublishPhotoPreviewPagerAdapter(this, this.viewPager, this.imgUrlList);
        this.viewPager.setAdapter(this.publishPreviewPagerAdapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(596, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(596, (short) 4);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 4, this, state);
                } else {
                    // State 0 is the pager's idle state, so any other state counts as scrolling.
                    SnapshotPublishPhotoPreviewActivity.this.scrolling = state != 0;
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(596, (short) 3);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 3, this, position);
                    return;
                }
                // Converts the 0-based page to the 1-based counter, so selecting page 0 of 4 shows
                // "1/4". The total comes from the adapter's count, not the list size.
                SnapshotPublishPhotoPreviewActivity.this.currentPosition = position + 1;
                SnapshotPublishPhotoPreviewActivity.this.des.setText(SnapshotPublishPhotoPreviewActivity.this.currentPosition + "/" + SnapshotPublishPhotoPreviewActivity.this.viewPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(596, (short) 2);
                if (iPatchRedirector2 != null) {
                    // Scroll progress only goes to the redirector; there is no local handling.
                    iPatchRedirector2.redirect((short) 2, this, Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels));
                }
            }
        });
        // Opens the pager at the page the caller asked for. The page listener is added first, so
        // it is already in place for this jump.
        this.viewPager.setCurrentItem(this.index);
    }

    /** Publishes the current photo list and closes the preview. */
    private void onBackUpdateData() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
        } else {
            EventBus.getDefault().post(new UploadMediaHolder(this.imgUrlList));
            finish();
        }
    }

    /**
     * Needs initView to have run first, since des, del and back must already be found.
     */
    private void setOnClick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        this.des.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(597, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(597, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view);
                }
            }
        });
        this.del.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(598, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(598, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view);
                } else {
                    // The dialog is only shown here; the photo is removed later, when the user
                    // confirms.
                    SnapshotPublishPhotoPreviewActivity.this.deleteTips();
                    EventCollector.getInstance().onViewClicked(view);
                }
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(599, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, SnapshotPublishPhotoPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(599, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, view);
                    return;
                }
                // Same result as onBackPressed: RESULT_OK (-1) with the current list under
                // "photos".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", SnapshotPublishPhotoPreviewActivity.this.imgUrlList);
                intent.putExtras(bundle);
                SnapshotPublishPhotoPreviewActivity.this.setResult(-1, intent);
                SnapshotPublishPhotoPreviewActivity.this.onBackUpdateData();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", this.imgUrlList);
        intent.putExtras(bundle);
        setResult(-1, intent);
        onBackUpdateData();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, bundle);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_publish_img_preview);
        getDataFromIntent();
        initView();
        initViewPager();
        setOnClick();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
            return;
        }
        // Dismisses any delete dialog still showing so it is not left attached to the destroyed
        // activity, then clears the reference.
        CommonDialog commonDialog = this.commonDialog;
        if (commonDialog != null) {
            commonDialog.dismiss();
            this.commonDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Shows or hides the top bar: a visibility of 0 (VISIBLE) becomes 8 (GONE), and any other
     * value becomes visible again.
     */
    public void toggleInteractPanelVisibility() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(602, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        } else if (this.bar_layout.getVisibility() == 0) {
            this.bar_layout.setVisibility(8);
        } else {
            this.bar_layout.setVisibility(0);
        }
    }
}
