package com.tencent.tvkplayer.tpplayer;

/**
 * Android资源管理类
 */

public final class R {
    /**
     * 控件属性
     */
    public static final class styleable {
        public static final int BottomSheetBehavior_Layout_shapeAppearance =
                com.tencent.tvkplayer.R.styleable.BottomSheetBehavior_Layout_shapeAppearance;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay =
                com.tencent.tvkplayer.R.styleable.BottomSheetBehavior_Layout_shapeAppearanceOverlay;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets =
                com.tencent.tvkplayer.R.styleable.BottomSheetBehavior_Layout_paddingTopSystemWindowInsets;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets =
                com.tencent.tvkplayer.R.styleable.BottomSheetBehavior_Layout_paddingRightSystemWindowInsets;
        public static final int[] ButtonBarLayout =
                com.tencent.tvkplayer.R.styleable.ButtonBarLayout;
        public static final int ButtonBarLayout_allowStacking =
                com.tencent.tvkplayer.R.styleable.ButtonBarLayout_allowStacking;
        public static final int[] CardView = com.tencent.tvkplayer.R.styleable.CardView;
        public static final int CardView_android_minWidth =
                com.tencent.tvkplayer.R.styleable.CardView_android_minWidth;
        public static final int CardView_android_minHeight =
                com.tencent.tvkplayer.R.styleable.CardView_android_minHeight;
        public static final int CardView_cardBackgroundColor =
                com.tencent.tvkplayer.R.styleable.CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius =
                com.tencent.tvkplayer.R.styleable.CardView_cardCornerRadius;
        public static final int CardView_cardElevation =
                com.tencent.tvkplayer.R.styleable.CardView_cardElevation;
        public static final int CardView_cardMaxElevation =
                com.tencent.tvkplayer.R.styleable.CardView_cardMaxElevation;
        public static final int CardView_cardUseCompatPadding =
                com.tencent.tvkplayer.R.styleable.CardView_cardUseCompatPadding;
        public static final int CardView_cardPreventCornerOverlap =
                com.tencent.tvkplayer.R.styleable.CardView_cardPreventCornerOverlap;
        public static final int CardView_contentPadding =
                com.tencent.tvkplayer.R.styleable.CardView_contentPadding;
        public static final int CardView_contentPaddingLeft =
                com.tencent.tvkplayer.R.styleable.CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingTop =
                com.tencent.tvkplayer.R.styleable.CardView_contentPaddingTop;
        public static final int CardView_contentPaddingRight =
                com.tencent.tvkplayer.R.styleable.CardView_contentPaddingRight;
        public static final int CardView_contentPaddingBottom =
                com.tencent.tvkplayer.R.styleable.CardView_contentPaddingBottom;
        public static final int[] Chip = com.tencent.tvkplayer.R.styleable.Chip;
        public static final int Chip_chipIconEnabled =
                com.tencent.tvkplayer.R.styleable.Chip_chipIconEnabled;
        public static final int Chip_chipIconTint =
                com.tencent.tvkplayer.R.styleable.Chip_chipIconTint;
        public static final int Chip_chipIconVisible =
                com.tencent.tvkplayer.R.styleable.Chip_chipIconVisible;
        public static final int Chip_closeIconEnabled =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconEnabled;
        public static final int Chip_closeIconEndPadding =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconEndPadding;
        public static final int Chip_closeIconStartPadding =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconStartPadding;
        public static final int Chip_closeIconTint =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconTint;
        public static final int Chip_closeIconVisible =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconVisible;
        public static final int Chip_hideMotionSpec =
                com.tencent.tvkplayer.R.styleable.Chip_hideMotionSpec;
        public static final int Chip_iconEndPadding =
                com.tencent.tvkplayer.R.styleable.Chip_iconEndPadding;
        public static final int Chip_iconStartPadding =
                com.tencent.tvkplayer.R.styleable.Chip_iconStartPadding;
        public static final int Chip_rippleColor =
                com.tencent.tvkplayer.R.styleable.Chip_rippleColor;
        public static final int Chip_shapeAppearance =
                com.tencent.tvkplayer.R.styleable.Chip_shapeAppearance;
        public static final int Chip_shapeAppearanceOverlay =
                com.tencent.tvkplayer.R.styleable.Chip_shapeAppearanceOverlay;
        public static final int Chip_showMotionSpec =
                com.tencent.tvkplayer.R.styleable.Chip_showMotionSpec;
        public static final int Chip_textEndPadding =
                com.tencent.tvkplayer.R.styleable.Chip_textEndPadding;
        public static final int Chip_textStartPadding =
                com.tencent.tvkplayer.R.styleable.Chip_textStartPadding;
        public static final int Chip_chipSurfaceColor =
                com.tencent.tvkplayer.R.styleable.Chip_chipSurfaceColor;
        public static final int Chip_chipBackgroundColor =
                com.tencent.tvkplayer.R.styleable.Chip_chipBackgroundColor;
        public static final int Chip_chipMinHeight =
                com.tencent.tvkplayer.R.styleable.Chip_chipMinHeight;
        public static final int Chip_chipMinTouchTargetSize =
                com.tencent.tvkplayer.R.styleable.Chip_chipMinTouchTargetSize;
        public static final int Chip_ensureMinTouchTargetSize =
                com.tencent.tvkplayer.R.styleable.Chip_ensureMinTouchTargetSize;
        public static final int Chip_chipCornerRadius =
                com.tencent.tvkplayer.R.styleable.Chip_chipCornerRadius;
        public static final int Chip_chipStartPadding =
                com.tencent.tvkplayer.R.styleable.Chip_chipStartPadding;
        public static final int Chip_chipEndPadding =
                com.tencent.tvkplayer.R.styleable.Chip_chipEndPadding;
        public static final int Chip_chipStrokeColor =
                com.tencent.tvkplayer.R.styleable.Chip_chipStrokeColor;
        public static final int Chip_chipStrokeWidth =
                com.tencent.tvkplayer.R.styleable.Chip_chipStrokeWidth;
        public static final int Chip_chipIcon = com.tencent.tvkplayer.R.styleable.Chip_chipIcon;
        public static final int Chip_chipIconSize =
                com.tencent.tvkplayer.R.styleable.Chip_chipIconSize;
        public static final int Chip_closeIcon = com.tencent.tvkplayer.R.styleable.Chip_closeIcon;
        public static final int Chip_closeIconSize =
                com.tencent.tvkplayer.R.styleable.Chip_closeIconSize;
        public static final int Chip_android_maxWidth =
                com.tencent.tvkplayer.R.styleable.Chip_android_maxWidth;
        public static final int Chip_android_text = com.tencent.tvkplayer.R.styleable.Chip_android_text;
        public static final int Chip_android_textColor =
                com.tencent.tvkplayer.R.styleable.Chip_android_textColor;
        public static final int Chip_android_textSize =
                com.tencent.tvkplayer.R.styleable.Chip_android_textSize;
        public static final int Chip_android_ellipsize =
                com.tencent.tvkplayer.R.styleable.Chip_android_ellipsize;
        public static final int Chip_android_textAppearance =
                com.tencent.tvkplayer.R.styleable.Chip_android_textAppearance;
        public static final int Chip_android_checkable =
                com.tencent.tvkplayer.R.styleable.Chip_android_checkable;
        public static final int Chip_checkedIcon = com.tencent.tvkplayer.R.styleable.Chip_checkedIcon;
        public static final int Chip_checkedIconEnabled =
                com.tencent.tvkplayer.R.styleable.Chip_checkedIconEnabled;
        public static final int Chip_checkedIconTint =
                com.tencent.tvkplayer.R.styleable.Chip_checkedIconTint;
        public static final int Chip_checkedIconVisible =
                com.tencent.tvkplayer.R.styleable.Chip_checkedIconVisible;
        public static final int[] ChipGroup = com.tencent.tvkplayer.R.styleable.ChipGroup;
        public static final int ChipGroup_selectionRequired =
                com.tencent.tvkplayer.R.styleable.ChipGroup_selectionRequired;
        public static final int ChipGroup_singleLine =
                com.tencent.tvkplayer.R.styleable.ChipGroup_singleLine;
        public static final int ChipGroup_singleSelection =
                com.tencent.tvkplayer.R.styleable.ChipGroup_singleSelection;
        public static final int ChipGroup_checkedChip =
                com.tencent.tvkplayer.R.styleable.ChipGroup_checkedChip;
        public static final int ChipGroup_chipSpacing =
                com.tencent.tvkplayer.R.styleable.ChipGroup_chipSpacing;
        public static final int ChipGroup_chipSpacingHorizontal =
                com.tencent.tvkplayer.R.styleable.ChipGroup_chipSpacingHorizontal;
        public static final int ChipGroup_chipSpacingVertical =
                com.tencent.tvkplayer.R.styleable.ChipGroup_chipSpacingVertical;
        public static final int[] CircularProgressIndicator =
                com.tencent.tvkplayer.R.styleable.CircularProgressIndicator;
        public static final int CircularProgressIndicator_indicatorInset =
                com.tencent.tvkplayer.R.styleable.CircularProgressIndicator_indicatorInset;
        public static final int CircularProgressIndicator_indicatorSize =
                com.tencent.tvkplayer.R.styleable.CircularProgressIndicator_indicatorSize;
        public static final int CircularProgressIndicator_indicatorDirectionCircular =
                com.tencent.tvkplayer.R.styleable.CircularProgressIndicator_indicatorDirectionCircular;
        public static final int[] ClockFaceView =
                com.tencent.tvkplayer.R.styleable.ClockFaceView;
        public static final int ClockFaceView_clockFaceBackgroundColor =
                com.tencent.tvkplayer.R.styleable.ClockFaceView_clockFaceBackgroundColor;
        public static final int ClockFaceView_clockNumberTextColor =
                com.tencent.tvkplayer.R.styleable.ClockFaceView_clockNumberTextColor;
        public static final int[] ClockHandView =
                com.tencent.tvkplayer.R.styleable.ClockHandView;
        public static final int ClockHandView_materialCircleRadius =
                com.tencent.tvkplayer.R.styleable.ClockHandView_materialCircleRadius;
        public static final int ClockHandView_selectorSize =
                com.tencent.tvkplayer.R.styleable.ClockHandView_selectorSize;
        public static final int ClockHandView_clockHandColor =
                com.tencent.tvkplayer.R.styleable.ClockHandView_clockHandColor;
        public static final int[] CollapsingToolbarLayout =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_collapsedTitleTextAppearance;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleTextAppearance;
        public static final int CollapsingToolbarLayout_contentScrim =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_contentScrim;
        public static final int CollapsingToolbarLayout_statusBarScrim =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_statusBarScrim;
        public static final int CollapsingToolbarLayout_toolbarId =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_toolbarId;
        public static final int CollapsingToolbarLayout_title =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_title;
        public static final int CollapsingToolbarLayout_titleCollapseMode =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_titleCollapseMode;
        public static final int CollapsingToolbarLayout_titleEnabled =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_titleEnabled;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_scrimVisibleHeightTrigger;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_scrimAnimationDuration;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_collapsedTitleGravity;
        public static final int CollapsingToolbarLayout_expandedTitleGravity =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleGravity;
        public static final int CollapsingToolbarLayout_expandedTitleMargin =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleMargin;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleMarginStart;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleMarginTop;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleMarginEnd;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_expandedTitleMarginBottom;
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_forceApplySystemWindowInsetTop;
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_extraMultilineHeightEnabled;
        public static final int CollapsingToolbarLayout_maxLines =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_maxLines;
        public static final int[] CollapsingToolbarLayout_Layout =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_Layout;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_Layout_layout_collapseMode;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier =
                com.tencent.tvkplayer.R.styleable.CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier;
        public static final int[] ColorStateListItem =
                com.tencent.tvkplayer.R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_android_color =
                com.tencent.tvkplayer.R.styleable.ColorStateListItem_android_color;
        public static final int ColorStateListItem_android_alpha =
                com.tencent.tvkplayer.R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_alpha =
                com.tencent.tvkplayer.R.styleable.ColorStateListItem_alpha;
        public static final int[] CompoundButton =
                com.tencent.tvkplayer.R.styleable.CompoundButton;
        public static final int CompoundButton_android_button =
                com.tencent.tvkplayer.R.styleable.CompoundButton_android_button;
        public static final int CompoundButton_buttonCompat =
                com.tencent.tvkplayer.R.styleable.CompoundButton_buttonCompat;
        public static final int CompoundButton_buttonTint =
                com.tencent.tvkplayer.R.styleable.CompoundButton_buttonTint;
        public static final int CompoundButton_buttonTintMode =
                com.tencent.tvkplayer.R.styleable.CompoundButton_buttonTintMode;
        public static final int[] Constraint = com.tencent.tvkplayer.R.styleable.Constraint;
        public static final int Constraint_android_orientation =
                com.tencent.tvkplayer.R.styleable.Constraint_android_orientation;
        public static final int Constraint_android_layout_width =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_width;
        public static final int Constraint_android_layout_height =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_height;
        public static final int Constraint_android_visibility =
                com.tencent.tvkplayer.R.styleable.Constraint_android_visibility;
        public static final int Constraint_android_alpha =
                com.tencent.tvkplayer.R.styleable.Constraint_android_alpha;
        public static final int Constraint_android_elevation =
                com.tencent.tvkplayer.R.styleable.Constraint_android_elevation;
        public static final int Constraint_android_rotationX =
                com.tencent.tvkplayer.R.styleable.Constraint_android_rotationX;
        public static final int Constraint_android_rotationY =
                com.tencent.tvkplayer.R.styleable.Constraint_android_rotationY;
        public static final int Constraint_android_rotation =
                com.tencent.tvkplayer.R.styleable.Constraint_android_rotation;
        public static final int Constraint_android_scaleX =
                com.tencent.tvkplayer.R.styleable.Constraint_android_scaleX;
        public static final int Constraint_android_scaleY =
                com.tencent.tvkplayer.R.styleable.Constraint_android_scaleY;
        public static final int Constraint_android_transformPivotX =
                com.tencent.tvkplayer.R.styleable.Constraint_android_transformPivotX;
        public static final int Constraint_android_transformPivotY =
                com.tencent.tvkplayer.R.styleable.Constraint_android_transformPivotY;
        public static final int Constraint_android_translationX =
                com.tencent.tvkplayer.R.styleable.Constraint_android_translationX;
        public static final int Constraint_android_translationY =
                com.tencent.tvkplayer.R.styleable.Constraint_android_translationY;
        public static final int Constraint_android_translationZ =
                com.tencent.tvkplayer.R.styleable.Constraint_android_translationZ;
        public static final int Constraint_android_layout_marginLeft =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginLeft;
        public static final int Constraint_android_layout_marginTop =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginTop;
        public static final int Constraint_android_layout_marginRight =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginRight;
        public static final int Constraint_android_layout_marginBottom =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginBottom;
        public static final int Constraint_android_layout_marginStart =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginStart;
        public static final int Constraint_android_layout_marginEnd =
                com.tencent.tvkplayer.R.styleable.Constraint_android_layout_marginEnd;
        public static final int Constraint_android_minWidth =
                com.tencent.tvkplayer.R.styleable.Constraint_android_minWidth;
        public static final int Constraint_android_maxWidth =
                com.tencent.tvkplayer.R.styleable.Constraint_android_maxWidth;
        public static final int Constraint_android_minHeight =
                com.tencent.tvkplayer.R.styleable.Constraint_android_minHeight;
        public static final int Constraint_android_maxHeight =
                com.tencent.tvkplayer.R.styleable.Constraint_android_maxHeight;
        public static final int Constraint_android_id =
                com.tencent.tvkplayer.R.styleable.Constraint_android_id;
        public static final int Constraint_animate_relativeTo =
                com.tencent.tvkplayer.R.styleable.Constraint_animate_relativeTo;
        public static final int Constraint_drawPath =
                com.tencent.tvkplayer.R.styleable.Constraint_drawPath;
        public static final int Constraint_constraint_referenced_ids =
                com.tencent.tvkplayer.R.styleable.Constraint_constraint_referenced_ids;
        public static final int Constraint_barrierDirection =
                com.tencent.tvkplayer.R.styleable.Constraint_barrierDirection;
        public static final int Constraint_barrierAllowsGoneWidgets =
                com.tencent.tvkplayer.R.styleable.Constraint_barrierAllowsGoneWidgets;
        public static final int Constraint_barrierMargin =
                com.tencent.tvkplayer.R.styleable.Constraint_barrierMargin;
        public static final int Constraint_layout_constrainedWidth =
                com.tencent.tvkplayer.R.styleable.Constraint_layout_constrainedWidth;
        public static final int Constraint_layout_constrainedHeight =
                com.tencent.tvkplayer.R.styleable.Constraint_layout_constrainedHeight;
        public static final int Constraint_chainUseRtl =
                com.tencent.tvkplayer.R.styleable.Constraint_chainUseRtl;
        public static final int Constraint_flow_firstHorizontalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_firstHorizontalBias;
        public static final int Constraint_flow_firstHorizontalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_firstHorizontalStyle;
        public static final int Constraint_flow_firstVerticalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_firstVerticalBias;
        public static final int Constraint_flow_firstVerticalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_firstVerticalStyle;
        public static final int Constraint_flow_horizontalAlign =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_horizontalAlign;
        public static final int Constraint_flow_horizontalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_horizontalBias;
        public static final int Constraint_flow_horizontalGap =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_horizontalGap;
        public static final int Constraint_flow_horizontalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_horizontalStyle;
        public static final int Constraint_flow_lastHorizontalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_lastHorizontalBias;
        public static final int Constraint_flow_lastHorizontalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_lastHorizontalStyle;
        public static final int Constraint_flow_lastVerticalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_lastVerticalBias;
        public static final int Constraint_flow_lastVerticalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_lastVerticalStyle;
        public static final int Constraint_flow_maxElementsWrap =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_maxElementsWrap;
        public static final int Constraint_flow_verticalAlign =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_verticalAlign;
        public static final int Constraint_flow_verticalBias =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_verticalBias;
        public static final int Constraint_flow_verticalGap =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_verticalGap;
        public static final int Constraint_flow_verticalStyle =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_verticalStyle;
        public static final int Constraint_flow_wrapMode =
                com.tencent.tvkplayer.R.styleable.Constraint_flow_wrapMode;
    }
}
