/*
 * Plugs into LayoutInflater as a Factory2 that builds views by their XML tag name from
 * ViewCreatorRegistry. Only the parent-aware callback does the lookup, and returning null hands
 * the tag back to the inflater's own creation. One instance is reached through getInstance.
 */
package view.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.eventbus.index.SingletonFactory;

public class ViewFactory implements LayoutInflater.Factory2 {

    /**
     * getInstance asks this holder for the instance; its create builds one through the private
     * constructor and ignores its arguments.
     */
    public static SingletonFactory<ViewFactory> factory = new SingletonFactory<ViewFactory>() {
        @Override
        public ViewFactory create(Object... args) {
            return new ViewFactory();
        }
    };

    public static ViewFactory getInstance() {
        return factory.get();
    }

    private ViewFactory() {

    }

    @Nullable
    private View createView(String name, Context context, AttributeSet attrs) {
        ViewCreatorRegistry.ViewCreator<? extends View> viewCreator = ViewCreatorRegistry.getViewCreator(name);
        return viewCreator != null ? (View) viewCreator.createView(context, attrs) : null;
    }

    @Override
    @Nullable
    public View onCreateView(String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Returning null here leaves this variant entirely to the inflater's default handling.
        return null;
    }

    @Override
    @Nullable
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Unregistered tag names give null, so the inflater falls back to creating those views
        // itself.
        return this.createView(name, context, attrs);
    }
}
