/*
 * Binds the views of a task-item layout whose root is a ConstraintLayout. The static inflate
 * methods build the view tree from the layout resource and hand it to bind, which finds each child
 * by ID and passes them all to the constructor; callers then read the public fields or call
 * getRoot. Every method, and the constructor, first asks PatchRedirectCenter for a redirector,
 * using a first number shared by the whole class and a second number of its own. When a redirector
 * is returned, the call's arguments go to it and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds one reference per view found by bind; the fields are public and not final, so callers can
 * read or reassign them directly.
 */
public final class LayoutSingleTaskItemBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public Barrier brNumberRight;

    @NonNull
    public Barrier brStateLeft;

    @NonNull
    public Group groupProgress;

    @NonNull
    public ProgressBar pbTask;

    @NonNull
    public TextView tvTaskName;

    @NonNull
    public TextView tvTaskNumber;

    @NonNull
    public TextView tvTaskProgress;

    @NonNull
    public TextView tvTaskState;

    @NonNull
    public TextView tvTaskTime;

    public LayoutSingleTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier brNumberRight,
            @NonNull Barrier brStateLeft, @NonNull Group groupProgress, @NonNull ProgressBar pbTask,
            @NonNull TextView tvTaskName, @NonNull TextView tvTaskNumber, @NonNull TextView tvTaskProgress,
            @NonNull TextView tvTaskState, @NonNull TextView tvTaskTime) {
        // When a redirector is returned, the constructor forwards this and every view to it and
        // returns, so no field is assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brNumberRight, brStateLeft, groupProgress, pbTask,
                    tvTaskName, tvTaskNumber, tvTaskProgress, tvTaskState, tvTaskTime);
            return;
        }
        this.rootView = rootView;
        this.brNumberRight = brNumberRight;
        this.brStateLeft = brStateLeft;
        this.groupProgress = groupProgress;
        this.pbTask = pbTask;
        this.tvTaskName = tvTaskName;
        this.tvTaskNumber = tvTaskNumber;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskState = tvTaskState;
        this.tvTaskTime = tvTaskTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot satisfies ViewBinding by widening getRoot_2's ConstraintLayout to View; each
        // does its own redirector lookup, so a redirector on either one changes what getRoot
        // returns.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutSingleTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 3);
        if (redirector != null) {
            return (LayoutSingleTaskItemBinding) redirector.redirect((short) 3, inflater);
        }
        // The single-argument form inflates with no parent and no attaching, so the root gets no
        // layout params from a parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSingleTaskItemBinding inflate(@NonNull LayoutInflater inflater, 
                                                      @Nullable ViewGroup parent,
                 boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 4);
        if (redirector != null) {
            return (LayoutSingleTaskItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always passed as false, so parent only supplies layout params here.
        // Attaching happens in the next step instead, which needs parent to be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_single_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutSingleTaskItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1654, (short) 5);
        if (redirector != null) {
            return (LayoutSingleTaskItemBinding) redirector.redirect((short) 5, rootView);
        }
        // id is updated before each lookup, so when a lookup fails and breaks out of the labelled
        // block it still holds the ID of that first missing view.
        int id;
        missingId: {
            // Views are checked in a fixed order. For example, if br_state_left is absent, the
            // break happens there and the error names it, even if later views are also missing.
            id = R.id.br_number_right;
            Barrier brNumberRight = rootView.findViewById(id);
            if (brNumberRight == null) {
                break missingId;
            }
            id = R.id.br_state_left;
            Barrier brStateLeft = rootView.findViewById(id);
            if (brStateLeft == null) {
                break missingId;
            }
            id = R.id.group_progress;
            Group groupProgress = rootView.findViewById(id);
            if (groupProgress == null) {
                break missingId;
            }
            id = R.id.pb_task;
            ProgressBar pbTask = rootView.findViewById(id);
            if (pbTask == null) {
                break missingId;
            }
            id = R.id.tv_task_name;
            TextView tvTaskName = rootView.findViewById(id);
            if (tvTaskName == null) {
                break missingId;
            }
            id = R.id.tv_task_number;
            TextView tvTaskNumber = rootView.findViewById(id);
            if (tvTaskNumber == null) {
                break missingId;
            }
            id = R.id.tv_task_progress;
            TextView tvTaskProgress = rootView.findViewById(id);
            if (tvTaskProgress == null) {
                break missingId;
            }
            id = R.id.tv_task_state;
            TextView tvTaskState = rootView.findViewById(id);
            if (tvTaskState == null) {
                break missingId;
            }
            id = R.id.tv_task_time;
            TextView tvTaskTime = rootView.findViewById(id);
            if (tvTaskTime == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new LayoutSingleTaskItemBinding((ConstraintLayout) rootView, brNumberRight, brStateLeft,
                    groupProgress, pbTask, tvTaskName, tvTaskNumber, tvTaskProgress, tvTaskState,
                    tvTaskTime);
        }
        // getResourceName turns the numeric ID into its full resource name for the message; the
        // exception raised is a plain NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
