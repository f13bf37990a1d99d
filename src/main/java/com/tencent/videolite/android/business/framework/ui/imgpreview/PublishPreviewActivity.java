/*
 * Shows a swipeable full-screen preview of the media list passed in the intent's "photos" and
 * "index" extras, lets the user delete the page on screen after a confirmation dialog, and returns
 * the possibly shortened list to the caller under "photos" with RESULT_OK. onCreate reads the
 * intent, looks up views, builds the pager around a PublishPreviewPagerAdapter that holds this
 * same imgUrlList object, and then writes the one-based "n/total" counter. The page listener keeps
 * currentPosition in step with the selected page, and a tap on a page comes back through
 * toggleInteractPanelVisibility. Each method first asks PatchRedirectCenter for a redirector; when
 * one is returned the call is handed to it, and where a return follows, the body below is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishPreviewActivity extends CommonActivity {

    /**
     * List shown and finally returned; the adapter keeps a reference to this same object, so
     * removing from it here changes what the pager can show.
     */
    public ArrayList<UploadMediaBean> imgUrlList;
    public ImageView back, del;
    public TextView des;
    public MultiTouchViewPager viewPager;
    public PublishPreviewPagerAdapter publishPreviewPagerAdapter;
    /**
     * Zero-based page to open first, read from the "index" extra, 0 when absent.
     */
    public int index;
    /**
     * True whenever the pager's scroll state is anything but idle.
     */
    public boolean scrolling;
    public ViewGroup ivPreviewCl;
    /**
     * One-based number shown in the counter, e.g. page index 2 gives 3.
     */
    public int currentPosition;

    /**
     * Held so onDestroy can dismiss a dialog that is still open.
     */
    public CommonDialog commonDialog;
    /**
     * Panel that a page tap shows or hides.
     */
    public ViewGroup bar_layout;

    public PublishPreviewActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Until getDataFromIntent runs in onCreate, the list is an empty ArrayList.
        imgUrlList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_img_preview);

        // Must run before initViewPager, which hands imgUrlList to the adapter and moves to index;
        // des is looked up before initViewPager so the page listener can write to it.
        getDataFromIntent();
        ivPreviewCl = findViewById(R.id.iv_preview_cl);
        bar_layout = findViewById(R.id.bar_layout);
        back = findViewById(R.id.back);
        des = findViewById(R.id.des);
        del = findViewById(R.id.del);
        initViewPager();


        // E.g. index 0 with 4 items shows "1/4"; this requires imgUrlList to be non-null.
        currentPosition = index + 1;
        des.setText(currentPosition + "/" + imgUrlList.size());


        back.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4137, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4137, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Sends the current list, with any deletions, back to the caller exactly as
                // onBackPressed does.
                bundle.putSerializable("photos", (Serializable) imgUrlList);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                // The click is reported to the collector after finish has been requested.
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        des.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4138, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                // Tapping the counter does nothing beyond consulting the redirector.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4138, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                }
            }
        });

        del.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4139, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4139, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // Removal happens only after the dialog's positive button is pressed.
                deleteTips();
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }


    private void configWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Keeps layout stable across system bar changes and makes the navigation bar translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }


    private void deleteTips() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Builds and shows a two-button dialog; the positive button removes the current page's
        // item and the negative one just closes the dialog.
        commonDialog = new CommonDialog.Builder(this).setContentText("确定删除图片吗?")
                .setButton(DialogInterface.BUTTON_POSITIVE, "删除", new DialogInterface.OnClickListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4141, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4141, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog, which);
                            return;
                        }
                        dialog.dismiss();
                        // Every object used below must be present; otherwise the dialog closes
                        // with nothing removed.
                        if (viewPager != null && imgUrlList != null && publishPreviewPagerAdapter != null && des
                                != null) {
                            // Zero-based index of the page on screen, which matches the list index
                            // because the adapter maps positions directly to the list.
                            int item = viewPager.getCurrentItem();
                            try {
                                // An out-of-range index is caught and printed instead of crashing,
                                // and the adapter is still refreshed afterwards.
                                imgUrlList.remove(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The adapter answers POSITION_NONE for every page, so all pages are
                            // rebuilt against the shortened list.
                            publishPreviewPagerAdapter.notifyDataSetChanged();
                            if (imgUrlList.size() > 0) {
                                // Clamps the counter when the last page was deleted: on page 3 of
                                // 3, deleting leaves size 2 and shows "2/2"; on page 1 of 3 it
                                // shows "1/2".
                                if (currentPosition >= imgUrlList.size()) {
                                    des.setText(imgUrlList.size() + "/" + imgUrlList.size());
                                } else {
                                    des.setText(currentPosition + "/" + imgUrlList.size());
                                }

                            } else {
                                // With nothing left to show, the empty list is returned and the
                                // screen closes.
                                Intent intent = new Intent();
                                intent.putExtra("photos", (Serializable) imgUrlList);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }).setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4140, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                        }
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4140, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, dialog, which);
                            return;
                        }
                        dialog.dismiss();
                    }
                }).show();
    }


    private void getDataFromIntent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // A ClassCastException from the cast is caught and falls back to an empty list, but an
        // absent "photos" extra yields null, so callers must supply it for onCreate's size() call.
        index = getIntent().getIntExtra("index", 0);
        try {
            imgUrlList = (ArrayList<UploadMediaBean>) getIntent().getSerializableExtra("photos");
        } catch (Exception e) {
            imgUrlList = new ArrayList<>();
        }
    }

    private void initViewPager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // The adapter is set before setCurrentItem so the starting index refers to existing pages.
        viewPager = (MultiTouchViewPager) findViewById(R.id.viewpager);
        publishPreviewPagerAdapter = new PublishPreviewPagerAdapter(this, viewPager, imgUrlList);
        viewPager.setAdapter(publishPreviewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4142, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PublishPreviewActivity.this);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4142, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(position),
                            Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels)});
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4142, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, position);
                    return;
                }
                currentPosition = position + 1;
                // Total comes from the adapter, e.g. selecting position 1 of 5 items shows "2/5".
                des.setText(currentPosition + "/" + viewPager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4142, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, state);
                    return;
                }
                // Any dragging or settling state counts as scrolling.
                scrolling = state != ViewPager.SCROLL_STATE_IDLE;
            }
        });

        viewPager.setCurrentItem(index);
    }


    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", (Serializable) imgUrlList);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // Dismisses an open confirmation dialog so it does not outlive the activity window.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Called by the adapter's tap listener; any state other than VISIBLE, including INVISIBLE,
     * becomes VISIBLE.
     */
    public void toggleInteractPanelVisibility() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4143, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (bar_layout.getVisibility() == View.VISIBLE) {
            bar_layout.setVisibility(View.GONE);
        } else {
            bar_layout.setVisibility(View.VISIBLE);
        }

    }
}
