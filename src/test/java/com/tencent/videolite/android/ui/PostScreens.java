/*
 * Holds the shared steps of the post tests. open resolves a route URL from a blank host activity,
 * follows the router's trampoline activity when the intent goes there, and builds the target class
 * named in the final intent. circle opens a circle page and waits in the backend log for its page
 * request; publishPage clicks the circle's post button and builds the publish screen from the
 * started intent. row and click lay out a window or dialog at a fixed width, find the TextView
 * whose text matches exactly, then climb to the list row or to the nearest clickable parent.
 */
package com.tencent.videolite.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.business.circlepage.ui.component.CircleHomePageActivity;
import com.tencent.videolite.android.component.literoute.OpenActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.route.SchemeRouter2;
import backend.Backend;
import backend.community.Shown;
import start.LoggedIn;

/** Test host: the steps of the post tests (job 33) on the app's screens: a route's screen, a list row, a dialog's entry. */
final class PostScreens {

    /**
     * No instances are made; every member is static.
     */
    private PostScreens() {
    }

    /** The route's screen, opened through the app's router. */
    static Activity open(String url) {
        // A blank resumed activity is the host because the router needs an activity context, and
        // its shadow records the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter2.doAction(host, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A route may go straight to its screen or through the router activity; only one router
        // hop is followed.
        if (OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
            intent = shadowOf(router).getNextStartedActivity();
        }
        try {
            // Builds whatever class the final intent names; asSubclass rejects a non-activity
            // class, and setup takes it through create, start and resume.
            return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A circle's page, its posts loaded. */
    static CircleHomePageActivity circle(String circleId) throws Exception {
        // The log size before opening marks where this page's requests start, so Shown.await
        // ignores earlier entries.
        int mark = Backend.LOG.size();
        CircleHomePageActivity page = (CircleHomePageActivity) open("zalnetia://pelvania.com/CircleHomePageActivity?circle_id=" + circleId);
        Shown.await(mark, "CircleHomePage");
        return page;
    }

    /** The circle's publish page, opened from the circle page's post button. */
    static ActivityController<PublishActivity> publishPage(CircleHomePageActivity circle) throws Exception {
        circle.findViewById(R.id.circle_photo).performClick();
        // Settling after the click lets any login or permission step finish before the started
        // intent is read.
        LoggedIn.settle();
        Intent intent = started(circle);
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned, not just the activity, so callers can deliver a later intent
        // with newIntent.
        ActivityController<PublishActivity> editor = Robolectric.buildActivity(PublishActivity.class, intent).setup();
        LoggedIn.settle();
        return editor;
    }

    /** The screen a step started (through the app's router when it went there). */
    static Intent started(Activity from) {
        // Returns null when nothing was started; the null check keeps that case from failing on
        // the component lookup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null && OpenActivity.class.getName().equals(intent.getComponent().getClassName())) {
            Activity router = Robolectric.buildActivity(OpenActivity.class, intent).create().get();
            intent = shadowOf(router).getNextStartedActivity();
        }
        return intent;
    }

    /** The laid-out row of the page's list that shows the text. */
    static View row(Activity page, String text) {
        View root = page.getWindow().getDecorView();
        // A tall exact size makes the lists lay out and bind rows well below the first screen, so
        // a newly listed post can be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View found = find(root, text);
        // Climbs until the parent is a RecyclerView, so the result is the whole row; it stays null
        // if the text is missing or not inside a list.
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        // On failure the message lists every text shown in the window.
        assertTrue(Shown.texts(root).toString(), found != null);
        return found;
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly and searches depth first, so the first matching TextView
        // in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that class under the view. */
    static <T extends View> T find(View view, Class<T> type) {
        // The start view itself is tested first, so a view of the requested type is returned as it
        // is.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the entry of a dialog that shows the text (its clickable view). */
    static void click(Dialog dialog, String text) throws Exception {
        View root = dialog.getWindow().getDecorView();
        // AT_MOST lets the dialog choose its own height up to the limit, and the layout below then
        // uses that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View entry = find(root, text);
        assertTrue(Shown.texts(root).toString(), entry != null);
        // The matching TextView often has no click listener itself, so the walk goes up to the
        // nearest parent that has one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        // Lets the click's requests and any dialog changes finish before the caller goes on.
        LoggedIn.settle();
    }
}
