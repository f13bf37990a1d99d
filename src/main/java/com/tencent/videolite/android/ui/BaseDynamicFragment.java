package com.tencent.videolite.android.ui;

import androidx.fragment.app.Fragment;

/**
 * A page shown through DynamicFragmentAdapter; it keeps the title it was opened with.
 */
public abstract class BaseDynamicFragment extends Fragment {
    public String pageTitle = "";

    public void setPageTitle(String title) {
        this.pageTitle = title;
    }
}
