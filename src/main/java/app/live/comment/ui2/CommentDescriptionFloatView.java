/*
 * Shows a floating panel with a title and a description that slides in from the bottom and fades
 * out toward the top. Text given to setContent reaches the views only inside show, so content set
 * after show stays hidden until the next show. Tapping the down arrow dismisses the panel.
 */
package app.live.comment.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.business.videolive.view.BaseFloatView;

public class CommentDescriptionFloatView extends BaseFloatView {
    private String titleText;
    private String descriptionText;

    private ImageView arrowDownView;

    private View rootView;

    private TextView titleView;
    private TextView descriptionView;

    public CommentDescriptionFloatView(FragmentActivity context, ViewGroup container) {
        super(context, container);
        setEnterAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_from_bottom));
        setExitAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_from_top));

        // Inflated with no parent and handed to setContentView; initViews must run after this
        // because it finds every child view inside rootView.
        rootView = View.inflate(context, R.layout.dialog_live_comment_description, null);
        setContentView(rootView);
        initViews();
    }

    @Override
    public void show() {
        // The text is applied after the base show on every call, so each show displays the latest
        // setContent values.
        super.show();
        titleView.setText(titleText);
        descriptionView.setText(descriptionText);
    }

    public void setContent(String title, String description) {
        titleText = title;
        descriptionText = description;
    }

    private void initViews() {
        titleView = rootView.findViewById(R.id.title);
        descriptionView = rootView.findViewById(R.id.description);
        arrowDownView = rootView.findViewById(R.id.arrow_down);
        arrowDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
