package com.tencent.tvkplayer.tpplayer;

/**
 * Re-exposes styleable attribute indices and arrays of the material and
 * motion components from {@code com.tencent.tvkplayer.R}.
 */
public final class R {

    public static final class styleable {

        public static final int MaterialCalendarItem_itemStrokeColor = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemStrokeColor;

        public static final int MaterialCalendarItem_itemStrokeWidth = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemStrokeWidth;

        public static final int MaterialCalendarItem_itemTextColor = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemTextColor;

        public static final int MaterialCalendarItem_itemFillColor = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemFillColor;

        public static final int MaterialCalendarItem_itemShapeAppearance = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemShapeAppearance;

        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay;

        public static final int[] MaterialCardView = com.tencent.tvkplayer.R.styleable.MaterialCardView;

        public static final int MaterialCardView_android_checkable = com.tencent.tvkplayer.R.styleable.MaterialCardView_android_checkable;

        public static final int MaterialCardView_cardForegroundColor = com.tencent.tvkplayer.R.styleable.MaterialCardView_cardForegroundColor;

        public static final int MaterialCardView_checkedIcon = com.tencent.tvkplayer.R.styleable.MaterialCardView_checkedIcon;

        public static final int MaterialCardView_checkedIconMargin = com.tencent.tvkplayer.R.styleable.MaterialCardView_checkedIconMargin;

        public static final int MaterialCardView_checkedIconSize = com.tencent.tvkplayer.R.styleable.MaterialCardView_checkedIconSize;

        public static final int MaterialCardView_checkedIconTint = com.tencent.tvkplayer.R.styleable.MaterialCardView_checkedIconTint;

        public static final int MaterialCardView_rippleColor = com.tencent.tvkplayer.R.styleable.MaterialCardView_rippleColor;

        public static final int MaterialCardView_shapeAppearance = com.tencent.tvkplayer.R.styleable.MaterialCardView_shapeAppearance;

        public static final int MaterialCardView_shapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.MaterialCardView_shapeAppearanceOverlay;

        public static final int MaterialCardView_state_dragged = com.tencent.tvkplayer.R.styleable.MaterialCardView_state_dragged;

        public static final int MaterialCardView_strokeColor = com.tencent.tvkplayer.R.styleable.MaterialCardView_strokeColor;

        public static final int MaterialCardView_strokeWidth = com.tencent.tvkplayer.R.styleable.MaterialCardView_strokeWidth;

        public static final int[] MaterialCheckBox = com.tencent.tvkplayer.R.styleable.MaterialCheckBox;

        public static final int MaterialCheckBox_buttonTint = com.tencent.tvkplayer.R.styleable.MaterialCheckBox_buttonTint;

        public static final int MaterialCheckBox_useMaterialThemeColors = com.tencent.tvkplayer.R.styleable.MaterialCheckBox_useMaterialThemeColors;

        public static final int[] MaterialRadioButton = com.tencent.tvkplayer.R.styleable.MaterialRadioButton;

        public static final int MaterialRadioButton_buttonTint = com.tencent.tvkplayer.R.styleable.MaterialRadioButton_buttonTint;

        public static final int MaterialRadioButton_useMaterialThemeColors = com.tencent.tvkplayer.R.styleable.MaterialRadioButton_useMaterialThemeColors;

        public static final int[] MaterialShape = com.tencent.tvkplayer.R.styleable.MaterialShape;

        public static final int MaterialShape_shapeAppearance = com.tencent.tvkplayer.R.styleable.MaterialShape_shapeAppearance;

        public static final int MaterialShape_shapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.MaterialShape_shapeAppearanceOverlay;

        public static final int[] MaterialTextAppearance = com.tencent.tvkplayer.R.styleable.MaterialTextAppearance;

        public static final int MaterialTextAppearance_android_letterSpacing = com.tencent.tvkplayer.R.styleable.MaterialTextAppearance_android_letterSpacing;

        public static final int MaterialTextAppearance_android_lineHeight = com.tencent.tvkplayer.R.styleable.MaterialTextAppearance_android_lineHeight;

        public static final int MaterialTextAppearance_lineHeight = com.tencent.tvkplayer.R.styleable.MaterialTextAppearance_lineHeight;

        public static final int[] MaterialTextView = com.tencent.tvkplayer.R.styleable.MaterialTextView;

        public static final int MaterialTextView_android_lineHeight = com.tencent.tvkplayer.R.styleable.MaterialTextView_android_lineHeight;

        public static final int MaterialTextView_android_textAppearance = com.tencent.tvkplayer.R.styleable.MaterialTextView_android_textAppearance;

        public static final int MaterialTextView_lineHeight = com.tencent.tvkplayer.R.styleable.MaterialTextView_lineHeight;

        public static final int[] MaterialTimePicker = com.tencent.tvkplayer.R.styleable.MaterialTimePicker;

        public static final int MaterialTimePicker_clockIcon = com.tencent.tvkplayer.R.styleable.MaterialTimePicker_clockIcon;

        public static final int MaterialTimePicker_keyboardIcon = com.tencent.tvkplayer.R.styleable.MaterialTimePicker_keyboardIcon;

        public static final int[] MaterialToolbar = com.tencent.tvkplayer.R.styleable.MaterialToolbar;

        public static final int MaterialToolbar_navigationIconTint = com.tencent.tvkplayer.R.styleable.MaterialToolbar_navigationIconTint;

        public static final int MaterialToolbar_subtitleCentered = com.tencent.tvkplayer.R.styleable.MaterialToolbar_subtitleCentered;

        public static final int MaterialToolbar_titleCentered = com.tencent.tvkplayer.R.styleable.MaterialToolbar_titleCentered;

        public static final int[] MenuGroup = com.tencent.tvkplayer.R.styleable.MenuGroup;

        public static final int MenuGroup_android_enabled = com.tencent.tvkplayer.R.styleable.MenuGroup_android_enabled;

        public static final int MenuGroup_android_id = com.tencent.tvkplayer.R.styleable.MenuGroup_android_id;

        public static final int MenuGroup_android_visible = com.tencent.tvkplayer.R.styleable.MenuGroup_android_visible;

        public static final int MenuGroup_android_menuCategory = com.tencent.tvkplayer.R.styleable.MenuGroup_android_menuCategory;

        public static final int MenuGroup_android_orderInCategory = com.tencent.tvkplayer.R.styleable.MenuGroup_android_orderInCategory;

        public static final int MenuGroup_android_checkableBehavior = com.tencent.tvkplayer.R.styleable.MenuGroup_android_checkableBehavior;

        public static final int[] MenuItem = com.tencent.tvkplayer.R.styleable.MenuItem;

        public static final int MenuItem_actionLayout = com.tencent.tvkplayer.R.styleable.MenuItem_actionLayout;

        public static final int MenuItem_actionProviderClass = com.tencent.tvkplayer.R.styleable.MenuItem_actionProviderClass;

        public static final int MenuItem_actionViewClass = com.tencent.tvkplayer.R.styleable.MenuItem_actionViewClass;

        public static final int MenuItem_alphabeticModifiers = com.tencent.tvkplayer.R.styleable.MenuItem_alphabeticModifiers;

        public static final int MenuItem_android_alphabeticShortcut = com.tencent.tvkplayer.R.styleable.MenuItem_android_alphabeticShortcut;

        public static final int MenuItem_android_checkable = com.tencent.tvkplayer.R.styleable.MenuItem_android_checkable;

        public static final int MenuItem_android_checked = com.tencent.tvkplayer.R.styleable.MenuItem_android_checked;

        public static final int MenuItem_android_enabled = com.tencent.tvkplayer.R.styleable.MenuItem_android_enabled;

        public static final int MenuItem_android_icon = com.tencent.tvkplayer.R.styleable.MenuItem_android_icon;

        public static final int MenuItem_android_id = com.tencent.tvkplayer.R.styleable.MenuItem_android_id;

        public static final int MenuItem_android_menuCategory = com.tencent.tvkplayer.R.styleable.MenuItem_android_menuCategory;

        public static final int MenuItem_android_numericShortcut = com.tencent.tvkplayer.R.styleable.MenuItem_android_numericShortcut;

        public static final int MenuItem_android_onClick = com.tencent.tvkplayer.R.styleable.MenuItem_android_onClick;

        public static final int MenuItem_android_orderInCategory = com.tencent.tvkplayer.R.styleable.MenuItem_android_orderInCategory;

        public static final int MenuItem_android_title = com.tencent.tvkplayer.R.styleable.MenuItem_android_title;

        public static final int MenuItem_android_titleCondensed = com.tencent.tvkplayer.R.styleable.MenuItem_android_titleCondensed;

        public static final int MenuItem_android_visible = com.tencent.tvkplayer.R.styleable.MenuItem_android_visible;

        public static final int MenuItem_contentDescription = com.tencent.tvkplayer.R.styleable.MenuItem_contentDescription;

        public static final int MenuItem_iconTint = com.tencent.tvkplayer.R.styleable.MenuItem_iconTint;

        public static final int MenuItem_iconTintMode = com.tencent.tvkplayer.R.styleable.MenuItem_iconTintMode;

        public static final int MenuItem_numericModifiers = com.tencent.tvkplayer.R.styleable.MenuItem_numericModifiers;

        public static final int MenuItem_showAsAction = com.tencent.tvkplayer.R.styleable.MenuItem_showAsAction;

        public static final int MenuItem_tooltipText = com.tencent.tvkplayer.R.styleable.MenuItem_tooltipText;

        public static final int[] MenuView = com.tencent.tvkplayer.R.styleable.MenuView;

        public static final int MenuView_android_headerBackground = com.tencent.tvkplayer.R.styleable.MenuView_android_headerBackground;

        public static final int MenuView_android_horizontalDivider = com.tencent.tvkplayer.R.styleable.MenuView_android_horizontalDivider;

        public static final int MenuView_android_itemTextAppearance = com.tencent.tvkplayer.R.styleable.MenuView_android_itemTextAppearance;

        public static final int MenuView_android_verticalDivider = com.tencent.tvkplayer.R.styleable.MenuView_android_verticalDivider;

        public static final int MenuView_android_windowAnimationStyle = com.tencent.tvkplayer.R.styleable.MenuView_android_windowAnimationStyle;

        public static final int MenuView_android_itemIconDisabledAlpha = com.tencent.tvkplayer.R.styleable.MenuView_android_itemIconDisabledAlpha;

        public static final int MenuView_preserveIconSpacing = com.tencent.tvkplayer.R.styleable.MenuView_preserveIconSpacing;

        public static final int MenuView_subMenuArrow = com.tencent.tvkplayer.R.styleable.MenuView_subMenuArrow;

        public static final int MenuView_android_itemBackground = com.tencent.tvkplayer.R.styleable.MenuView_android_itemBackground;

        public static final int[] MockView = com.tencent.tvkplayer.R.styleable.MockView;

        public static final int MockView_mock_diagonalsColor = com.tencent.tvkplayer.R.styleable.MockView_mock_diagonalsColor;

        public static final int MockView_mock_label = com.tencent.tvkplayer.R.styleable.MockView_mock_label;

        public static final int MockView_mock_labelBackgroundColor = com.tencent.tvkplayer.R.styleable.MockView_mock_labelBackgroundColor;

        public static final int MockView_mock_labelColor = com.tencent.tvkplayer.R.styleable.MockView_mock_labelColor;

        public static final int MockView_mock_showDiagonals = com.tencent.tvkplayer.R.styleable.MockView_mock_showDiagonals;

        public static final int MockView_mock_showLabel = com.tencent.tvkplayer.R.styleable.MockView_mock_showLabel;

        public static final int[] Motion = com.tencent.tvkplayer.R.styleable.Motion;

        public static final int Motion_animate_relativeTo = com.tencent.tvkplayer.R.styleable.Motion_animate_relativeTo;

        public static final int Motion_drawPath = com.tencent.tvkplayer.R.styleable.Motion_drawPath;

        public static final int Motion_motionPathRotate = com.tencent.tvkplayer.R.styleable.Motion_motionPathRotate;

        public static final int Motion_motionStagger = com.tencent.tvkplayer.R.styleable.Motion_motionStagger;

        public static final int Motion_pathMotionArc = com.tencent.tvkplayer.R.styleable.Motion_pathMotionArc;

        public static final int Motion_transitionEasing = com.tencent.tvkplayer.R.styleable.Motion_transitionEasing;

        public static final int[] MotionHelper = com.tencent.tvkplayer.R.styleable.MotionHelper;

        public static final int MotionHelper_onHide = com.tencent.tvkplayer.R.styleable.MotionHelper_onHide;

        public static final int MotionHelper_onShow = com.tencent.tvkplayer.R.styleable.MotionHelper_onShow;

        public static final int[] MotionLayout = com.tencent.tvkplayer.R.styleable.MotionLayout;

        public static final int MotionLayout_applyMotionScene = com.tencent.tvkplayer.R.styleable.MotionLayout_applyMotionScene;

        public static final int MotionLayout_currentState = com.tencent.tvkplayer.R.styleable.MotionLayout_currentState;

        public static final int MotionLayout_layoutDescription = com.tencent.tvkplayer.R.styleable.MotionLayout_layoutDescription;

        public static final int MotionLayout_motionDebug = com.tencent.tvkplayer.R.styleable.MotionLayout_motionDebug;

        public static final int MotionLayout_motionProgress = com.tencent.tvkplayer.R.styleable.MotionLayout_motionProgress;

        public static final int MotionLayout_showPaths = com.tencent.tvkplayer.R.styleable.MotionLayout_showPaths;

        public static final int[] MotionScene = com.tencent.tvkplayer.R.styleable.MotionScene;

        public static final int MotionScene_defaultDuration = com.tencent.tvkplayer.R.styleable.MotionScene_defaultDuration;

        public static final int MotionScene_layoutDuringTransition = com.tencent.tvkplayer.R.styleable.MotionScene_layoutDuringTransition;

        public static final int[] MotionTelltales = com.tencent.tvkplayer.R.styleable.MotionTelltales;

        public static final int MotionTelltales_telltales_tailColor = com.tencent.tvkplayer.R.styleable.MotionTelltales_telltales_tailColor;

        public static final int MotionTelltales_telltales_tailScale = com.tencent.tvkplayer.R.styleable.MotionTelltales_telltales_tailScale;

        public static final int MotionTelltales_telltales_velocityMode = com.tencent.tvkplayer.R.styleable.MotionTelltales_telltales_velocityMode;

        public static final int[] NavigationBarView = com.tencent.tvkplayer.R.styleable.NavigationBarView;

        public static final int NavigationBarView_backgroundTint = com.tencent.tvkplayer.R.styleable.NavigationBarView_backgroundTint;

        public static final int NavigationBarView_elevation = com.tencent.tvkplayer.R.styleable.NavigationBarView_elevation;

        public static final int NavigationBarView_itemBackground = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemBackground;

        public static final int NavigationBarView_itemIconSize = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemIconSize;

        public static final int NavigationBarView_itemIconTint = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemIconTint;

        public static final int NavigationBarView_itemRippleColor = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemRippleColor;

        public static final int NavigationBarView_itemTextAppearanceActive = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemTextAppearanceActive;

        public static final int NavigationBarView_itemTextAppearanceInactive = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemTextAppearanceInactive;

        public static final int NavigationBarView_itemTextColor = com.tencent.tvkplayer.R.styleable.NavigationBarView_itemTextColor;

        public static final int NavigationBarView_labelVisibilityMode = com.tencent.tvkplayer.R.styleable.NavigationBarView_labelVisibilityMode;

        public static final int NavigationBarView_menu = com.tencent.tvkplayer.R.styleable.NavigationBarView_menu;

        public static final int[] NavigationRailView = com.tencent.tvkplayer.R.styleable.NavigationRailView;

        public static final int NavigationRailView_headerLayout = com.tencent.tvkplayer.R.styleable.NavigationRailView_headerLayout;

        public static final int NavigationRailView_menuGravity = com.tencent.tvkplayer.R.styleable.NavigationRailView_menuGravity;

        public static final int[] NavigationView = com.tencent.tvkplayer.R.styleable.NavigationView;

        public static final int NavigationView_android_background = com.tencent.tvkplayer.R.styleable.NavigationView_android_background;

        public static final int NavigationView_android_fitsSystemWindows = com.tencent.tvkplayer.R.styleable.NavigationView_android_fitsSystemWindows;

        public static final int NavigationView_android_maxWidth = com.tencent.tvkplayer.R.styleable.NavigationView_android_maxWidth;

        public static final int NavigationView_elevation = com.tencent.tvkplayer.R.styleable.NavigationView_elevation;

        public static final int NavigationView_headerLayout = com.tencent.tvkplayer.R.styleable.NavigationView_headerLayout;

        public static final int NavigationView_itemBackground = com.tencent.tvkplayer.R.styleable.NavigationView_itemBackground;

        public static final int NavigationView_itemHorizontalPadding = com.tencent.tvkplayer.R.styleable.NavigationView_itemHorizontalPadding;

        public static final int NavigationView_itemIconPadding = com.tencent.tvkplayer.R.styleable.NavigationView_itemIconPadding;

        public static final int NavigationView_itemIconSize = com.tencent.tvkplayer.R.styleable.NavigationView_itemIconSize;

        public static final int NavigationView_itemIconTint = com.tencent.tvkplayer.R.styleable.NavigationView_itemIconTint;

        public static final int NavigationView_itemTextAppearance = com.tencent.tvkplayer.R.styleable.NavigationView_itemTextAppearance;

        public static final int NavigationView_itemTextColor = com.tencent.tvkplayer.R.styleable.NavigationView_itemTextColor;

        public static final int NavigationView_itemMaxLines = com.tencent.tvkplayer.R.styleable.NavigationView_itemMaxLines;

        public static final int NavigationView_menu = com.tencent.tvkplayer.R.styleable.NavigationView_menu;

        public static final int NavigationView_shapeAppearance = com.tencent.tvkplayer.R.styleable.NavigationView_shapeAppearance;

        public static final int NavigationView_shapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.NavigationView_shapeAppearanceOverlay;

        public static final int NavigationView_itemShapeFillColor = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeFillColor;

        public static final int NavigationView_itemShapeInsetBottom = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeInsetBottom;

        public static final int NavigationView_itemShapeInsetEnd = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeInsetEnd;

        public static final int NavigationView_itemShapeInsetStart = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeInsetStart;

        public static final int NavigationView_itemShapeInsetTop = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeInsetTop;

        public static final int NavigationView_itemShapeAppearance = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeAppearance;

        public static final int NavigationView_itemShapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.NavigationView_itemShapeAppearanceOverlay;

        public static final int[] OnClick = com.tencent.tvkplayer.R.styleable.OnClick;

        public static final int OnClick_clickAction = com.tencent.tvkplayer.R.styleable.OnClick_clickAction;

        public static final int OnClick_targetId = com.tencent.tvkplayer.R.styleable.OnClick_targetId;

        public static final int[] OnSwipe = com.tencent.tvkplayer.R.styleable.OnSwipe;

        public static final int OnSwipe_touchAnchorId = com.tencent.tvkplayer.R.styleable.OnSwipe_touchAnchorId;

        public static final int OnSwipe_touchAnchorSide = com.tencent.tvkplayer.R.styleable.OnSwipe_touchAnchorSide;

        public static final int OnSwipe_dragDirection = com.tencent.tvkplayer.R.styleable.OnSwipe_dragDirection;

        public static final int OnSwipe_dragScale = com.tencent.tvkplayer.R.styleable.OnSwipe_dragScale;

        public static final int OnSwipe_dragThreshold = com.tencent.tvkplayer.R.styleable.OnSwipe_dragThreshold;

        public static final int OnSwipe_maxVelocity = com.tencent.tvkplayer.R.styleable.OnSwipe_maxVelocity;

        public static final int OnSwipe_maxAcceleration = com.tencent.tvkplayer.R.styleable.OnSwipe_maxAcceleration;

        public static final int OnSwipe_moveWhenScrollAtTop = com.tencent.tvkplayer.R.styleable.OnSwipe_moveWhenScrollAtTop;

        public static final int OnSwipe_nestedScrollFlags = com.tencent.tvkplayer.R.styleable.OnSwipe_nestedScrollFlags;

        public static final int OnSwipe_limitBoundsTo = com.tencent.tvkplayer.R.styleable.OnSwipe_limitBoundsTo;

        public static final int OnSwipe_onTouchUp = com.tencent.tvkplayer.R.styleable.OnSwipe_onTouchUp;

        public static final int OnSwipe_touchRegionId = com.tencent.tvkplayer.R.styleable.OnSwipe_touchRegionId;

        public static final int[] PopupWindow = com.tencent.tvkplayer.R.styleable.PopupWindow;

        public static final int[] PopupWindowBackgroundState = com.tencent.tvkplayer.R.styleable.PopupWindowBackgroundState;

        public static final int PopupWindow_android_popupBackground = com.tencent.tvkplayer.R.styleable.PopupWindow_android_popupBackground;

        public static final int PopupWindow_android_popupAnimationStyle = com.tencent.tvkplayer.R.styleable.PopupWindow_android_popupAnimationStyle;

        public static final int PopupWindow_overlapAnchor = com.tencent.tvkplayer.R.styleable.PopupWindow_overlapAnchor;

        public static final int PopupWindowBackgroundState_state_above_anchor = com.tencent.tvkplayer.R.styleable.PopupWindowBackgroundState_state_above_anchor;

        public static final int[] PropertySet = com.tencent.tvkplayer.R.styleable.PropertySet;
    }
}
