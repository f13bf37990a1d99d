/*
 * A sample fragment that shows a title on a colored background, both passed in its arguments.
 * Companion.newInstance puts the title and a color resource id into a Bundle under ARG_TITLE and
 * ARG_COLOR. onCreateView inflates the layout. onViewCreated reads the bundle back, sets the page
 * title and the text, and paints the root view. Each method first checks PatchRedirectCenter and
 * hands the call to a redirector when one is returned.
 */
package com.tencent.videolite.android.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SampleDynamicFragment extends BaseDynamicFragment {
    @NotNull
    public static final String ARG_COLOR = "color";
    @NotNull
    public static final String ARG_TITLE = "title";
    @NotNull
    public static final SampleDynamicFragment.Companion Companion;

    static {
        // When a redirector exists, Companion is left null. Otherwise the shared instance is built
        // through the marker constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18594, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            Companion = null;
        } else {
            Companion = new SampleDynamicFragment.Companion((DefaultConstructorMarker) null);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18594, (short) 2);
        if (redirector != null) {
            return (View)redirector.redirect((short)2, new Object[]{this, inflater, container, savedInstanceState});
        } else {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // The view is not attached to container, as the false argument to inflate specifies,
            // and it is reported to FragmentCollector before being returned.
            View view = inflater.inflate(R.layout.fragment_dynamic_sample, container, false);
            FragmentCollector.onAndroidXFragmentViewCreated(this, view);
            return view;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18594, (short) 3);
        if (redirector != null) {
            redirector.redirect((short)3, new Object[]{this, view, savedInstanceState});
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            Bundle arguments = this.getArguments();
            // Without arguments the title, text and background stay as the layout defines them.
            if (arguments != null) {
                String storedTitle = arguments.getString("title");
                String title;
                // A missing title becomes an empty string, so setPageTitle and setText never
                // receive null.
                if (storedTitle == null) {
                    title = "";
                } else {
                    title = storedTitle;
                }

                Intrinsics.checkNotNullExpressionValue(title, "it.getString(ARG_TITLE) ?: \"\"");
                // color is treated as a color resource id, not an ARGB value, because it is
                // resolved through ContextCompat.getColor. When the key is absent it defaults to
                // android.R.color.white.
                int color = arguments.getInt("color", android.R.color.white);
                this.setPageTitle(title);
                ((TextView)view.findViewById(com.example.hippy.R.id.textView)).setText((CharSequence)title);
                view.setBackgroundColor(ContextCompat.getColor(this.requireContext(), color));
            }

        }
    }

    /**
     * Android recreates fragments through this public no-argument constructor, which is why
     * newInstance passes its data through arguments rather than constructor parameters.
     */
    public SampleDynamicFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18594, (short) 1);
        if (redirector != null) {
            redirector.redirect((short)1, (Object)this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18510, (short) 1);
            if (redirector != null) {
                redirector.redirect((short)1, (Object)this);
            }
        }

        @NotNull
        public final SampleDynamicFragment newInstance(@NotNull String title, int color) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18510, (short) 2);
            if (redirector != null) {
                return (SampleDynamicFragment)redirector.redirect((short)2, new Object[]{this, title, color});
            } else {
                Intrinsics.checkNotNullParameter(title, "title");
                SampleDynamicFragment fragment = new SampleDynamicFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putInt("color", color);
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        /**
         * The marker parameter only tells this constructor apart from the other. It delegates to
         * the no-arg one first, so the redirector checks for index 1 and then index 3 both run.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18510, (short) 3);
            if (redirector != null) {
                redirector.redirect((short)3, (Object)this, (Object)constructorMarker);
            }

        }
    }
}
