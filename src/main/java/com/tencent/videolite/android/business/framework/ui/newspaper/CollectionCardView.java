/*
 * Shows a collection card made of a poster image and a title, inflated from a fixed layout
 * resource. The one- and two-argument constructors fill in defaults through the mask constructor
 * and end in the three-argument constructor, which inflates the layout and finds the poster and
 * title views. updateViewBy then sets the title and starts loading the poster image from a URL
 * string. The nested Companion reads the layout resource id through a static accessor. As in every
 * method here, a redirector registered for a method's id and index takes over that call.
 */
package com.tencent.videolite.android.business.framework.ui.newspaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionCardView extends ConstraintLayout {
    @NotNull
    public static final CollectionCardView.Companion Companion;
    /**
     * Holds the card's layout resource id when no redirector is registered during static
     * initialization; Companion.getLayoutRes reads it through access$getLAYOUT_RES$cp.
     */
    public static final int LAYOUT_RES;
    @NotNull
    public LiteImageView livPoster;
    @NotNull
    public TextView tvTitle;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            // the patched initializer leaves both fields at their default values
            Companion = null;
            LAYOUT_RES = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.layout_item_newspaper_collections;
        }
    }

    /**
     * Returns LAYOUT_RES unless a redirector supplies a different value.
     */
    public static final int access$getLAYOUT_RES$cp() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7);
        }
        return LAYOUT_RES;
    }

    @JvmOverloads
    public CollectionCardView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor passes null attrs and a defStyleAttr
        // of 0 to the three-argument constructor.
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
        }
    }
    
    @JvmOverloads
    public CollectionCardView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and replaces only defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
        // This check runs only after the chained constructor has already inflated the layout, so a
        // redirector here acts in addition to that work rather than replacing it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attrs);
        }
    }
    
    @JvmOverloads
    public CollectionCardView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attrs, defStyleAttr);
            return;
        }
        // Every other constructor ends here, so livPoster and tvTitle are set only when no
        // redirector takes over this constructor.
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        livPoster = (LiteImageView) findViewById(R.id.liv_poster);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }
    
    public final void updateViewBy(@NotNull String title, @NotNull String posterUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, title, posterUrl);
            return;
        }
        // Needs the views found during construction. The poster load is started through
        // ImageRequestBuilder2 with the raw URL string.
        tvTitle.setText(title);
        ImageRequestBuilder2.create().loadString(livPoster, posterUrl).execute();
    }
    
    // mask bits 2 and 4 select the default values for attrs and defStyleAttr
    public CollectionCardView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, with mask 4 the attrs argument is kept but defStyleAttr becomes 0, whatever
        // value was passed.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, defStyleAttr, mask, marker);
        }
    }

    /**
     * Does nothing unless a redirector is registered for it.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4210, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        }
    }
    
    public static final class Companion {
        
        /**
         * Returns the layout id through the class's static accessor, so a redirector on either
         * this method or the accessor can change the result.
         */
        public final int getLayoutRes() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4209, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            return CollectionCardView.access$getLAYOUT_RES$cp();
        }
        
        public Companion() {
            super();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4209, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The static initializer uses this form, passing null, when it creates the single
         * Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4209, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, marker);
            }
        }
    }
}
