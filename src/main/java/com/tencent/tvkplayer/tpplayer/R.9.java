package com.tencent.tvkplayer.tpplayer;

/**
 * Resource ids of this package, taken over from {@code com.tencent.tvkplayer.R}.
 */
public final class R {

    public static final class attr {

        public final static int listPreferredItemPaddingStart = com.tencent.tvkplayer.R
                .attr.listPreferredItemPaddingStart;

        public final static int logo = com.tencent.tvkplayer.R.attr.logo;

        public final static int logoDescription = com.tencent.tvkplayer.R.attr
                .logoDescription;

        public final static int materialAlertDialogBodyTextStyle = com
                .tencent.tvkplayer.R.attr.materialAlertDialogBodyTextStyle;

        public final static int materialAlertDialogTheme = com.tencent.tvkplayer
                .R.attr.materialAlertDialogTheme;

        public final static int materialAlertDialogTitleIconStyle = com
                .tencent.tvkplayer.R.attr.materialAlertDialogTitleIconStyle;

        public final static int materialAlertDialogTitlePanelStyle = com
                .tencent.tvkplayer.R.attr.materialAlertDialogTitlePanelStyle;

        public final static int materialAlertDialogTitleTextStyle = com
                .tencent.tvkplayer.R.attr.materialAlertDialogTitleTextStyle;

        public final static int materialButtonOutlinedStyle = com.tencent
                .tvkplayer.R.attr.materialButtonOutlinedStyle;

        public final static int materialButtonStyle = com.tencent.tvkplayer.R
                .attr.materialButtonStyle;

        public final static int materialButtonToggleGroupStyle = com.tencent
                .tvkplayer.R.attr.materialButtonToggleGroupStyle;

        public final static int materialCalendarDay = com.tencent.tvkplayer
                .R.attr.materialCalendarDay;

        public final static int materialCalendarFullscreenTheme = com.tencent
                .tvkplayer.R.attr.materialCalendarFullscreenTheme;

        public final static int materialCalendarHeaderCancelButton = com
                .tencent.tvkplayer.R.attr.materialCalendarHeaderCancelButton;

        public final static int materialCalendarHeaderConfirmButton = com
                .tencent.tvkplayer.R.attr.materialCalendarHeaderConfirmButton;

        public final static int materialCalendarHeaderDivider = com.tencent
                .tvkplayer.R.attr.materialCalendarHeaderDivider;

        public final static int materialCalendarHeaderLayout = com.tencent
                .tvkplayer.R.attr.materialCalendarHeaderLayout;

        public final static int materialCalendarHeaderSelection = com.tencent
                .tvkplayer.R.attr.materialCalendarHeaderSelection;

        public final static int materialCalendarHeaderTitle = com.tencent
                .tvkplayer.R.attr.materialCalendarHeaderTitle;

        public final static int materialCalendarHeaderToggleButton = com
                .tencent.tvkplayer.R.attr.materialCalendarHeaderToggleButton;

        public final static int materialCalendarMonth = com.tencent.tvkplayer
                .R.attr.materialCalendarMonth;

        public final static int materialCalendarMonthNavigationButton = com
                .tencent.tvkplayer.R.attr
                        .materialCalendarMonthNavigationButton;

        public final static int materialCalendarStyle = com.tencent.tvkplayer
                .R.attr.materialCalendarStyle;

        public final static int materialCalendarTheme = com.tencent.tvkplayer
                .R.attr.materialCalendarTheme;

        public final static int materialCalendarYearNavigationButton = com
                .tencent.tvkplayer.R.attr
                        .materialCalendarYearNavigationButton;

        public final static int materialCardViewStyle = com.tencent.tvkplayer
                .R.attr.materialCardViewStyle;

        public final static int materialCircleRadius = com.tencent.tvkplayer.R
                .attr.materialCircleRadius;

        public final static int materialClockStyle = com.tencent.tvkplayer.R
                .attr.materialClockStyle;

        public final static int materialThemeOverlay = com.tencent.tvkplayer.R
                .attr.materialThemeOverlay;

        public final static int materialTimePickerStyle = com.tencent.tvkplayer
                .R.attr.materialTimePickerStyle;

        public final static int materialTimePickerTheme = com.tencent.tvkplayer
                .R.attr.materialTimePickerTheme;

        public final static int maxAcceleration = com.tencent.tvkplayer.R.attr
                .maxAcceleration;

        public final static int maxActionInlineWidth = com.tencent.tvkplayer
                .R.attr.maxActionInlineWidth;

        public final static int maxButtonHeight = com.tencent.tvkplayer.R.attr
                .maxButtonHeight;

        public final static int maxCharacterCount = com.tencent.tvkplayer.R
                .attr.maxCharacterCount;

        public final static int maxHeight = com.tencent.tvkplayer.R.attr
                .maxHeight;

        public final static int maxImageSize = com.tencent.tvkplayer.R.attr
                .maxImageSize;

        public final static int maxLines = com.tencent.tvkplayer.R.attr
                .maxLines;

        public final static int maxVelocity = com.tencent.tvkplayer.R.attr
                .maxVelocity;

        public final static int maxWidth = com.tencent.tvkplayer.R.attr
                .maxWidth;

        public final static int measureWithLargestChild = com.tencent.tvkplayer
                .R.attr.measureWithLargestChild;

        public final static int menu = com.tencent.tvkplayer.R.attr.menu;

        public final static int menuGravity = com.tencent.tvkplayer.R.attr
                .menuGravity;

        public final static int minHeight = com.tencent.tvkplayer.R.attr
                .minHeight;

        public final static int minHideDelay = com.tencent.tvkplayer.R.attr
                .minHideDelay;

        public final static int minSeparation = com.tencent.tvkplayer.R.attr
                .minSeparation;

        public final static int minTouchTargetSize = com.tencent.tvkplayer.R
                .attr.minTouchTargetSize;

        public final static int minWidth = com.tencent.tvkplayer.R.attr
                .minWidth;

        public final static int mock_diagonalsColor = com.tencent.tvkplayer.R
                .attr.mock_diagonalsColor;

        public final static int mock_label = com.tencent.tvkplayer.R.attr
                .mock_label;

        public final static int mock_labelBackgroundColor = com.tencent.tvkplayer
                .R.attr.mock_labelBackgroundColor;

        public final static int mock_labelColor = com.tencent.tvkplayer.R.attr
                .mock_labelColor;

        public final static int mock_showDiagonals = com.tencent.tvkplayer.R
                .attr.mock_showDiagonals;

        public final static int mock_showLabel = com.tencent.tvkplayer.R.attr
                .mock_showLabel;

        public final static int motionDebug = com.tencent.tvkplayer.R.attr
                .motionDebug;

        public final static int motionDurationLong1 = com.tencent.tvkplayer.R
                .attr.motionDurationLong1;

        public final static int motionDurationLong2 = com.tencent.tvkplayer.R
                .attr.motionDurationLong2;

        public final static int motionDurationMedium1 = com.tencent.tvkplayer.R
                .attr.motionDurationMedium1;

        public final static int motionDurationMedium2 = com.tencent.tvkplayer.R
                .attr.motionDurationMedium2;

        public final static int motionDurationShort1 = com.tencent.tvkplayer.R
                .attr.motionDurationShort1;

        public final static int motionDurationShort2 = com.tencent.tvkplayer.R
                .attr.motionDurationShort2;

        public final static int motionEasingAccelerated = com.tencent.tvkplayer
                .R.attr.motionEasingAccelerated;

        public final static int motionEasingDecelerated = com.tencent.tvkplayer
                .R.attr.motionEasingDecelerated;

        public final static int motionEasingEmphasized = com.tencent.tvkplayer
                .R.attr.motionEasingEmphasized;

        public final static int motionEasingLinear = com.tencent.tvkplayer.R
                .attr.motionEasingLinear;

        public final static int motionEasingStandard = com.tencent.tvkplayer
                .R.attr.motionEasingStandard;

        public final static int motionInterpolator = com.tencent.tvkplayer.R
                .attr.motionInterpolator;

        public final static int motionPath = com.tencent.tvkplayer.R.attr
                .motionPath;

        public final static int motionPathRotate = com.tencent.tvkplayer.R.attr
                .motionPathRotate;

        public final static int motionProgress = com.tencent.tvkplayer.R.attr
                .motionProgress;

        public final static int motionStagger = com.tencent.tvkplayer.R.attr
                .motionStagger;

        public final static int motionTarget = com.tencent.tvkplayer.R.attr
                .motionTarget;

        public final static int motion_postLayoutCollision = com.tencent.tvkplayer
                .R.attr.motion_postLayoutCollision;

        public final static int motion_triggerOnCollision = com.tencent.tvkplayer
                .R.attr.motion_triggerOnCollision;

        public final static int moveWhenScrollAtTop = com.tencent.tvkplayer.R
                .attr.moveWhenScrollAtTop;

        public final static int multiChoiceItemLayout = com.tencent.tvkplayer
                .R.attr.multiChoiceItemLayout;

        public final static int navigationContentDescription = com.tencent.tvkplayer
                .R.attr.navigationContentDescription;

        public final static int navigationIcon = com.tencent.tvkplayer.R.attr
                .navigationIcon;

        public final static int navigationIconTint = com.tencent.tvkplayer.R
                .attr.navigationIconTint;

        public final static int navigationMode = com.tencent.tvkplayer.R.attr
                .navigationMode;

        public final static int navigationRailStyle = com.tencent.tvkplayer.R
                .attr.navigationRailStyle;

        public final static int navigationViewStyle = com.tencent.tvkplayer.R
                .attr.navigationViewStyle;

        public final static int nestedScrollFlags = com.tencent.tvkplayer.R
                .attr.nestedScrollFlags;

        public final static int nestedScrollable = com.tencent.tvkplayer.R.attr
                .nestedScrollable;

        public final static int number = com.tencent.tvkplayer.R.attr.number;

        public final static int numericModifiers = com.tencent.tvkplayer.R.attr
                .numericModifiers;

        public final static int onCross = com.tencent.tvkplayer.R.attr.onCross;

        public final static int onHide = com.tencent.tvkplayer.R.attr.onHide;

        public final static int onNegativeCross = com.tencent.tvkplayer.R.attr
                .onNegativeCross;

        public final static int onPositiveCross = com.tencent.tvkplayer.R.attr
                .onPositiveCross;

        public final static int onShow = com.tencent.tvkplayer.R.attr.onShow;

        public final static int onTouchUp = com.tencent.tvkplayer.R.attr
                .onTouchUp;

        public final static int overlapAnchor = com.tencent.tvkplayer.R.attr
                .overlapAnchor;

        public final static int overlay = com.tencent.tvkplayer.R.attr.overlay;

        public final static int paddingBottomNoButtons = com.tencent.tvkplayer.R
                .attr.paddingBottomNoButtons;

        public final static int paddingBottomSystemWindowInsets = com.tencent.tvkplayer
                .R.attr.paddingBottomSystemWindowInsets;

        public final static int paddingEnd = com.tencent.tvkplayer.R.attr.paddingEnd;

        public final static int paddingLeftSystemWindowInsets = com.tencent.tvkplayer
                .R.attr.paddingLeftSystemWindowInsets;

        public final static int paddingRightSystemWindowInsets = com.tencent.tvkplayer
                .R.attr.paddingRightSystemWindowInsets;

        public final static int paddingStart = com.tencent.tvkplayer.R.attr.paddingStart;

        public final static int paddingTopNoTitle = com.tencent.tvkplayer.R.attr
                .paddingTopNoTitle;

        public final static int paddingTopSystemWindowInsets = com.tencent.tvkplayer
                .R.attr.paddingTopSystemWindowInsets;

        public final static int panelBackground = com.tencent.tvkplayer.R.attr
                .panelBackground;

        public final static int panelMenuListTheme = com.tencent.tvkplayer.R.attr
                .panelMenuListTheme;

        public final static int panelMenuListWidth = com.tencent.tvkplayer.R.attr
                .panelMenuListWidth;

        public final static int passwordToggleContentDescription = com.tencent.tvkplayer
                .R.attr.passwordToggleContentDescription;

        public final static int passwordToggleDrawable = com.tencent.tvkplayer.R
                .attr.passwordToggleDrawable;

        public final static int passwordToggleEnabled = com.tencent.tvkplayer.R
                .attr.passwordToggleEnabled;

        public final static int passwordToggleTint = com.tencent.tvkplayer.R.attr
                .passwordToggleTint;

        public final static int passwordToggleTintMode = com.tencent.tvkplayer
                .R.attr.passwordToggleTintMode;

        public final static int pathMotionArc = com.tencent.tvkplayer.R.attr
                .pathMotionArc;

        public final static int path_percent = com.tencent.tvkplayer.R.attr
                .path_percent;

        public final static int percentHeight = com.tencent.tvkplayer.R.attr
                .percentHeight;

        public final static int percentWidth = com.tencent.tvkplayer.R.attr
                .percentWidth;

        public final static int percentX = com.tencent.tvkplayer.R.attr.percentX;

        public final static int percentY = com.tencent.tvkplayer.R.attr.percentY;

        public final static int perpendicularPath_percent = com.tencent.tvkplayer
                .R.attr.perpendicularPath_percent;

        public final static int pivotAnchor = com.tencent.tvkplayer.R.attr
                .pivotAnchor;

        public final static int placeholderText = com.tencent.tvkplayer.R.attr
                .placeholderText;

        public final static int placeholderTextAppearance = com.tencent.tvkplayer
                .R.attr.placeholderTextAppearance;

        public final static int placeholderTextColor = com.tencent.tvkplayer.R
                .attr.placeholderTextColor;

        public final static int placeholder_emptyVisibility = com.tencent.tvkplayer
                .R.attr.placeholder_emptyVisibility;

        public final static int popupMenuBackground = com.tencent.tvkplayer.R
                .attr.popupMenuBackground;

        public final static int popupMenuStyle = com.tencent.tvkplayer.R.attr
                .popupMenuStyle;

        public final static int popupTheme = com.tencent.tvkplayer.R.attr.popupTheme;

        public final static int popupWindowStyle = com.tencent.tvkplayer.R.attr
                .popupWindowStyle;

        public final static int prefixText = com.tencent.tvkplayer.R.attr.prefixText;

        public final static int prefixTextAppearance = com.tencent.tvkplayer.R.attr
                .prefixTextAppearance;

        public final static int prefixTextColor = com.tencent.tvkplayer.R.attr
                .prefixTextColor;

        public final static int preserveIconSpacing = com.tencent.tvkplayer.R.attr
                .preserveIconSpacing;

        public final static int pressedTranslationZ = com.tencent.tvkplayer.R.attr
                .pressedTranslationZ;

        public final static int progressBarPadding = com.tencent.tvkplayer.R.attr
                .progressBarPadding;

        public final static int progressBarStyle = com.tencent.tvkplayer.R.attr
                .progressBarStyle;

        public final static int queryBackground = com.tencent.tvkplayer.R.attr
                .queryBackground;

        public final static int queryHint = com.tencent.tvkplayer.R.attr.queryHint;

        public final static int radioButtonStyle = com.tencent.tvkplayer.R.attr
                .radioButtonStyle;

        public final static int rangeFillColor = com.tencent.tvkplayer.R.attr
                .rangeFillColor;

        public final static int ratingBarStyle = com.tencent.tvkplayer.R.attr
                .ratingBarStyle;

        public final static int ratingBarStyleIndicator = com.tencent.tvkplayer
                .R.attr.ratingBarStyleIndicator;

        public final static int ratingBarStyleSmall = com.tencent.tvkplayer.R
                .attr.ratingBarStyleSmall;

        public final static int recyclerViewStyle = com.tencent.tvkplayer.R
                .attr.recyclerViewStyle;

        public final static int region_heightLessThan = com.tencent.tvkplayer.R
                .attr.region_heightLessThan;

        public final static int region_heightMoreThan = com.tencent.tvkplayer.R
                .attr.region_heightMoreThan;

        public final static int region_widthLessThan = com.tencent.tvkplayer.R
                .attr.region_widthLessThan;

        public final static int region_widthMoreThan = com.tencent.tvkplayer.R
                .attr.region_widthMoreThan;

        public final static int reverseLayout = com.tencent.tvkplayer.R.attr
                .reverseLayout;

        public final static int rippleColor = com.tencent.tvkplayer.R.attr
                .rippleColor;

        public final static int round = com.tencent.tvkplayer.R.attr.round;

        public final static int roundPercent = com.tencent.tvkplayer.R.attr
                .roundPercent;

        public final static int saturation = com.tencent.tvkplayer.R.attr.saturation;

        public final static int scrimAnimationDuration = com.tencent.tvkplayer.R.attr
                .scrimAnimationDuration;

        public final static int scrimBackground = com.tencent.tvkplayer.R.attr
                .scrimBackground;

        public final static int scrimVisibleHeightTrigger = com.tencent.tvkplayer
                .R.attr.scrimVisibleHeightTrigger;

        public final static int searchHintIcon = com.tencent.tvkplayer.R.attr
                .searchHintIcon;

        public final static int searchIcon = com.tencent.tvkplayer.R.attr.searchIcon;

        public final static int searchViewStyle = com.tencent.tvkplayer.R.attr
                .searchViewStyle;

        public final static int seekBarStyle = com.tencent.tvkplayer.R.attr.seekBarStyle;

        public final static int selectableItemBackground = com.tencent.tvkplayer
                .R.attr.selectableItemBackground;

        public final static int selectableItemBackgroundBorderless = com.tencent
                .tvkplayer.R.attr.selectableItemBackgroundBorderless;

        public final static int selectionRequired = com.tencent.tvkplayer.R.attr
                .selectionRequired;

        public final static int selectorSize = com.tencent.tvkplayer.R.attr.selectorSize;

        public final static int shapeAppearance = com.tencent.tvkplayer.R.attr
                .shapeAppearance;

        public final static int shapeAppearanceLargeComponent = com.tencent.tvkplayer
                .R.attr.shapeAppearanceLargeComponent;

        public final static int shapeAppearanceMediumComponent = com.tencent.tvkplayer
                .R.attr.shapeAppearanceMediumComponent;

        public final static int shapeAppearanceOverlay = com.tencent.tvkplayer.R
                .attr.shapeAppearanceOverlay;

        public final static int shapeAppearanceSmallComponent = com.tencent.tvkplayer
                .R.attr.shapeAppearanceSmallComponent;

        public final static int showAnimationBehavior = com.tencent.tvkplayer.R
                .attr.showAnimationBehavior;

        public final static int showAsAction = com.tencent.tvkplayer.R.attr
                .showAsAction;

        public final static int showDelay = com.tencent.tvkplayer.R.attr.showDelay;

        public final static int showDividers = com.tencent.tvkplayer.R.attr.showDividers;

        public final static int showMotionSpec = com.tencent.tvkplayer.R.attr
                .showMotionSpec;

        public final static int showPaths = com.tencent.tvkplayer.R.attr.showPaths;

        public final static int showText = com.tencent.tvkplayer.R.attr.showText;

        public final static int showTitle = com.tencent.tvkplayer.R.attr.showTitle;

        public final static int shrinkMotionSpec = com.tencent.tvkplayer.R.attr
                .shrinkMotionSpec;

        public final static int singleChoiceItemLayout = com.tencent.tvkplayer
                .R.attr.singleChoiceItemLayout;

        public final static int singleLine = com.tencent.tvkplayer.R.attr.singleLine;

        public final static int singleSelection = com.tencent.tvkplayer.R.attr
                .singleSelection;

        public final static int sizePercent = com.tencent.tvkplayer.R.attr.sizePercent;

        public final static int sliderStyle = com.tencent.tvkplayer.R.attr.sliderStyle;

        public final static int snackbarButtonStyle = com.tencent.tvkplayer.R.attr
                .snackbarButtonStyle;

        public final static int snackbarStyle = com.tencent.tvkplayer.R.attr.snackbarStyle;

        public final static int snackbarTextViewStyle = com.tencent.tvkplayer.R.attr
                .snackbarTextViewStyle;

        public final static int spanCount = com.tencent.tvkplayer.R.attr.spanCount;

        public final static int spinBars = com.tencent.tvkplayer.R.attr.spinBars;

        public final static int spinnerDropDownItemStyle = com.tencent.tvkplayer
                .R.attr.spinnerDropDownItemStyle;

        public final static int spinnerStyle = com.tencent.tvkplayer.R.attr.spinnerStyle;

        public final static int splitTrack = com.tencent.tvkplayer.R.attr.splitTrack;

        public final static int srcCompat = com.tencent.tvkplayer.R.attr.srcCompat;

        public final static int stackFromEnd = com.tencent.tvkplayer.R.attr.stackFromEnd;

        public final static int staggered = com.tencent.tvkplayer.R.attr.staggered;

        public final static int startIconCheckable = com.tencent.tvkplayer.R.attr
                .startIconCheckable;

        public final static int startIconContentDescription = com.tencent.tvkplayer
                .R.attr.startIconContentDescription;

        public final static int startIconDrawable = com.tencent.tvkplayer.R.attr
                .startIconDrawable;

        public final static int startIconTint = com.tencent.tvkplayer.R.attr.startIconTint;

        public final static int startIconTintMode = com.tencent.tvkplayer.R.attr
                .startIconTintMode;

        public final static int state_above_anchor = com.tencent.tvkplayer.R.attr
                .state_above_anchor;

        public final static int state_collapsed = com.tencent.tvkplayer.R.attr
                .state_collapsed;

        public final static int state_collapsible = com.tencent.tvkplayer.R.attr
                .state_collapsible;

        public final static int state_dragged = com.tencent.tvkplayer.R.attr.state_dragged;

        public final static int state_liftable = com.tencent.tvkplayer.R.attr
                .state_liftable;

        public final static int state_lifted = com.tencent.tvkplayer.R.attr.state_lifted;

        public final static int statusBarBackground = com.tencent.tvkplayer.R.attr
                .statusBarBackground;

        public final static int statusBarForeground = com.tencent.tvkplayer.R.attr
                .statusBarForeground;

        public final static int statusBarScrim = com.tencent.tvkplayer.R.attr.statusBarScrim;

        public final static int strokeColor = com.tencent.tvkplayer.R.attr.strokeColor;

        public final static int strokeWidth = com.tencent.tvkplayer.R.attr.strokeWidth;

        public final static int subMenuArrow = com.tencent.tvkplayer.R.attr.subMenuArrow;

        public final static int submitBackground = com.tencent.tvkplayer.R.attr
                .submitBackground;

        public final static int subtitle = com.tencent.tvkplayer.R.attr.subtitle;

        public final static int subtitleCentered = com.tencent.tvkplayer.R.attr
                .subtitleCentered;

        public final static int subtitleTextAppearance = com.tencent.tvkplayer.R.attr
                .subtitleTextAppearance;

        public final static int subtitleTextColor = com.tencent.tvkplayer.R.attr
                .subtitleTextColor;

        public final static int subtitleTextStyle = com.tencent.tvkplayer.R.attr
                .subtitleTextStyle;

        public final static int suffixText = com.tencent.tvkplayer.R.attr.suffixText;

        public final static int suffixTextAppearance = com.tencent.tvkplayer.R.attr
                .suffixTextAppearance;

        public final static int suffixTextColor = com.tencent.tvkplayer.R.attr
                .suffixTextColor;

        public final static int suggestionRowLayout = com.tencent.tvkplayer.R.attr
                .suggestionRowLayout;

        public final static int switchMinWidth = com.tencent.tvkplayer.R.attr
                .switchMinWidth;

        public final static int switchPadding = com.tencent.tvkplayer.R.attr.switchPadding;

        public final static int switchStyle = com.tencent.tvkplayer.R.attr.switchStyle;

        public final static int switchTextAppearance = com.tencent.tvkplayer.R.attr
                .switchTextAppearance;

        public final static int tabBackground = com.tencent.tvkplayer.R.attr.tabBackground;

        public final static int tabContentStart = com.tencent.tvkplayer.R.attr
                .tabContentStart;

        public final static int tabGravity = com.tencent.tvkplayer.R.attr.tabGravity;
    }
    
}
