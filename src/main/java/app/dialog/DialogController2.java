/*
 * Builds and runs the contents of a dialog window. Setters, or the bulk copies AlertParams.apply
 * and DialogParams.applyTo, store title, messages, up to three text buttons, four image buttons,
 * an icon, a close button and a custom view. show() inflates the layout into the host Window and
 * binds those stored values into views in one pass, so configuration has to happen before show().
 * Every click on a text button, image or close button goes through buttonClickListener, which
 * copies a stored Message and sends it to ButtonHandler; the handler then calls the
 * DialogInterface.OnClickListener with the host dialog. Most methods first ask PatchRedirectCenter
 * for a redirector, and when one is returned they forward the call to it and skip their own body.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.dialog.ExpandableEllipsizeText;
import com.tencent.videolite.android.business.framework.dialog.RoundRelativeLayout;
import com.tencent.videolite.android.business.framework.dialog.TXSimpleImageView;

import app.config.flags.AppContextHolder;
import app.gesture.ScreenUtils;
import app.gesture.TextViewHelper;
import app.identity.channel.ChannelUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Keeps all dialog state between configuration and show(). It implements RoundRelativeLayout's
 * configuration listener so that the inflated root can report rotations back and the window can be
 * resized.
 */
public class DialogController2 implements RoundRelativeLayout.ConfigurationChangeListener {
    private TXSimpleImageView bottomImageView;
    private int bottomImageWidth;
    private int bottomImageHeight;
    /**
     * Read by onKeyUp and shouldHandleBackKey. When true, onKeyUp consumes KEYCODE_BACK and
     * shouldHandleBackKey reports false.
     */
    private boolean backKeyDisabled;
    private boolean cancelOnTouchOutside;
    /**
     * The host is dismissed by a background tap when dismissOnButtonClick is set. It is also the
     * object carried by MSG_DISMISS when a click happens while cancelable is false.
     */
    private ExtendedDialogInterface host;
    private View customView;

    public static final int SHOW_DURATION = 300;
    public static final int DISMISS_DURATION = 350;

    private CharSequence title;
    private CharSequence message;
    private float messageTextSize;
    private int messageTextColor;
    private CharSequence secondaryMessage;
    private CharSequence messageTitle;
    private CharSequence negativeText;
    private CharSequence positiveText;
    private CharSequence neutralText;
    /**
     * Only the background click listener in show() reads this flag. Whether a text or image button
     * click dismisses the dialog depends on cancelable instead.
     */
    private boolean dismissOnButtonClick;

    /**
     * setupMessage compares this with AlertParams.DEFAULT_GRAVITY. Any other value, including 0,
     * switches the message view to forced gravity and passes this value as its one-line horizontal
     * gravity.
     */
    private int messageGravity;
    /**
     * The four message paddings equal to AlertParams.UNSET_INT fall back to the defaults
     * 20dp/0/20dp/20dp in setupMessage. A field left at its Java default of 0 counts as an
     * explicit 0.
     */
    private int messagePaddingLeft;
    private int messagePaddingTop;
    private int messagePaddingRight;
    private int messagePaddingBottom;
    /**
     * Only a value other than AlertParams.UNSET_LINE_SPACING reaches setLineSpacing, as extra
     * spacing with a multiplier of 1.0.
     */
    private int messageLineSpacing;
    /**
     * Holds a color resource id, not a color. setupMessage resolves it through
     * getResources().getColor only when it is positive.
     */
    private int backgroundColor;

    /**
     * These are template Messages. When built from a listener, each targets handler with what set
     * to the button or image code and obj set to the listener. A click sends a Message.obtain
     * copy, so the template stays usable for repeated clicks.
     */
    private Message negativeMessage;
    private Message positiveMessage;
    private Message neutralMessage;
    private Message topImageMessage;
    private Message leftImageMessage;
    private Message rightImageMessage;
    private Message bottomImageMessage;
    private Message closeMessage;

    private boolean titleCentered;
    private boolean dialogShowing;
    /**
     * setupHorizontalButtons fills the first three buttons and setupVerticalButtons fills the *Ver
     * ones. Only the set matching buttonLayout is bound during show(); the other set stays null.
     */
    private Button negativeButton;
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeVerButton;
    private Button positiveVerButton;
    private Button neutralVerButton;

    /**
     * These are color resource ids. The button setup methods apply each one only when it is
     * greater than 0.
     */
    private int negativeTextColor;
    private int positiveTextColor;
    private int neutralTextColor;
    private int negativeBackgroundColor;
    private int positiveBackgroundColor;
    private int neutralBackgroundColor;
    /**
     * Typeface style constants passed to setTypeface(null, style). Negative values skip the call.
     * AlertParams and DialogParams default them to -1, while a controller field left at 0 applies
     * style 0.
     */
    private int negativeTypeface;
    private int positiveTypeface;
    private int neutralTypeface;

    /**
     * When false, every click handled by buttonClickListener also posts MSG_DISMISS, which closes
     * the host after the click's own message.
     */
    private boolean cancelable;
    private boolean showCloseButton;

    /**
     * These views are looked up in setupMessage and stay null until show() runs. That is why
     * setMessage, setSecondaryMessage, setMessageTextSize and setMessageTitle check for null
     * before touching them.
     */
    private ExpandableEllipsizeText messageView;
    private TextView messageOneView;
    private TextView messageTitleView;
    private TextView titleView;
    /**
     * Built in the constructor, so setButton and setImageButton can create target Messages before
     * show(). The no-argument Handler binds to the constructing thread's Looper, so the controller
     * must be created on a thread that has one.
     */
    private ButtonHandler handler;
    private Context context;
    /**
     * Looked up in setupViews before setupCustomView runs, because setupCustomView adds the custom
     * view into it.
     */
    private FrameLayout customPanel;
    private Window window;

    private int customPaddingLeft;
    private int customPaddingTop;
    private int customPaddingRight;
    private int customPaddingBottom;
    /**
     * Only when true does setupCustomView apply the four custom paddings. setCustomView clears it
     * and setCustomViewWithPadding sets it.
     */
    private boolean customPaddingEnabled = false;

    // 1 为水平按钮布局，其他为竖直按钮布局
    private int buttonLayout = 1;
    private boolean messageCentered;
    private boolean dimBackground;

    private TXSimpleImageView iconView;
    private TXSimpleImageView topImageView;
    private TXSimpleImageView leftImageView;
    private TXSimpleImageView rightImageView;

    /**
     * For the icon and each image, setupImageView picks the source in this order: a resource id
     * greater than 0 first, then a Drawable, then a non-empty URL loaded through updateImageView.
     */
    private int iconId;
    private int topImageId;
    private int leftImageId;
    private int rightImageId;
    private int bottomImageId;

    private Drawable iconDrawable;
    private Drawable topImageDrawable;
    private Drawable leftImageDrawable;
    private Drawable rightImageDrawable;
    private Drawable bottomImageDrawable;

    private String iconUrl;
    private String topImageUrl;
    private String leftImageUrl;
    private String rightImageUrl;
    private String bottomImageUrl;

    private TXSimpleImageView.ImageParams iconListener;
    private TXSimpleImageView.ImageParams topImageListener;
    private TXSimpleImageView.ImageParams leftImageListener;
    private TXSimpleImageView.ImageParams rightImageListener;
    private TXSimpleImageView.ImageParams bottomImageListener;

    /**
     * Written straight into the image's ViewGroup.LayoutParams, so -1 means MATCH_PARENT and -2
     * means WRAP_CONTENT. With AlertParams defaults, the top image is MATCH_PARENT wide and 85dp
     * high.
     */
    private int topImageWidth;
    private int leftImageWidth;
    private int rightImageWidth;
    private int topImageHeight;
    private int leftImageHeight;
    private int rightImageHeight;
    /**
     * Captured once in show(). When the dialog first opens in landscape, later rotations never
     * re-run updateWindowLayout.
     */
    private int initialOrientation;
    private int orientation;

    // Set through DialogParams.applyTo and read by the dialog that hosts this controller.
    public boolean dismissWhenOrientationChanged;
    public boolean enterPipDismiss;
    public boolean interceptPausePlayOnShow;
    public boolean dismissOnSwitchBackground;
    public int layoutResId;
    public int neutralTextSize;
    public int negativeTextSize;
    public int positiveTextSize;

    /**
     * Only stores the collaborators and creates the handler. No view exists until show() or
     * initViews() runs.
     */
    public DialogController2(Context context, ExtendedDialogInterface host, Window window) {
        // 存在热修复补丁时由补丁接管
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, host, window);
            return;
        }
        this.context = context;
        this.host = host;
        this.window = window;
        // The handler gets the host, not this controller, because listeners are called with the
        // host dialog as their DialogInterface argument.
        handler = new DialogController2.ButtonHandler(host);
    }

    /**
     * Inflates the layout, installs it as the window's content, sizes the window and binds every
     * stored setting. The setup reads fields once, so settings stored afterwards only reach views
     * through setters that update bound views.
     */
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Passing the flag also as its own mask turns on FLAG_ALT_FOCUSABLE_IM without changing
        // any other window flag.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The layout is inflated with a null parent, so the XML root's own layout params are
        // dropped. window.setContentView then supplies the window's params.
        View view = LayoutInflater.from(AppContextHolder.getContext()).inflate(getLayoutResId(), null);
        // 对话框之外都是背景
        // 背景点击事件
        view.findViewById(R.id.base_root_view).setOnClickListener(new View.OnClickListener() {
            {
                // Runs when the anonymous listener is constructed. Nothing follows it, so a
                // redirector here only observes construction.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2270, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, DialogController2.this);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2270, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view);
                    return;
                }
                // A background tap dismisses the host only when dismissOnButtonClick is set. The
                // click is reported to EventCollector either way.
                if (dismissOnButtonClick) {
                    host.dismiss();
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        RoundRelativeLayout rootLayout = view.findViewById(R.id.root);
        if (rootLayout != null) {
            // Registering this controller lets onConfigurationChanged resize the window when the
            // root layout sees a rotation.
            rootLayout.setConfigurationChangeListener(this);
        }
        // 屏幕宽度大于360dp时按照320dp宽度设计
        if (UIHelper.getScreenWidth(context) > ScreenUtils.dipToPx(360.0F)) {
            // For example, a screen 411dp wide exceeds 360dp, so the root is given a width of
            // 320dp. Screens of 360dp or less keep the width from the layout.
            UIHelper.setViewSize(rootLayout, ScreenUtils.dipToPx(320.0F), -100);
        }
        window.setContentView(view);

        // orientation must be set before updateWindowLayout, which reads it to choose the window
        // height.
        orientation = context.getResources().getConfiguration().orientation;
        initialOrientation=orientation;
        updateWindowLayout();

        // Runs after setContentView because every lookup in the setup methods goes through
        // window.findViewById.
        setupViews();
    }

    /**
     * A layoutResId of 0 means no custom layout, and the default dialog layout is used. Any custom
     * layout must contain the same view ids that the setup methods look up.
     */
    public int getLayoutResId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        if (layoutResId != 0) {
            return layoutResId;
        }
        return R.layout.tencent_live_dialog_layout;
    }

    /**
     * Builds the views; the form the hosting dialog calls from its onCreate.
     */
    public void initViews() {
        // Delegates entirely to show(), so the hosting dialog can call either method, but it
        // should call only one of them.
        show();
    }

    /**
     * The key is consumed only while the back key is disabled, so the dialog's own back handling
     * does not close it.
     */
    public boolean onKeyUp(int keycode, KeyEvent event) {
        return backKeyDisabled && keycode == KeyEvent.KEYCODE_BACK;
    }

    public boolean shouldDismissOnSwitchBackground() {
        return dismissOnSwitchBackground;
    }

    /**
     * Binds views in a fixed order: title, message area, custom view, then buttons. The button
     * result decides whether close-on-outside-touch is switched on.
     */
    private void setupViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // 判断 title 为空，则隐藏标题所在title＋icon 布局
        RelativeLayout titlePanel = window.findViewById(R.id.title_panel);
        setupTitle(titlePanel);

        LinearLayout contentPanel = window.findViewById(R.id.message_layout);
        // The message container is always made visible. Its children hide themselves individually
        // when their text is empty.
        contentPanel.setVisibility(View.VISIBLE);

        customPanel = window.findViewById(R.id.custom_panel);

        // 设置对话框关闭按钮显示
        View closeButton = window.findViewById(R.id.close_btn);
        // When showCloseButton is false, the close button keeps whatever visibility the layout XML
        // gives it.
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(buttonClickListener);
        }

        setupMessage();
        setupCustomView();

        // Only the text buttons count here. A dialog with image buttons but no text buttons still
        // takes the outside-touch branch.
        boolean hasButtons = setupButtonLayout();
        if (!hasButtons) {
            // 没有按钮时，通过反射设置点击外部可关闭
            try {
                // The lookup needs a public method with exactly a Boolean parameter on the runtime
                // Window class. If none exists, NoSuchMethodException is printed and the dialog
                // keeps its existing outside-touch behavior.
                Method method = window.getClass().getMethod("setCloseOnTouchOutsideIfNotSet", Boolean.class);
                try {
                    method.invoke(window, true);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mirror of onKeyUp: it reports true for KEYCODE_BACK only while the back key is not
     * disabled.
     */
    public boolean shouldHandleBackKey(int keycode, KeyEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 27);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 27, this, keycode, event);
        }
        return !backKeyDisabled && keycode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Stores the text and click Message for one of the three standard buttons. A supplied msg
     * takes precedence over a listener. With both null, the button still shows but a click sends
     * nothing. Any code other than BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL throws
     * IllegalArgumentException.
     */
    public void setButton(int whichButton, CharSequence text,
                          DialogInterface.OnClickListener listener, Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, Integer.valueOf(whichButton), text, listener, msg);
            return;
        }
        if (msg == null && listener != null) {
            // obtainMessage fills in target=handler, what=whichButton (for example
            // BUTTON_POSITIVE, -1) and obj=listener. ButtonHandler later casts obj back to a
            // listener.
            msg = handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * color is a resource id. A value of 0 or less leaves the button's XML text color in place
     * when the buttons are bound.
     */
    public void setButtonTextColor(int whichButton, int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, new Object[]{this, Integer.valueOf(whichButton), Integer.valueOf(color)});
            return;
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveTextColor = color;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeTextColor = color;
                break;

            case DialogInterface.BUTTON_NEUTRAL:
                neutralTextColor = color;
                break;

            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    /**
     * Returns the button of the set chosen by buttonLayout, so in vertical mode the horizontal
     * buttons are never returned. The result is null before show() or for any other code.
     */
    public Button getButton(int whichButton) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 36);
        if (redirector != null) {
            return (Button) redirector.redirect((short) 36, this, whichButton);
        }
        if (buttonLayout == 1) {
            switch (whichButton) {
                case DialogInterface.BUTTON_NEUTRAL:
                    return neutralButton;
                case DialogInterface.BUTTON_NEGATIVE:
                    return negativeButton;
                case DialogInterface.BUTTON_POSITIVE:
                    return positiveButton;
                default:
                    return null;
            }
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralVerButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeVerButton;
            case DialogInterface.BUTTON_POSITIVE:
                return positiveVerButton;
            default:
                return null;
        }
    }

    public TXSimpleImageView getIconView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 37);
        if (redirector != null) {
            return (TXSimpleImageView) redirector.redirect((short) 37, this);
        }
        return iconView;
    }

    /**
     * Codes -4, -5, -6 and -7 map to the top, left, right and bottom images. These views are null
     * until setupMessage has run.
     */
    public TXSimpleImageView getImageView(int whichImage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 38);
        if (redirector != null) {
            return (TXSimpleImageView) redirector.redirect((short) 38, this, whichImage);
        }
        switch (whichImage) {
            case -7:
                return bottomImageView;
            case -6:
                return rightImageView;
            case -5:
                return leftImageView;
            case -4:
                return topImageView;
            default:
                return null;
        }
    }

    public ExpandableEllipsizeText getMessageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 43);
        if (redirector != null) {
            return (ExpandableEllipsizeText) redirector.redirect((short) 43, this);
        }
        return messageView;
    }

    public TextView getMessageOneView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 44);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 44, this);
        }
        return messageOneView;
    }

    public TextView getTitleView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 42);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 42, this);
        }
        return titleView;
    }

    public void setDismissOnButtonClick(boolean dismissOnButtonClick) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this, dismissOnButtonClick);
            return;
        }
        this.dismissOnButtonClick = dismissOnButtonClick;
    }

    /**
     * The close message uses what=-4, the same code as the top image. ButtonHandler treats them
     * the same way and passes -4 as the which argument. A null listener leaves any earlier
     * closeMessage in place.
     */
    public void setCloseListener(DialogInterface.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, listener);
            return;
        }
        if (listener != null) {
            closeMessage = handler.obtainMessage(-4, listener);
        }
    }


    /**
     * Clears customPaddingEnabled so that padding from an earlier setCustomViewWithPadding call is
     * not applied to this view.
     */
    public void setCustomView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this, view);
            return;
        }
        customView = view;
        customPaddingEnabled = false;
    }


    public void setCustomViewWithPadding(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 41);
        if (redirector != null) {
            redirector.redirect((short) 41, this, view, Integer.valueOf(paddingLeft), Integer.valueOf(paddingTop),
                    Integer.valueOf(paddingRight), Integer.valueOf(paddingBottom));
            return;
        }
        customView = view;
        customPaddingEnabled = true;
        customPaddingLeft = paddingLeft;
        customPaddingTop = paddingTop;
        customPaddingRight = paddingRight;
        customPaddingBottom = paddingBottom;
    }

    public boolean isDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 28);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 28, this);
        }
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, this, dialogShowing);
            return;
        }
        this.dialogShowing = dialogShowing;
    }

    public void setTitleCentered(boolean centered) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this, centered);
            return;
        }
        titleCentered = centered;
    }

    public void setDimBackground(boolean dimBackground) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 31);
        if (redirector != null) {
            redirector.redirect((short) 31, this, dimBackground);
            return;
        }
        this.dimBackground = dimBackground;
    }

    /**
     * All four sources are stored together. setupTitle shows the icon only when there is a title,
     * and picks the id first, then the drawable, then the url.
     */
    public void setIcon(int iconId, Drawable iconDrawable, String url, TXSimpleImageView.ImageParams listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, this, Integer.valueOf(iconId), iconDrawable, url, listener);
            return;
        }
        this.iconId = iconId;
        this.iconDrawable = iconDrawable;
        this.iconUrl = url;
        this.iconListener = listener;
    }

    // whichImage: -4 顶部, -5 左侧, -6 右侧, -7 底部
    public void setImageButton(int whichImage, int imageId, Drawable drawable, String url, TXSimpleImageView.ImageParams listener,
                               DialogInterface.OnClickListener clickListener, Message msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, this, Integer.valueOf(whichImage), Integer.valueOf(imageId), drawable, url,
                    listener, clickListener, msg);
            return;
        }
        if (msg == null && clickListener != null) {
            msg = handler.obtainMessage(whichImage, clickListener);
        }
        switch (whichImage) {
            case -7:
                bottomImageId = imageId;
                bottomImageDrawable = drawable;
                bottomImageListener = listener;
                bottomImageUrl = url;
                bottomImageMessage = msg;
                break;
            case -5:
                leftImageId = imageId;
                leftImageDrawable = drawable;
                leftImageListener = listener;
                leftImageUrl = url;
                leftImageMessage = msg;
                break;
            case -6:
                rightImageId = imageId;
                rightImageDrawable = drawable;
                rightImageListener = listener;
                rightImageUrl = url;
                rightImageMessage = msg;
                break;
            case -4:
                topImageId = imageId;
                topImageDrawable = drawable;
                topImageListener = listener;
                topImageUrl = url;
                topImageMessage = msg;
                break;
        }
    }

    /**
     * Width and height go straight into the view's layout params, so negative values act as
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2). Codes outside -4 to -7 throw.
     */
    public void setImageSize(int whichImage, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39,
                    new Object[]{this, Integer.valueOf(whichImage), Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        switch (whichImage) {
            case -7:
                bottomImageWidth = width;
                bottomImageHeight = height;
                break;
            case -4:
                topImageWidth = width;
                topImageHeight = height;
                break;
            case -5:
                leftImageWidth = width;
                leftImageHeight = height;
                break;
            case -6:
                rightImageWidth = width;
                rightImageHeight = height;
                break;
            default:
                throw new IllegalArgumentException("iamge not exist");
        }
    }

    public void setMessageCentered(boolean messageCentered) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, messageCentered);
            return;
        }
        this.messageCentered = messageCentered;
    }

    public void setTouchOutsideCancel(boolean cancelOnTouchOutside) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, cancelOnTouchOutside);
            return;
        }
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setBackKeyDisabled(boolean backKeyDisabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, this, backKeyDisabled);
            return;
        }
        this.backKeyDisabled = backKeyDisabled;
    }

    /**
     * Note the polarity in buttonClickListener: false makes every button, image or close click
     * also dismiss the host.
     */
    public void setCancelable(boolean cancelable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, cancelable);
            return;
        }
        this.cancelable = cancelable;
    }

    /**
     * Once the views are bound, only the text changes. A message that was empty at show() left the
     * view GONE, and setting text here does not make it visible.
     */
    public void setMessage(CharSequence message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, message);
            return;
        }
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setMessageTextColor(int messageTextColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, messageTextColor);
            return;
        }
        this.messageTextColor = messageTextColor;
    }

    /**
     * Like setMessage, this only changes text. A view hidden at show() because secondaryMessage
     * was empty stays hidden.
     */
    public void setSecondaryMessage(CharSequence secondaryMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, secondaryMessage);
            return;
        }
        this.secondaryMessage = secondaryMessage;
        if (messageOneView != null) {
            messageOneView.setText(secondaryMessage);
        }
    }

    /**
     * The size is stored for setupMessage, which applies it only when positive. It is also passed
     * straight to a view that is already bound.
     */
    public void setMessageTextSize(float size) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, new Object[]{this, Float.valueOf(size)});
            return;
        }
        this.messageTextSize = size;
        if (messageView != null) {
            messageView.setTextSize(size);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45, this, configuration);
            return;
        }
        // The window is relaid out only when the orientation value actually changes, and only for
        // dialogs first shown in portrait or an undefined orientation.
        if(orientation!=configuration.orientation){
            if(initialOrientation!=Configuration.ORIENTATION_LANDSCAPE){
                updateWindowLayout();
            }
            orientation=configuration.orientation;
        }
    }

    /**
     * Makes the window span the screen width and pick a height by orientation. Landscape uses the
     * screen height. Portrait uses the Activity height when the context is an Activity, otherwise
     * the display height, and the channel check replaces that value.
     */
    private void updateWindowLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.width= UIHelper.getScreenWidth(context);
        if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            attributes.height=UIHelper.getScreenHeight(context);
        }else{
            attributes.height=context instanceof Activity?UIHelper.getActivityHeight((Activity) context): UIHelper.getDisplayHeight();
            if(ChannelUtils.isHuaweiChannel()){
                // For example, a screen height of 2400 minus a navigation bar of 120 and a status
                // bar of 80 gives a window height of 2200.
                attributes.height=UIHelper.getScreenHeight(context)-UIHelper.getNavigationBarHeight(context)-
                        UIHelper.getStatusBarHeight(context);
            }
        }
        attributes.gravity=Gravity.CENTER;
        window.setAttributes(attributes);
    }

    /**
     * An empty value hides a bound title view but keeps the previously stored messageTitle. A
     * non-empty value is stored and, if the view exists, is shown with that text.
     */
    public void setMessageTitle(CharSequence message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, message);
            return;
        }
        if (TextUtils.isEmpty(message)) {
            if (messageTitleView != null) {
                messageTitleView.setVisibility(View.GONE);
            }
        } else {
            messageTitle = message;
            if (messageTitleView != null) {
                messageTitleView.setVisibility(View.VISIBLE);
                messageTitleView.setText(message);
            }
        }
    }

    /**
     * Takes a color resource id, which setupMessage resolves only when it is positive and applies
     * to the dialog_root view.
     */
    public void setBackgroundColor2(int color) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, color);
            return;
        }
        this.backgroundColor = color;
    }

    /**
     * After show(), only the text of the bound view changes. The title panel's visibility, which
     * was chosen at setup, stays as it was.
     */
    public void setTitle(CharSequence title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, title);
            return;
        }
        this.title = title;
        if (titleView != null)
            titleView.setText(title);
    }

    /**
     * Returns whether a non-empty title exists. Without one, the whole title panel including the
     * icon is hidden and titleView stays null.
     */
    private boolean setupTitle(RelativeLayout titlePanel) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, titlePanel);
        }
        boolean hasTitle = true;
        if (TextUtils.isEmpty(title)) {
            hasTitle = false;
        }
        iconView = window.findViewById(R.id.icon);
        if (hasTitle) {
            titleView = window.findViewById(R.id.title);
            // title must be a String at this point, because it is cast before
            // TextViewHelper.setHtmlOrText receives it.
            TextViewHelper.setHtmlOrText(titleView, (String) title);
            int padding = ScreenUtils.dipToPx(15.0F);
            // The icon is sized 15dp by 15dp. When it becomes visible, the title gets 15dp
            // horizontal padding on both sides; otherwise it has none.
            if (setupImageView(iconView, iconId, iconDrawable, iconUrl, iconListener, null, padding, padding)) {
                titleView.setPadding(padding, 0, padding, 0);
            } else {
                titleView.setPadding(0, 0, 0, 0);
            }
            titlePanel.setVisibility(View.VISIBLE);
        } else {
            titlePanel.setVisibility(View.GONE);
        }
        return hasTitle;
    }


    /**
     * Looks up the message and image views, then binds the main message, secondary message,
     * message title and images. Visibility is decided from the stored text at this moment.
     */
    public void setupMessage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        messageView = window.findViewById(R.id.message);
        messageOneView = window.findViewById(R.id.message_one);
        messageTitleView = window.findViewById(R.id.message_title);
        topImageView = window.findViewById(R.id.top_image);
        leftImageView = window.findViewById(R.id.left_image);
        rightImageView = window.findViewById(R.id.right_image);
        bottomImageView = window.findViewById(R.id.bottom_image);

        if (backgroundColor > 0) {
            ViewGroup root = window.findViewById(R.id.dialog_root);
            // backgroundColor is a resource id, so getColor resolves it here. A raw ARGB value
            // would not be a valid id.
            root.setBackgroundColor(context.getResources().getColor(backgroundColor));
        }

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            if (messageTextColor > 0) {
                messageView.setTextColor(context.getResources().getColor(messageTextColor));
            }

            if (messageTextSize > 0) {
                messageView.setTextSize(messageTextSize);
            }
            messageView.setVisibility(View.VISIBLE);
            messageView.setOneLineHGravity(Gravity.CENTER);
            int padding = AppUtils.dip2px(20.0f);
            int defaultLeft = padding;
            int defaultTop = 0;
            int defaultRight = padding;
            int defaultBottom = padding;
            // Each side uses its stored padding unless that padding equals AlertParams.UNSET_INT.
            int padLeft = messagePaddingLeft == AlertParams.UNSET_INT ? defaultLeft : messagePaddingLeft;
            int padTop = messagePaddingTop == AlertParams.UNSET_INT ? defaultTop : messagePaddingTop;
            int padRight = messagePaddingRight == AlertParams.UNSET_INT ? defaultRight : messagePaddingRight;
            int padBottom = messagePaddingBottom == AlertParams.UNSET_INT ? defaultBottom : messagePaddingBottom;
            // 如果没有标题，则需要设置高度和内边距，两者保持在大致中心
            if (TextUtils.isEmpty(title)) {
                messageView.setMinHeight(AppUtils.dip2px(80.0f));
                // Example: with no title and unset paddings, the padding becomes 20,20,20,20dp
                // with a minimum height of 80dp. With a title it is 20,0,20,20dp.
                padTop = messagePaddingTop == AlertParams.UNSET_INT ? defaultBottom : messagePaddingTop;
            }
            messageView.setPadding(padLeft, padTop, padRight, padBottom);
            if (messageLineSpacing != AlertParams.UNSET_LINE_SPACING) {
                messageView.setLineSpacing(messageLineSpacing, 1.0f);
            }

            // With a stored gravity of 0, as happens when only DialogParams sets the fields, this
            // test passes because AlertParams.DEFAULT_GRAVITY is Gravity.TOP | Gravity.LEFT.
            // Forced gravity is then applied with 0.
            if (messageGravity != AlertParams.DEFAULT_GRAVITY) {
                messageView.setForceCenterGravitiy(true);
                messageView.setOneLineHGravity(messageGravity);
            }

        } else {
            messageView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(secondaryMessage)) {
            messageOneView.setText(secondaryMessage);
            messageOneView.setVisibility(View.VISIBLE);
            // 如果没有标题，则需要设置高度和内边距，两者保持在大致中心
            if (TextUtils.isEmpty(title)) {
                messageOneView.setMinHeight(AppUtils.dip2px(80.0f));
            } else {
                // When a title and a secondary message are both present, the main message's
                // padding is reset to a fixed 20,0,20,20dp. Any custom message paddings are
                // dropped.
                messageView.setPadding(AppUtils.dip2px(20.0f), 0, AppUtils.dip2px(20.0f), AppUtils.dip2px(20.0f));
            }


        } else {
            messageOneView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(messageTitle)) {
            messageTitleView.setVisibility(View.VISIBLE);
            messageTitleView.setText(messageTitle);
        } else {
            messageTitleView.setVisibility(View.GONE);
        }

        // Must come after the image views are looked up above, because setupImageView returns
        // early for a null view.
        setupImages();
    }

    /**
     * Returns true when the view exists and has an id, drawable or url, in which case it is made
     * visible and sized to width by height. The view is clickable only when msg is non-null, so an
     * image without a click listener ignores taps.
     */
    public boolean setupImageView(TXSimpleImageView imageView, int imageId, Drawable imageDrawable, String url, TXSimpleImageView.ImageParams listener,
                                  Message msg, int width, int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, imageView, Integer.valueOf(imageId), imageDrawable,
                    url, listener, msg, Integer.valueOf(width), Integer.valueOf(height));
        }
        if (imageView == null) {
            return false;
        }
        boolean isVisible = false;
        if ((imageId > 0) || (imageDrawable != null) || !TextUtils.isEmpty(url)) {
            if (imageId > 0) {
                imageView.setImageResource(imageId);
            } else if (imageDrawable != null) {
                imageView.setImageDrawable(imageDrawable);
            } else if (!TextUtils.isEmpty(url)) {
                imageView.updateImageView(url, listener);
            }
            // Layout params are still null when the view has not been attached with any. In that
            // case the requested size is skipped and the view keeps its XML size.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                lp.height = height;
                imageView.setLayoutParams(lp);
            }
            imageView.setVisibility(View.VISIBLE);
            isVisible = true;
            if (msg != null) {
                imageView.setOnClickListener(buttonClickListener);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        return isVisible;
    }

    public void setupImages() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        setupImageView(topImageView, topImageId, topImageDrawable, topImageUrl, topImageListener, topImageMessage,
                topImageWidth, topImageHeight);
        setupImageView(leftImageView, leftImageId, leftImageDrawable, leftImageUrl, leftImageListener, leftImageMessage, leftImageWidth, leftImageHeight);
        setupImageView(rightImageView, rightImageId, rightImageDrawable, rightImageUrl, rightImageListener, rightImageMessage, rightImageWidth, rightImageHeight);
        setupImageView(bottomImageView, bottomImageId, bottomImageDrawable, bottomImageUrl, bottomImageListener, bottomImageMessage, bottomImageWidth,
                bottomImageHeight);
        // Applied after all images are bound, so it overrides any scale type of the top image,
        // whichever source was used.
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * buttonLayout 1 selects the horizontal container and any other value the vertical one. The
     * container that is not used is hidden. The result tells setupViews whether any text button is
     * visible.
     */
    private boolean setupButtonLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        LinearLayout horButtonLayout = window.findViewById(R.id.hor_button_layout);
        LinearLayout verButtonLayout = window.findViewById(R.id.ver_button_layout);
        boolean hasButtons = false;
        if (buttonLayout == 1) {
            if (verButtonLayout != null) {
                hasButtons = setupHorizontalButtons(horButtonLayout);
                verButtonLayout.setVisibility(View.GONE);
            } else {
                return false;
            }
        } else {
            if (horButtonLayout != null) {
                hasButtons = setupVerticalButtons(verButtonLayout);
                horButtonLayout.setVisibility(View.GONE);
            } else {
                return false;
            }
        }
        return hasButtons;
    }

    /**
     * Shows each of the three buttons only when its text is non-empty. It wires all visible
     * buttons to buttonClickListener and hides the whole row when none is visible. Background
     * colors are not applied in this layout.
     */
    private boolean setupHorizontalButtons(LinearLayout layout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this, layout);
        }
        boolean hasButtons;
        negativeButton = layout.findViewById(R.id.button1);
        positiveButton = layout.findViewById(R.id.button2);
        neutralButton = layout.findViewById(R.id.button3);

        // 位标记：1 negative, 2 positive, 4 neutral
        int whichButtons = 0;

        if (!TextUtils.isEmpty(negativeText)) {
            whichButtons |= 1;
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeTextColor > 0) {
                negativeButton.setTextColor(context.getResources().getColor(negativeTextColor));
            }
            if (negativeTypeface >= 0) {
                negativeButton.setTypeface(null, negativeTypeface);
            }
            negativeButton.setOnClickListener(buttonClickListener);
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            whichButtons |= 2;
            positiveButton.setText(positiveText);
            if (positiveTextColor > 0) {
                positiveButton.setTextColor(context.getResources().getColor(positiveTextColor));
            }
            if (positiveTypeface >= 0) {
                positiveButton.setTypeface(null, positiveTypeface);
            }
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(buttonClickListener);
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(neutralText)) {
            whichButtons |= 4;
            neutralButton.setText(neutralText);
            if (neutralTextColor > 0) {
                neutralButton.setTextColor(context.getResources().getColor(neutralTextColor));
            }
            if (neutralTypeface >= 0) {
                neutralButton.setTypeface(null, neutralTypeface);
            }

            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setOnClickListener(buttonClickListener);
        } else {
            neutralButton.setVisibility(View.GONE);
        }

        // For example, negative and neutral text only give 1|4 = 5, which is non-zero, so the row
        // is shown. No text at all gives 0, and the row is hidden.
        if (whichButtons != 0)
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
        hasButtons = whichButtons != 0;
        return hasButtons;
    }

    /**
     * The vertical counterpart of setupHorizontalButtons. It uses the *_ver ids, with cancel_ver
     * as the neutral button, and also applies the per-button background color resources when they
     * are positive.
     */
    private boolean setupVerticalButtons(LinearLayout layout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, layout);
        }
        boolean hasButtons;
        negativeVerButton = layout.findViewById(R.id.button1_ver);
        positiveVerButton = layout.findViewById(R.id.button2_ver);
        neutralVerButton = layout.findViewById(R.id.cancel_ver);

        // 位标记：1 negative, 2 positive, 4 neutral
        int whichButtons = 0;

        if (!TextUtils.isEmpty(negativeText)) {
            whichButtons |= 1;
            negativeVerButton.setText(negativeText);
            if (negativeTextColor > 0) {
                negativeVerButton.setTextColor(context.getResources().getColor(negativeTextColor));
            }
            if (negativeBackgroundColor > 0) {
                negativeVerButton.setBackgroundColor(context.getResources().getColor(negativeBackgroundColor));
            }
            if (negativeTypeface >= 0) {
                negativeVerButton.setTypeface(null, negativeTypeface);
            }
            negativeVerButton.setVisibility(View.VISIBLE);
            negativeVerButton.setOnClickListener(buttonClickListener);
        } else {
            negativeVerButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            whichButtons |= 2;
            positiveVerButton.setText(positiveText);
            if (positiveTextColor > 0) {
                positiveVerButton.setTextColor(context.getResources().getColor(positiveTextColor));
            }
            if (positiveBackgroundColor > 0) {
                positiveVerButton.setBackgroundColor(context.getResources().getColor(positiveBackgroundColor));
            }
            if (positiveTypeface >= 0) {
                positiveVerButton.setTypeface(null, positiveTypeface);
            }
            positiveVerButton.setVisibility(View.VISIBLE);
            positiveVerButton.setOnClickListener(buttonClickListener);
        } else {
            positiveVerButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(neutralText)) {
            whichButtons |= 4;
            neutralVerButton.setText(neutralText);
            if (neutralTextColor > 0) {
                neutralVerButton.setTextColor(context.getResources().getColor(neutralTextColor));
            }
            if (neutralBackgroundColor > 0) {
                neutralVerButton.setBackgroundColor(context.getResources().getColor(neutralBackgroundColor));
            }
            if (neutralTypeface >= 0) {
                neutralVerButton.setTypeface(null, neutralTypeface);
            }
            neutralVerButton.setVisibility(View.VISIBLE);
            neutralVerButton.setOnClickListener(buttonClickListener);
        } else {
            neutralVerButton.setVisibility(View.GONE);
        }
        if (whichButtons != 0)
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
        hasButtons = whichButtons != 0;
        return hasButtons;
    }

    /**
     * Adds the stored view into customPanel. A view without layout params gets MATCH_PARENT width
     * and WRAP_CONTENT height. The view must not already have a parent, or addView throws
     * IllegalStateException, so show() can run only once per custom view.
     */
    private void setupCustomView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2274, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        if (customView != null) {
            if (customView.getLayoutParams() == null) {
                customPanel.addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                customPanel.addView(customView);
            }
            if (customPaddingEnabled) {
                customView.setPadding(customPaddingLeft, customPaddingTop, customPaddingRight, customPaddingBottom);
            }

            customPanel.setVisibility(View.VISIBLE);
        } else {
            customPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Runs click callbacks and dismissals on the Looper of the thread that created it. The host is
     * held only weakly, so once it has been collected, listeners receive null as their dialog.
     */
    public static final class ButtonHandler extends Handler {
        /**
         * Does not collide with the standard button codes -1 to -3 or the image codes -4 to -7
         * that share this switch.
         */
        public static final int MSG_DISMISS = 1;
        public WeakReference<ExtendedDialogInterface> hostRef;

        public ButtonHandler(ExtendedDialogInterface host) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2272, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, host);
                return;
            }
            hostRef = new WeakReference<ExtendedDialogInterface>(host);
        }

        @Override
        public void handleMessage(Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2272, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            switch (msg.what) {
                // 图片按钮与关闭按钮
                case -7:
                case -6:
                case -5:
                case -4:
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    ((DialogInterface.OnClickListener) msg.obj).onClick(hostRef.get(), msg.what);
                    break;

                case MSG_DISMISS:
                    ((DialogInterface) msg.obj).dismiss();
            }
        }
    }

    /**
     * Shared by every text button, image and close button. It maps the clicked view's id to its
     * template Message, sends a copy, and then, when cancelable is false, queues a dismissal. Both
     * messages go to the same handler in order, so the listener runs before the dismiss.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2271, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, DialogController2.this);
            }
        }

        @Override
        public void onClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2271, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, v);
                return;
            }
            Message msg = null;
            // Horizontal and vertical button ids map to the same template, so either layout fires
            // the same negative, positive or neutral message.
            if ((v.getId() == R.id.button1) || (v.getId() == R.id.button1_ver)) {
                if (negativeMessage != null) {
                    msg = Message.obtain(negativeMessage);
                }
            } else if ((v.getId() == R.id.button2) || (v.getId() == R.id.button2_ver)) {
                if (positiveMessage != null) {
                    msg = Message.obtain(positiveMessage);
                }
            } else if ((v.getId() == R.id.button3) || (v.getId() == R.id.cancel_ver)) {
                if (neutralMessage != null) {
                    msg = Message.obtain(neutralMessage);
                }
            } else if (v.getId() == R.id.top_image) {
                if (topImageMessage != null) {
                    msg = Message.obtain(topImageMessage);
                }
            } else if (v.getId() == R.id.left_image) {
                if (leftImageMessage != null) {
                    msg = Message.obtain(leftImageMessage);
                }
            } else if (v.getId() == R.id.right_image) {
                if (rightImageMessage != null) {
                    msg = Message.obtain(rightImageMessage);
                }
            } else if (v.getId() == R.id.bottom_image) {
                if (bottomImageMessage != null) {
                    msg = Message.obtain(bottomImageMessage);
                }
            } else if (v.getId() == R.id.close_btn) {
                if (closeMessage != null) {
                    msg = Message.obtain(closeMessage);
                }
            }

            // A message supplied by the caller without a target cannot be sent. In that case the
            // click only goes on to the dismiss and reporting steps.
            if (msg != null && msg.getTarget() != null) {
                msg.sendToTarget();
            }

            if (!cancelable) {
                handler.obtainMessage(ButtonHandler.MSG_DISMISS, host).sendToTarget();
            }
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    /**
     * Collects dialog settings outside the controller. apply copies them in through setters and
     * direct field writes, so it must run before show() for them to take effect.
     */
    public static class AlertParams {
        /**
         * Marks "no custom gravity". setupMessage leaves the message's gravity handling alone only
         * for this exact value.
         */
        public static final int DEFAULT_GRAVITY = Gravity.TOP | Gravity.LEFT;

        /**
         * These are the sentinels for unset message padding and line spacing. They are assigned in
         * the static block unless a redirector takes over there.
         */
        public static int UNSET_INT;
        public static int UNSET_LINE_SPACING;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2273, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5);
            } else {
                UNSET_INT = -1;
                UNSET_LINE_SPACING = -1;
            }
        }

        // Context
        public Context context;

        // Titles
        public CharSequence title;

        public int iconId;

        public Drawable iconDrawable;

        public String iconUrl;

        public TXSimpleImageView.ImageParams iconListener;

        // Messages
        public CharSequence message;

        public float messageTextSize;

        public int messageTextColor;

        public CharSequence secondaryMessage;

        public CharSequence messageTitle;

        public int backgroundColor;

        // Top image
        public int topImageId;

        public int topImageWidth;

        public int topImageHeight;

        public Drawable topImageDrawable;

        public String topImageUrl;

        public TXSimpleImageView.ImageParams topImageListener;

        // Left image
        public int leftImageId;

        public int leftImageWidth;

        public int leftImageHeight;

        public int rightImageHeight;

        public Drawable leftImageDrawable;

        public String leftImageUrl;

        public TXSimpleImageView.ImageParams leftImageListener;

        // Right image
        public int rightImageId;

        public int rightImageWidth;

        public Drawable rightImageDrawable;

        public String rightImageUrl;

        public TXSimpleImageView.ImageParams rightImageListener;

        // Bottom image
        public int bottomImageId;

        public int bottomImageWidth;

        public int bottomImageHeight;

        public Drawable bottomImageDrawable;

        public String bottomImageUrl;

        public TXSimpleImageView.ImageParams bottomImageListener;

        public boolean isCancelable;

        public boolean cancelOnTouchOutside;

        public boolean showCloseButton;

        // Negative button
        public CharSequence negativeText;

        public int negativeTextColor;

        public int negativeBackgroundColor;

        public int negativeTypeface;

        public DialogInterface.OnClickListener negativeClickListener;

        // Positive button
        public CharSequence positiveText;

        public int positiveTextColor;

        public int positiveBackgroundColor;

        public int positiveTypeface;

        public DialogInterface.OnClickListener positiveClickListener;

        // Neutral button
        public CharSequence neutralText;

        public DialogInterface.OnClickListener neutralClickListener;

        public int neutralTextColor;

        public int neutralBackgroundColor;

        public int neutralTypeface;

        // Top image button
        public DialogInterface.OnClickListener topClickListener;

        // Left image button
        public DialogInterface.OnClickListener leftClickListener;

        // Right image button
        public DialogInterface.OnClickListener rightClickListener;

        // Bottom image button
        public DialogInterface.OnClickListener bottomClickListener;

        // Close image button
        public DialogInterface.OnClickListener closeClickListener;

        public boolean dialogShowing;

        public boolean messageCentered = false;

        public boolean dimBackground;

        public boolean backKeyDisabled;

        public boolean dismissOnButtonClick;

        public boolean titleCentered;

        public int gravity;

        public int messagePaddingLeft;

        public int messagePaddingTop;

        public int messagePaddingRight;

        public int messagePaddingBottom;

        public int lineSpacing;

        public ExtendedDialogInterface.DialogCallback hostCallback;

        public View customView;

        public boolean customPaddingEnabled;

        public int customPaddingLeft;

        public int customPaddingTop;

        public int customPaddingRight;

        public int customPaddingBottom;

        // Button layout type
        public int buttonLayout;

        public int titleAlignment;

        public DialogInterface.OnCancelListener cancelListener;

        public DialogInterface.OnShowListener showListener;

        public DialogInterface.OnDismissListener dismissListener;

        public DialogInterface.OnKeyListener keyListener;

        /**
         * Sets the defaults that differ from Java's: typefaces -1 (not applied), image heights
         * 85dp, left and right image widths 70dp, top and bottom image widths -1, which become
         * MATCH_PARENT in layout params, and unset paddings and spacing.
         */
        public AlertParams(Context context) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2273, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, context);
                return;
            }
            negativeTypeface = -1;
            positiveTypeface = -1;
            neutralTypeface = -1;
            customPaddingEnabled = false;
            backKeyDisabled = false;
            cancelOnTouchOutside = false;
            buttonLayout = 1;
            titleAlignment = 0;
            this.context = context;
            final int defaultSize = ScreenUtils.dipToPx(85.0F);
            rightImageHeight = defaultSize;
            leftImageHeight = defaultSize;
            bottomImageHeight = defaultSize;
            topImageHeight = defaultSize;

            bottomImageWidth = -1;
            topImageWidth = -1;
            leftImageWidth = rightImageWidth = ScreenUtils.dipToPx(70.0F);

            messagePaddingBottom = messagePaddingRight = messagePaddingTop = messagePaddingLeft = UNSET_INT;
            lineSpacing = UNSET_LINE_SPACING;

            gravity = DEFAULT_GRAVITY;
        }

        /**
         * Copies all parameters into the controller. Text-based settings are copied only when
         * non-empty, and buttons are registered with a null msg so their templates come from the
         * listeners. Image sizes are set through applyImages, and the four image buttons are
         * always registered even when they have no source.
         */
        public void apply(DialogController2 dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2273, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, dialog);
                return;
            }
            if (!TextUtils.isEmpty(title)) {
                dialog.setTitle(title);
            }

            dialog.setIcon(iconId, iconDrawable, iconUrl, iconListener);

            // The text color is copied only together with a non-empty message. A color set without
            // a message is dropped.
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
                dialog.setMessageTextColor(messageTextColor);
            }
            if (messageTextSize > 0) {
                dialog.setMessageTextSize(messageTextSize);
            }
            if (backgroundColor > 0) {
                dialog.setBackgroundColor2(backgroundColor);
            }
            if (!TextUtils.isEmpty(this.secondaryMessage)) {
                dialog.setSecondaryMessage(this.secondaryMessage);
            }
            if (!TextUtils.isEmpty(this.messageTitle)) {
                dialog.setMessageTitle(this.messageTitle);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeClickListener, null);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveClickListener, null);
            }

            if (!TextUtils.isEmpty(neutralText)) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralClickListener, null);
            }
            applyImages(dialog);

            // These fields have no setters in the controller, so they are written directly. This
            // works because AlertParams is nested in the same class.
            dialog.cancelable = isCancelable;
            dialog.customView = customView;
            dialog.customPaddingEnabled = customPaddingEnabled;
            dialog.customPaddingLeft = customPaddingLeft;
            dialog.customPaddingRight = customPaddingRight;
            dialog.customPaddingTop = customPaddingTop;
            dialog.customPaddingBottom = customPaddingBottom;

            dialog.buttonLayout = buttonLayout;
            dialog.neutralTextColor = neutralTextColor;
            dialog.negativeTextColor = negativeTextColor;
            dialog.positiveTextColor = positiveTextColor;
            dialog.negativeBackgroundColor = negativeBackgroundColor;
            dialog.positiveBackgroundColor = positiveBackgroundColor;
            dialog.neutralBackgroundColor = neutralBackgroundColor;

            dialog.neutralTypeface = neutralTypeface;
            dialog.positiveTypeface = positiveTypeface;
            dialog.negativeTypeface = negativeTypeface;

            dialog.setDialogShowing(dialogShowing);
            dialog.setMessageCentered(messageCentered);
            dialog.setDimBackground(dimBackground);
            dialog.setBackKeyDisabled(backKeyDisabled);
            dialog.setDismissOnButtonClick(dismissOnButtonClick);
            dialog.setTitleCentered(titleCentered);
            dialog.setTouchOutsideCancel(cancelOnTouchOutside);
            dialog.setImageButton(-4, topImageId, topImageDrawable, topImageUrl, topImageListener, topClickListener, null);
            dialog.setImageButton(-7, bottomImageId, bottomImageDrawable, bottomImageUrl, bottomImageListener, bottomClickListener, null);
            dialog.setImageButton(-5, leftImageId, leftImageDrawable, leftImageUrl, leftImageListener, leftClickListener, null);
            dialog.setImageButton(-6, rightImageId, rightImageDrawable, rightImageUrl, rightImageListener, rightClickListener, null);

            dialog.messagePaddingLeft = messagePaddingLeft;
            dialog.messagePaddingTop = messagePaddingTop;
            dialog.messagePaddingRight = messagePaddingRight;
            dialog.messagePaddingBottom = messagePaddingBottom;
            dialog.messageLineSpacing = lineSpacing;
            dialog.messageGravity = gravity;

            dialog.showCloseButton = showCloseButton;
            // A null closeClickListener keeps whatever close message the controller already had.
            dialog.setCloseListener(closeClickListener);
        }

        /**
         * Calls the controller's setImageSize for all four images. It only uses codes -4 to -7, so
         * that method's IllegalArgumentException cannot fire from here.
         */
        public void applyImages(DialogController2 dialog) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2273, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, dialog);
                return;
            }
            dialog.setImageSize(-4, topImageWidth, topImageHeight);
            dialog.setImageSize(-5, leftImageWidth, leftImageHeight);
            dialog.setImageSize(-6, rightImageWidth, rightImageHeight);
            dialog.setImageSize(-7, bottomImageWidth, bottomImageHeight);
        }

        /**
         * Unlike the controller's method, this one silently ignores codes outside -4 to -7.
         */
        public void setImageSize(int whichImage, int width, int height) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2273, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2,
                        new Object[]{this, Integer.valueOf(whichImage), Integer.valueOf(width), Integer.valueOf(height)});
                return;
            }
            switch (whichImage) {
                case -7:
                    bottomImageWidth = width;
                    bottomImageHeight = height;
                    break;
                case -4:
                    this.topImageWidth = width;
                    topImageHeight = height;
                    break;
                case -5:
                    leftImageWidth = width;
                    leftImageHeight = height;
                    break;
                case -6:
                    rightImageWidth = width;
                    rightImageHeight = height;
                    break;
            }
        }
    }

    /**
     * What CommonDialog.Builder collects; applyTo hands it to the controller and its window.
     * Custom buttons -4 to -7 are the top, left, right and bottom images.
     */
    public static class DialogParams {
        public Context context;
        public CharSequence title;
        public CharSequence subtitle;
        public CharSequence message;
        public CharSequence contentText;
        public int contentGravity;
        public boolean noTitle;
        public Drawable icon;
        public int iconPadding;
        public String imageUrl;
        public TXSimpleImageView.ImageParams imageParams;
        public View customView;
        public boolean useCustomView;
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int marginLeft;
        public int marginTop;
        public int marginRight;
        public int marginBottom;
        public int gravity;
        /**
         * A negative value means the window's own dim amount is kept. applyTo copies only values
         * of 0 or more.
         */
        public float dimAmount = -1f;
        public boolean fullScreen;
        public int windowAnimations;
        public int theme;
        public int priority;
        public int layoutResId;
        public int titleLayoutWidth;
        public int titleLayoutHeight;
        public int titleLayoutGravity;
        public Boolean flag;
        public boolean useDialogFlag;
        /**
         * cancelable, cancelableOnTouchOutside and dismissOnClick default to true. applyTo always
         * copies them, so they overwrite whatever the controller held.
         */
        public boolean cancelable = true;
        public boolean cancelableOnTouchOutside = true;
        public boolean dismissOnClick = true;
        public boolean showCloseIcon;
        public boolean hasCancelButton;
        public DialogInterface.OnClickListener cancelListener;
        public boolean dismissWhenOrientationChanged;
        public boolean enterPipDismiss;
        public boolean interceptPausePlayOnShow;
        public boolean dismissOnSwitchBackground;
        public int style;
        public int buttonLayout = 1;
        public int positiveTypeface = -1;
        public int negativeTypeface = -1;
        public int neutralTypeface = -1;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence neutralText;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener neutralListener;
        public int positiveTextColor;
        public int negativeTextColor;
        public int neutralTextColor;
        public int positiveTextSize;
        public int negativeTextSize;
        public int neutralTextSize;
        public int positiveBgColor;
        public int negativeBgColor;
        public int neutralBgColor;
        public Drawable customButton4Icon;
        public Drawable customButton5Icon;
        public Drawable customButton6Icon;
        public Drawable customButton7Icon;
        public int customButton4IconRes;
        public int customButton5IconRes;
        public int customButton6IconRes;
        public int customButton7IconRes;
        public String customButton4ImageUrl;
        public String customButton5ImageUrl;
        public String customButton6ImageUrl;
        public String customButton7ImageUrl;
        public TXSimpleImageView.ImageParams customButton4ImageParams;
        public TXSimpleImageView.ImageParams customButton5ImageParams;
        public TXSimpleImageView.ImageParams customButton6ImageParams;
        public TXSimpleImageView.ImageParams customButton7ImageParams;
        public DialogInterface.OnClickListener customButton4Listener;
        public DialogInterface.OnClickListener customButton5Listener;
        public DialogInterface.OnClickListener customButton6Listener;
        public DialogInterface.OnClickListener customButton7Listener;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;
        public DialogInterface.OnShowListener onShowListener;
        public ExtendedDialogInterface.DialogCallback onViewPreparedListener;

        public DialogParams(Context context) {
            this.context = context;
        }

        /**
         * Only stores the three values. applyTo does not pass them to the controller.
         */
        public void setTitleLayout(int width, int height, int gravity) {
            this.titleLayoutWidth = width;
            this.titleLayoutHeight = height;
            this.titleLayoutGravity = gravity;
        }

        /**
         * Copies the collected values into the controller, then adjusts the window's gravity, dim,
         * animations, size and decor padding. Empty text values are skipped, so they do not clear
         * earlier controller state.
         */
        public void applyTo(DialogController2 controller) {
            // noTitle suppresses even a non-empty title, which leaves the controller title empty
            // so that setupTitle hides the title panel.
            if (!noTitle && !TextUtils.isEmpty(title)) {
                controller.setTitle(title);
            }
            if (!TextUtils.isEmpty(subtitle)) {
                controller.setMessageTitle(subtitle);
            }
            if (!TextUtils.isEmpty(message)) {
                controller.setMessage(message);
            }
            if (!TextUtils.isEmpty(contentText)) {
                controller.setSecondaryMessage(contentText);
            }
            // A contentGravity of 0 leaves messageGravity unchanged.
            if (contentGravity != 0) {
                controller.messageGravity = contentGravity;
            }
            if (icon != null || !TextUtils.isEmpty(imageUrl)) {
                // An id of 0 makes setupImageView use the drawable when present, and otherwise the
                // URL.
                controller.setIcon(0, icon, imageUrl, imageParams);
            }
            if (!TextUtils.isEmpty(positiveText)) {
                controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener, null);
            }
            if (!TextUtils.isEmpty(negativeText)) {
                controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener, null);
            }
            if (!TextUtils.isEmpty(neutralText)) {
                controller.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener, null);
            }
            controller.positiveTextColor = positiveTextColor;
            controller.negativeTextColor = negativeTextColor;
            controller.neutralTextColor = neutralTextColor;
            controller.positiveTextSize = positiveTextSize;
            controller.negativeTextSize = negativeTextSize;
            controller.neutralTextSize = neutralTextSize;
            controller.positiveBackgroundColor = positiveBgColor;
            controller.negativeBackgroundColor = negativeBgColor;
            controller.neutralBackgroundColor = neutralBgColor;
            controller.buttonLayout = buttonLayout;
            controller.positiveTypeface = positiveTypeface;
            controller.negativeTypeface = negativeTypeface;
            controller.neutralTypeface = neutralTypeface;
            // All four image buttons are registered every time. One with no icon, drawable or URL
            // is hidden by setupImageView, and its Message exists only when a listener is set.
            controller.setImageButton(-4, customButton4IconRes, customButton4Icon, customButton4ImageUrl, customButton4ImageParams, customButton4Listener, null);
            controller.setImageButton(-5, customButton5IconRes, customButton5Icon, customButton5ImageUrl, customButton5ImageParams, customButton5Listener, null);
            controller.setImageButton(-6, customButton6IconRes, customButton6Icon, customButton6ImageUrl, customButton6ImageParams, customButton6Listener, null);
            controller.setImageButton(-7, customButton7IconRes, customButton7Icon, customButton7ImageUrl, customButton7ImageParams, customButton7Listener, null);
            // useCustomView takes precedence and applies padding. Without it, a non-null
            // customView is added without padding.
            if (useCustomView) {
                controller.setCustomViewWithPadding(customView, paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else if (customView != null) {
                controller.setCustomView(customView);
            }
            controller.setCancelable(cancelable);
            controller.setTouchOutsideCancel(cancelableOnTouchOutside);
            controller.setDismissOnButtonClick(dismissOnClick);
            // The close button shows when either flag is set, but only hasCancelButton registers
            // cancelListener as its click callback.
            controller.showCloseButton = showCloseIcon || hasCancelButton;
            if (hasCancelButton) {
                controller.setCloseListener(cancelListener);
            }
            // Copied even when 0, which makes getLayoutResId fall back to the default layout.
            controller.layoutResId = layoutResId;
            controller.dismissWhenOrientationChanged = dismissWhenOrientationChanged;
            controller.enterPipDismiss = enterPipDismiss;
            controller.interceptPausePlayOnShow = interceptPausePlayOnShow;
            controller.dismissOnSwitchBackground = dismissOnSwitchBackground;
            Window window = controller.window;
            // Without a window, the controller settings are still copied and only the window
            // adjustments below are skipped.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (gravity != 0) {
                attributes.gravity = gravity;
            }
            if (dimAmount >= 0f) {
                attributes.dimAmount = dimAmount;
            }
            if (windowAnimations != 0) {
                attributes.windowAnimations = windowAnimations;
            }
            if (fullScreen) {
                // updateWindowLayout in show() also writes width and height, so whichever of the
                // two runs later decides the final window size.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(attributes);
            // The margins become padding on the window's decor view, which insets the content
            // inside the window rather than moving the window itself.
            if (marginLeft != 0 || marginTop != 0 || marginRight != 0 || marginBottom != 0) {
                window.getDecorView().setPadding(marginLeft, marginTop, marginRight, marginBottom);
            }
        }
    }
}
