/*
 * Registers a creator for each of fifteen view classes with ViewCreatorRegistry, then hands the
 * ViewFactory singleton to CommonActivity and installs it as the Factory2 of the
 * application-context LayoutInflater. Layout creators build the plain view first and, only when
 * its id is a key in debugTags, rebuild it as the matching Test* subclass and attach the tag
 * string. The TextView and SpanTextView creators turn off font padding and apply line spacing
 * looked up by text size. The static state (debugTags, textSizeSpacings, lineSpacingSetter) is
 * shared by all creators and is set once when the class loads.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SpanTextView;
import com.tencent.videolite.android.basiccomponent.ui.TestConstraintLayout;
import com.tencent.videolite.android.basiccomponent.ui.TestFrameLayout;
import com.tencent.videolite.android.basiccomponent.ui.TestLinearLayout;
import com.tencent.videolite.android.basiccomponent.ui.TestRelativeLayout;
import com.tencent.videolite.android.business.framework.model.view.BigVideoView;
import com.tencent.videolite.android.business.framework.model.view.ShareBottomTipsView;
import com.tencent.videolite.android.business.framework.model.view.TVBigVideoView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TopicFeedEntryView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.LotteryTipView;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.lottie2.DebugTaggable;
import view.factory.ViewCreatorRegistry;
import view.factory.ViewFactory;

/**
 * ViewFactory 注册器
 */
public class ViewFactoryInstaller {
    /**
     * Maps a view id, as read from the layout's android:id, to a debug tag string; starts empty,
     * so layouts stay plain until ids are put here.
     */
    public static HashMap<Integer, String> debugTags;

    /**
     * Maps a text size in pixels to the extra line spacing passed as the add argument; keys must
     * match getTextSize() exactly as floats, so 42.0f and 42.01f are different entries.
     */
    public static Map<Float, Float> textSizeSpacings;
    /**
     * Chosen once in the static block and used by applyLineSpacing for every TextView and
     * SpanTextView the creators build.
     */
    public static LineSpacingSetter lineSpacingSetter;

    /**
     * Lets the static block pick, per platform level, how the spacing pair is applied to a
     * TextView.
     */
    public interface LineSpacingSetter {
        void setLineSpacing(TextView textView, float add, float mult);
    }

    public static class ModernLineSpacingSetter implements LineSpacingSetter {

        @Override
        public void setLineSpacing(TextView textView, float add, float mult) {
            textView.setLineSpacing(add, mult);
        }
    }

    /**
     * Passes 0 instead of add, so on this path only the multiplier reaches the TextView and any
     * value from textSizeSpacings has no effect.
     */
    public static class LegacyLineSpacingSetter implements LineSpacingSetter {

        @Override
        public void setLineSpacing(TextView textView, float add, float mult) {
            textView.setLineSpacing(0, mult);
        }
    }

    static {
        debugTags = new HashMap<Integer, String>();
        textSizeSpacings = new HashMap<>();
        // Evaluated once at class load; the setter is never switched afterwards.
        if (AndroidUtils.hasMarshmallow()) {
            lineSpacingSetter = new ModernLineSpacingSetter();
        } else {
            lineSpacingSetter = new LegacyLineSpacingSetter();
        }
    }

    public ViewFactoryInstaller() {
    }

    /**
     * Each creator's createView delegates to a typed create method; registration of all creators
     * finishes before the factory is installed at the end.
     */
    public static void registerViewFactories() {
        ViewCreatorRegistry.registerViewCreator(FrameLayout.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public FrameLayout create(Context context, AttributeSet attrs) {
                FrameLayout view = new FrameLayout(context, attrs);
                // The view is built first because its id comes from attrs, and only the built view
                // can report it; views without an id report View.NO_ID and match only if that key
                // is present.
                if (getDebugTags().containsKey(view.getId())) {
                    // The first instance is discarded and a second one is built from the same
                    // attrs, so the constructor runs twice for tagged ids.
                    view = new TestFrameLayout(context, attrs);
                    applyDebugTag(view);
                }
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(RelativeLayout.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public RelativeLayout create(Context context, AttributeSet attrs) {
                RelativeLayout view = new RelativeLayout(context, attrs);
                if (getDebugTags().containsKey(view.getId())) {
                    view = new TestRelativeLayout(context, attrs);
                    applyDebugTag(view);
                }
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(LinearLayout.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public LinearLayout create(Context context, AttributeSet attrs) {
                LinearLayout view = new LinearLayout(context, attrs);
                if (getDebugTags().containsKey(view.getId())) {
                    view = new TestLinearLayout(context, attrs);
                    applyDebugTag(view);
                }
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(ConstraintLayout.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public ConstraintLayout create(Context context, AttributeSet attrs) {
                ConstraintLayout view = new ConstraintLayout(context, attrs);
                if (getDebugTags().containsKey(view.getId())) {
                    view = new TestConstraintLayout(context, attrs);
                    applyDebugTag(view);
                }
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(TextView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public TextView create(Context context, AttributeSet attrs) {
                TextView view = new TextView(context, attrs);
                // Runs after construction so getTextSize() already reflects the size set in the
                // layout attrs.
                applyFontPadding(view);
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(SpanTextView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public SpanTextView create(Context context, AttributeSet attrs) {
                SpanTextView view = new SpanTextView(context, attrs);
                applyFontPadding(view);
                return view;
            }
        });
        ViewCreatorRegistry.registerViewCreator(LiteImageView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public LiteImageView create(Context context, AttributeSet attrs) {
                LiteImageView liteImageView;
                try {
                    liteImageView = new LiteImageView(context, attrs);
                } catch (Exception e) {
                    // On any constructor exception the caller receives null instead of a view,
                    // after the failure is logged.
                    liteImageView = null;
                    LogTools.U("SimpleTracer", "UIInjector", "", "new LiteImageView(context, attrs) failed", e);
                }
                return liteImageView;
            }
        });
        // This creator and the ones below construct the view directly, with no debug tag or text
        // adjustment.
        ViewCreatorRegistry.registerViewCreator(TVBigVideoView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public TVBigVideoView create(Context context, AttributeSet attrs) {
               return new TVBigVideoView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(BigVideoView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public BigVideoView create(Context context, AttributeSet attrs) {
                return new BigVideoView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(MarkLabelView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public MarkLabelView create(Context context, AttributeSet attrs) {
                return new MarkLabelView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(BottomOperationsView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public BottomOperationsView create(Context context, AttributeSet attrs) {
                return new BottomOperationsView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(TopicFeedEntryView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public TopicFeedEntryView create(Context context, AttributeSet attrs) {
                return new TopicFeedEntryView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(ShareBottomTipsView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public ShareBottomTipsView create(Context context, AttributeSet attrs) {
                return new ShareBottomTipsView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(LotteryTipView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public LotteryTipView create(Context context, AttributeSet attrs) {
                return new LotteryTipView(context, attrs);
            }
        });
        ViewCreatorRegistry.registerViewCreator(CastVideoShortCutView.class, new ViewCreatorRegistry.ViewCreator() {
            @Override
            public Object createView(Context context, AttributeSet attrs) {
                return create(context, attrs);
            }

            public CastVideoShortCutView create(Context context, AttributeSet attrs) {
                return new CastVideoShortCutView(context, attrs);
            }
        });

        // CommonActivity receives the same ViewFactory instance that installFactory sets on the
        // application inflater.
        CommonActivity.setFactory2(ViewFactory.getInstance());
        installFactory();
    }

    public static void installFactory() {
        // The platform throws IllegalStateException if a Factory2 is already set on this inflater,
        // so calling this twice on the same inflater fails.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(AppContextHolder.getContext()), ViewFactory.getInstance());
    }

    /**
     * Returns the live shared map, not a copy, so entries put through it affect later layout
     * creation.
     */
    public static HashMap getDebugTags() {
        return debugTags;
    }

    public static void applyDebugTag(View view) {
        attachDebugTag(view);
    }

    /**
     * Views that do not implement DebugTaggable are left untouched; an id with no entry yields a
     * null tag.
     */
    public static void attachDebugTag(View view) {
        if (view instanceof DebugTaggable) {
            ((DebugTaggable) view).setDebugTag(debugTags.get(view.getId()));
        }
    }


    /**
     * Only delegates; the work of both font padding removal and line spacing is in
     * applyLineSpacing.
     */
    public static void applyFontPadding(TextView textView) {
        applyLineSpacing(textView);
    }


    public static void applyLineSpacing(TextView textView) {
        textView.setIncludeFontPadding(false);
        // getTextSize() returns pixels, so the lookup depends on screen density: 14sp at density 3
        // gives the key 42.0f.
        Float lineSpacingMult = textSizeSpacings.get(textView.getTextSize());
        if (lineSpacingMult != null) {
            // With textSizeSpacings holding 42.0f → 6.0f, a 42px TextView gets setLineSpacing(6,
            // 1) on the modern path and setLineSpacing(0, 1) on the legacy path.
            lineSpacingSetter.setLineSpacing(textView, lineSpacingMult, 1);
        }
    }
}
