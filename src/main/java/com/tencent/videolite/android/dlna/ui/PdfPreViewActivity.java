/*
 * Shows a PDF file as a vertical list of pages. onCreate reads the path from the "filePath" intent
 * extra and opens the file read-only. It wraps the file in a PdfRenderer and hands that to
 * PdfPagesAdapter, which fills a RecyclerView with a divider between items. The renderer is kept
 * as a field so that onDestroy can close it. The title bar is requested, and recycler_view is
 * looked up only after super.onCreate has run.
 */
package com.tencent.videolite.android.dlna.ui;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.dlna.R;

import java.io.File;
import java.io.IOException;

public class PdfPreViewActivity extends TitleBarActivity {
    /**
     * Empty by default; a missing extra makes getStringExtra return null, which TextUtils.isEmpty
     * also treats as empty.
     */
    public String filePath;
    public PdfPagesAdapter pdfPagerAdapter;
    public PdfRenderer pdfRenderer;
    public RecyclerView recyclerView;

    public PdfPreViewActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        // This assignment is skipped when a redirector takes the constructor, which leaves
        // filePath null until onCreate.
        this.filePath = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Without an intent, filePath keeps its constructor value, and the emptiness check below
        // still decides what happens.
        if (getIntent() != null) {
            filePath = getIntent().getStringExtra("filePath");
        }
        // An empty or null path finishes the activity before anything is opened, so pdfRenderer
        // stays null and onDestroy skips closing it.
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }

        try {
            // A missing, unreadable or non-PDF file throws IOException. The catch only prints the
            // trace, which leaves the list without an adapter and the renderer null.
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(parcelFileDescriptor);
            pdfPagerAdapter = new PdfPagesAdapter(pdfRenderer);
            DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(getResources().getDrawable(R.drawable.pdf_divider));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(pdfPagerAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 4);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 4, (Object) this)).intValue();
        }
        return R.layout.activity_pdf_preview;
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        super.onDestroy();
        // The renderer is null when the path was empty or opening the file failed.
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(857, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) this);
        }
        return "\u592e\u89c6\u9891\u6295\u5c4f\u6559\u7a0b";
    }
}
