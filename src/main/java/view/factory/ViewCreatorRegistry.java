/*
 * Keeps a static lookup table from view class names to small factories that build a view from a
 * Context and an AttributeSet. A static block fills it with ten framework and AndroidX views when
 * the class loads, and registerViewCreator adds more at any time. getViewCreator looks a name up
 * in the table and gives null for names never registered. ViewFactory uses this lookup to build
 * views during layout inflation.
 */
package view.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * 支持扩展的View创建工厂
 */
public class ViewCreatorRegistry {

    /**
     * Each registration adds two keys, the canonical name and the simple name, so the ten built-in
     * views fill twenty entries; the map is a plain HashMap with no synchronization.
     */
    public static HashMap<String, ViewCreator<? extends View>> viewCreators = new HashMap<>(20);

    static {
        // Runs once on class load, before any lookup; each creator calls the two-argument
        // (Context, AttributeSet) constructor, the one layout inflation uses to apply XML
        // attributes.
        registerViewCreator(FrameLayout.class, new ViewCreator<FrameLayout>() {
            @Override
            public FrameLayout createView(Context context, @Nullable AttributeSet attrs) {
                return new FrameLayout(context, attrs);
            }
        });

        registerViewCreator(RelativeLayout.class, new ViewCreator<RelativeLayout>() {
            @Override
            public RelativeLayout createView(Context context, @Nullable AttributeSet attrs) {
                return new RelativeLayout(context, attrs);
            }
        });

        registerViewCreator(LinearLayout.class, new ViewCreator<LinearLayout>() {
            @Override
            public LinearLayout createView(Context context, @Nullable AttributeSet attrs) {
                return new LinearLayout(context, attrs);
            }
        });

        registerViewCreator(ConstraintLayout.class, new ViewCreator<ConstraintLayout>() {
            @Override
            public ConstraintLayout createView(Context context, @Nullable AttributeSet attrs) {
                return new ConstraintLayout(context, attrs);
            }
        });

        registerViewCreator(RecyclerView.class, new ViewCreator<RecyclerView>() {
            @Override
            public RecyclerView createView(Context context, @Nullable AttributeSet attrs) {
                return new RecyclerView(context, attrs);
            }
        });

        registerViewCreator(ViewPager.class, new ViewCreator<ViewPager>() {
            @Override
            public ViewPager createView(Context context, @Nullable AttributeSet attrs) {
                return new ViewPager(context, attrs);
            }
        });

        registerViewCreator(TextView.class, new ViewCreator<TextView>() {
            @Override
            public TextView createView(Context context, @Nullable AttributeSet attrs) {
                return new TextView(context, attrs);
            }
        });

        registerViewCreator(ImageView.class, new ViewCreator<ImageView>() {
            @Override
            public ImageView createView(Context context, @Nullable AttributeSet attrs) {
                return new ImageView(context, attrs);
            }
        });

        registerViewCreator(ProgressBar.class, new ViewCreator<ProgressBar>() {
            @Override
            public ProgressBar createView(Context context, @Nullable AttributeSet attrs) {
                return new ProgressBar(context, attrs);
            }
        });

        registerViewCreator(EditText.class, new ViewCreator<EditText>() {
            @Override
            public EditText createView(Context context, @Nullable AttributeSet attrs) {
                return new EditText(context, attrs);
            }
        });
    }

    @Nullable
    public static ViewCreator<? extends View> getViewCreator(@NonNull String viewName) {
        // The name must match a key exactly, such as "TextView" or
        // "androidx.recyclerview.widget.RecyclerView"; anything else gives null.
        return viewCreators.get(viewName);
    }

    /**
     * 如果需要扩展支持新的视图，只需要先新建一个实现 ViewCreator<T> 的辅助类，
     * 然后调用本方法注册到视图工厂即可（同时以完整类名和简单类名注册）
     */
    public static void registerViewCreator(@NonNull Class<? extends View> viewClass, @NonNull ViewCreator<? extends View> viewCreator) {
        // A later registration under the same key replaces the earlier one, and because simple
        // names are keys too, two classes sharing a simple name end up with the last one
        // registered under that short name.
        viewCreators.put(viewClass.getCanonicalName(), viewCreator);
        viewCreators.put(viewClass.getSimpleName(), viewCreator);
    }

    public interface ViewCreator<T> {
        /**
         * T has no bound, so callers holding a ViewCreator<? extends View> get a View, which
         * ViewFactory still casts explicitly.
         */
        T createView(Context context, @Nullable AttributeSet attrs);
    }
}
