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

        /**
         * The constraint set constant to represent the layout_editor_absoluteY
         * attribute
         */
        public static final int Constraint_layout_editor_absoluteY = com.tencent.tvkplayer.R.styleable.Constraint_layout_editor_absoluteY;
        /**
         * The constraint set constant to represent the layout_editor_absoluteX
         * attribute
         */
        public static final int Constraint_layout_editor_absoluteX = com.tencent.tvkplayer.R.styleable.Constraint_layout_editor_absoluteX;

        public static final int Constraint_motionProgress = com.tencent.tvkplayer.R.styleable.Constraint_motionProgress;
        /**
         * The constraint set constant to represent the layout_constraintBottom_creator
         * attribute
         */
        public static final int Constraint_layout_constraintBottom_creator = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintBottom_creator;
        /**
         * The constraint set constant to represent the
         * layout_constraintBottom_toBottomOf attribute
         */
        public static final int Constraint_layout_constraintBottom_toBottomOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintBottom_toBottomOf;
        /**
         * The constraint set constant to represent the layout_constraintBottom_toTopOf
         * attribute
         */
        public static final int Constraint_layout_constraintBottom_toTopOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintBottom_toTopOf;
        /**
         * The constraint set constant to represent the layout_constraintLeft_creator
         * attribute
         */
        public static final int Constraint_layout_constraintLeft_creator = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintLeft_creator;
        /**
         * The constraint set constant to represent the layout_constraintLeft_toRightOf
         * attribute
         */
        public static final int Constraint_layout_constraintLeft_toRightOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintLeft_toRightOf;
        /**
         * The constraint set constant to represent the layout_constraintLeft_toLeftOf
         * attribute
         */
        public static final int Constraint_layout_constraintLeft_toLeftOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintLeft_toLeftOf;
        /**
         * The constraint set constant to represent the layout_constraintRight_creator
         * attribute
         */
        public static final int Constraint_layout_constraintRight_creator = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintRight_creator;
        /**
         * The constraint set constant to represent the layout_constraintRight_toLeftOf
         * attribute
         */
        public static final int Constraint_layout_constraintRight_toLeftOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintRight_toLeftOf;
        /**
         * The constraint set constant to represent the layout_constraintRight_toRightOf
         * attribute
         */
        public static final int Constraint_layout_constraintRight_toRightOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintRight_toRightOf;
        /**
         * The constraint set constant to represent the layout_constraintTop_creator
         * attribute
         */
        public static final int Constraint_layout_constraintTop_creator = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintTop_creator;
        /**
         * The constraint set constant to represent the layout_constraintTop_toBottomOf
         * attribute
         */
        public static final int Constraint_layout_constraintTop_toBottomOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintTop_toBottomOf;
        /**
         * The constraint set constant to represent the layout_constraintTop_toTopOf
         * attribute
         */
        public static final int Constraint_layout_constraintTop_toTopOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintTop_toTopOf;
        /**
         * The constraint set constant to represent the layout_constraintStart_toEndOf
         * attribute
         */
        public static final int Constraint_layout_constraintStart_toEndOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintStart_toEndOf;
        /**
         * The constraint set constant to represent the
         * layout_constraintStart_toStartOf attribute
         */
        public static final int Constraint_layout_constraintStart_toStartOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintStart_toStartOf;
        /**
         * The constraint set constant to represent the layout_constraintEnd_toEndOf
         * attribute
         */
        public static final int Constraint_layout_constraintEnd_toEndOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintEnd_toEndOf;
        /**
         * The constraint set constant to represent the layout_constraintEnd_toStartOf
         * attribute
         */
        public static final int Constraint_layout_constraintEnd_toStartOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintEnd_toStartOf;
        /**
         * The constraint set constant to represent the
         * layout_constraintBaseline_toBaselineOf attribute
         */
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintBaseline_toBaselineOf;
        /**
         * The constraint set constant to represent the
         * layout_constraintBaseline_creator attribute
         */
        public static final int Constraint_layout_constraintBaseline_creator = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintBaseline_creator;
        /**
         * The constraint set constant to represent the layout_constraintTag attribute
         */
        public static final int Constraint_layout_constraintTag = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintTag;
        /**
         * The constraint set constant to represent the layout_goneMarginLeft attribute
         */
        public static final int Constraint_layout_goneMarginLeft = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginLeft;
        /**
         * The constraint set constant to represent the layout_goneMarginTop attribute
         */
        public static final int Constraint_layout_goneMarginTop = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginTop;
        /**
         * The constraint set constant to represent the layout_goneMarginRight attribute
         */
        public static final int Constraint_layout_goneMarginRight = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginRight;
        /**
         * The constraint set constant to represent the layout_goneMarginBottom
         * attribute
         */
        public static final int Constraint_layout_goneMarginBottom = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginBottom;
        /**
         * The constraint set constant to represent the layout_goneMarginStart attribute
         */
        public static final int Constraint_layout_goneMarginStart = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginStart;
        /**
         * The constraint set constant to represent the layout_goneMarginEnd attribute
         */
        public static final int Constraint_layout_goneMarginEnd = com.tencent.tvkplayer.R.styleable.Constraint_layout_goneMarginEnd;
        /**
         * The constraint set constant to represent the layout_constraintVertical_weight
         * attribute
         */
        public static final int Constraint_layout_constraintVertical_weight = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintVertical_weight;
        /**
         * The constraint set constant to represent the
         * layout_constraintHorizontal_weight attribute
         */
        public static final int Constraint_layout_constraintHorizontal_weight = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHorizontal_weight;
        /**
         * The constraint set constant to represent the layout_constraintHorizontal_bias
         * attribute
         */
        public static final int Constraint_layout_constraintHorizontal_bias = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHorizontal_bias;
        /**
         * The constraint set constant to represent the layout_constraintVertical_bias
         * attribute
         */
        public static final int Constraint_layout_constraintVertical_bias = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintVertical_bias;
        /**
         * The constraint set constant to represent the
         * layout_constraintDimensionRatio attribute
         */
        public static final int Constraint_layout_constraintDimensionRatio = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintDimensionRatio;
        /**
         * The constraint set constant to represent the
         * layout_constraintHorizontal_chainStyle attribute
         */
        public static final int Constraint_layout_constraintHorizontal_chainStyle = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHorizontal_chainStyle;
        /**
         * The constraint set constant to represent the
         * layout_constraintVertical_chainStyle attribute
         */
        public static final int Constraint_layout_constraintVertical_chainStyle = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintVertical_chainStyle;
        public static final int Constraint_layout_constraintHeight_default = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHeight_default;
        public static final int Constraint_layout_constraintHeight_min = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHeight_min;
        public static final int Constraint_layout_constraintHeight_max = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHeight_max;
        public static final int Constraint_layout_constraintHeight_percent = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintHeight_percent;
        public static final int Constraint_layout_constraintWidth_default = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintWidth_default;
        /**
         * The constraint set constant to represent the layout_constraintWidth_min
         * attribute
         */
        public static final int Constraint_layout_constraintWidth_min = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintWidth_min;
        public static final int Constraint_layout_constraintWidth_max = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintWidth_max;
        public static final int Constraint_layout_constraintWidth_percent = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintWidth_percent;
        /**
         * The constraint set constant to represent the layout_constraintCircle
         * attribute
         */
        public static final int Constraint_layout_constraintCircle = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintCircle;
        /**
         * The constraint set constant to represent the layout_constraintCircleRadius
         * attribute
         */
        public static final int Constraint_layout_constraintCircleRadius = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintCircleRadius;
        /**
         * The constraint set constant to represent the layout_constraintCircleAngle
         * attribute
         */
        public static final int Constraint_layout_constraintCircleAngle = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintCircleAngle;
        /**
         * The constraint set constant to represent the layout_constraintGuide_begin
         * attribute
         */
        public static final int Constraint_layout_constraintGuide_begin = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintGuide_begin;
        /**
         * The constraint set constant to represent the layout_constraintGuide_end
         * attribute
         */
        public static final int Constraint_layout_constraintGuide_end = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintGuide_end;
        /**
         * The constraint set constant to represent the layout_constraintGuide_percent
         * attribute
         */
        public static final int Constraint_layout_constraintGuide_percent = com.tencent.tvkplayer.R.styleable.Constraint_layout_constraintGuide_percent;
        /**
         * The constraint set constant to represent the transitionEasing attribute
         */
        public static final int Constraint_transitionEasing = com.tencent.tvkplayer.R.styleable.Constraint_transitionEasing;
        /**
         * The constraint set constant to represent the transitionPathRotate attribute
         */
        public static final int Constraint_transitionPathRotate = com.tencent.tvkplayer.R.styleable.Constraint_transitionPathRotate;
        /**
         * The constraint set constant to represent the pathMotionArc attribute
         */
        public static final int Constraint_pathMotionArc = com.tencent.tvkplayer.R.styleable.Constraint_pathMotionArc;
        /**
         * The constraint set constant to represent the visibilityMode attribute
         */
        public static final int Constraint_visibilityMode = com.tencent.tvkplayer.R.styleable.Constraint_visibilityMode;
        /**
         * The constraint set constant to represent the pivotAnchor attribute
         */
        public static final int Constraint_pivotAnchor = com.tencent.tvkplayer.R.styleable.Constraint_pivotAnchor;
        /**
         * The constraint set constant to represent the motionStagger attribute
         */
        public static final int Constraint_motionStagger = com.tencent.tvkplayer.R.styleable.Constraint_motionStagger;
        public static final int[] ConstraintLayout_Layout = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout;

        public static final int ConstraintLayout_Layout_android_orientation = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_orientation;
        public static final int ConstraintLayout_Layout_android_maxWidth = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_maxWidth;
        public static final int ConstraintLayout_Layout_android_maxHeight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_maxHeight;
        public static final int ConstraintLayout_Layout_android_minWidth = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_minWidth;
        public static final int ConstraintLayout_Layout_android_minHeight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_minHeight;
        public static final int ConstraintLayout_Layout_android_elevation = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_elevation;
        public static final int ConstraintLayout_Layout_android_visibility = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_visibility;
        public static final int ConstraintLayout_Layout_android_padding = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_padding;
        public static final int ConstraintLayout_Layout_android_paddingStart = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingStart;
        public static final int ConstraintLayout_Layout_android_paddingEnd = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingEnd;
        public static final int ConstraintLayout_Layout_android_paddingLeft = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingLeft;
        public static final int ConstraintLayout_Layout_android_paddingTop = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingTop;
        public static final int ConstraintLayout_Layout_android_paddingRight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingRight;
        public static final int ConstraintLayout_Layout_android_paddingBottom = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_android_paddingBottom;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_begin;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_end;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintGuide_percent;
        public static final int ConstraintLayout_Layout_barrierDirection = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_barrierDirection;
        public static final int ConstraintLayout_Layout_barrierMargin = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_barrierMargin;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_barrierAllowsGoneWidgets;
        public static final int ConstraintLayout_Layout_chainUseRtl = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_chainUseRtl;
        public static final int ConstraintLayout_Layout_constraintSet = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_constraintSet;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_constraint_referenced_ids;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_creator;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintBottom_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintEnd_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_creator;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintLeft_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintRight_creator;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toLeftOf;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintRight_toRightOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toEndOf;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintStart_toStartOf;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintTop_creator;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toBottomOf;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintTop_toTopOf;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_bias;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_chainStyle;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_bias;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHorizontal_weight;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintVertical_weight;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_default;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_min;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintWidth_max;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_default;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_min;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_max;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintHeight_percent;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintDimensionRatio;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintCircle;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintCircleRadius;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintCircleAngle;
        public static final int ConstraintLayout_Layout_layout_constraintTag = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constraintTag;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constrainedWidth;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layout_constrainedHeight;
        public static final int ConstraintLayout_Layout_flow_wrapMode = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_wrapMode;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_horizontalStyle;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_verticalStyle;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalStyle;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_firstVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_lastVerticalStyle;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_firstHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_lastHorizontalBias;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_firstVerticalBias;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_lastVerticalBias;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_horizontalBias;
        public static final int ConstraintLayout_Layout_flow_verticalBias = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_verticalBias;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_maxElementsWrap;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_horizontalGap;
        public static final int ConstraintLayout_Layout_flow_verticalGap = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_verticalGap;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_horizontalAlign;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_flow_verticalAlign;
        public static final int ConstraintLayout_Layout_layoutDescription = com.tencent.tvkplayer.R.styleable.ConstraintLayout_Layout_layoutDescription;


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

        /**
         * 阴影颜色，对应android:shadowColor
         */
        public static final int TextAppearance_android_shadowColor = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowColor;

        /**
         * 阴影水平偏移，对应android:shadowDx
         */
        public static final int TextAppearance_android_shadowDx = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowDx;
        
        /**
         * 阴影垂直偏移，对应android:shadowDy
         */
        public static final int TextAppearance_android_shadowDy = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowDy;

        /**
         * 阴影半径，对应android:shadowRadius
         */
        public static final int TextAppearance_android_shadowRadius = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowRadius;

        /**
         * 前景色，对应android:textColor
         */
        public static final int TextAppearance_android_textColor = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColor;

        /**
         * 提示文字颜色，对应android:textColorHint
         */
        public static final int TextAppearance_android_textColorHint = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColorHint;

        /**
         * 链接颜色，对应android:textColorLink
         */
        public static final int TextAppearance_android_textColorLink = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColorLink;

        /**
         * 字体粗度，对应android:textFontWeight
         */
        public static final int TextAppearance_android_textFontWeight = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textFontWeight;

        /**
         * 字体大小，对应android:textSize
         */
        public static final int TextAppearance_android_textSize = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textSize;

        /**
         * 字体风格，对应android:textStyle
         */
        public static final int TextAppearance_android_textStyle = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textStyle;

        /**
         * 字体，对应android:typeface
         */
        public static final int TextAppearance_android_typeface = com.tencent.tvkplayer.R.styleable.TextAppearance_android_typeface;

        /**
         * 字体引用
         */
        public static final int TextAppearance_fontFamily = com.tencent.tvkplayer.R.styleable.TextAppearance_fontFamily;

        /**
         * 字体变体设置
         */
        public static final int TextAppearance_fontVariationSettings = com.tencent.tvkplayer.R.styleable.TextAppearance_fontVariationSettings;
        
        /**
         * 是否全部大写
         */
        public static final int TextAppearance_textAllCaps = com.tencent.tvkplayer.R.styleable.TextAppearance_textAllCaps;

        /**
         * 字体locale
         */
        public static final int TextAppearance_textLocale = com.tencent.tvkplayer.R.styleable.TextAppearance_textLocale;
        
        /**
         * 可输入文字样式，包含：
         *
         * <ul>
         * <li>{@link #TextInputEditText_textInputLayoutFocusedRectEnabled}</li>
         * </ul>
         */
        public static final int[] TextInputEditText = com.tencent.tvkplayer.R.styleable.TextInputEditText;

        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = com.tencent.tvkplayer.R.styleable.TextInputEditText_textInputLayoutFocusedRectEnabled;
        
        /**
         * 可输入文字样式，包含：
         *
         * <ul>
         * <li>{@link #TextInputLayout_android_enabled}</li>
         * <li>{@link #TextInputLayout_android_hint}</li>
         * <li>{@link #TextInputLayout_android_maxWidth}</li>
         * <li>{@link #TextInputLayout_android_minWidth}</li>
         * <li>{@link #TextInputLayout_android_textColorHint}</li>
         * <li>{@link #TextInputLayout_boxBackgroundColor}</li>
         * <li>{@link #TextInputLayout_boxBackgroundMode}</li>
         * <li>{@link #TextInputLayout_boxCollapsedPaddingTop}</li>
         * <li>{@link #TextInputLayout_boxCornerRadiusBottomEnd}</li>
         * <li>{@link #TextInputLayout_boxCornerRadiusBottomStart}</li>
         * <li>{@link #TextInputLayout_boxCornerRadiusTopEnd}</li>
         * <li>{@link #TextInputLayout_boxCornerRadiusTopStart}</li>
         * <li>{@link #TextInputLayout_boxStrokeColor}</li>
         * <li>{@link #TextInputLayout_boxStrokeErrorColor}</li>
         * <li>{@link #TextInputLayout_boxStrokeWidth}</li>
         * <li>{@link #TextInputLayout_boxStrokeWidthFocused}</li>
         * <li>{@link #TextInputLayout_counterEnabled}</li>
         * <li>{@link #TextInputLayout_counterMaxLength}</li>
         * <li>{@link #TextInputLayout_counterOverflowTextAppearance}</li>
         * <li>{@link #TextInputLayout_counterOverflowTextColor}</li>
         * <li>{@link #TextInputLayout_counterTextAppearance}</li>
         * <li>{@link #TextInputLayout_counterTextColor}</li>
         * <li>{@link #TextInputLayout_endIconCheckable}</li>
         * <li>{@link #TextInputLayout_endIconContentDescription}</li>
         * <li>{@link #TextInputLayout_endIconDrawable}</li>
         * <li>{@link #TextInputLayout_endIconMode}</li>
         * <li>{@link #TextInputLayout_endIconTint}</li>
         * <li>{@link #TextInputLayout_endIconTintMode}</li>
         * <li>{@link #TextInputLayout_errorContentDescription}</li>
         * <li>{@link #TextInputLayout_errorEnabled}</li>
         * <li>{@link #TextInputLayout_errorIconDrawable}</li>
         * <li>{@link #TextInputLayout_errorIconTint}</li>
         * <li>{@link #TextInputLayout_errorIconTintMode}</li>
         * <li>{@link #TextInputLayout_errorTextAppearance}</li>
         * <li>{@link #TextInputLayout_errorTextColor}</li>
         * <li>{@link #TextInputLayout_expandedHintEnabled}</li>
         * <li>{@link #TextInputLayout_helperText}</li>
         * <li>{@link #TextInputLayout_helperTextEnabled}</li>
         * <li>{@link #TextInputLayout_helperTextTextAppearance}</li>
         * <li>{@link #TextInputLayout_helperTextTextColor}</li>
         * <li>{@link #TextInputLayout_hintAnimationEnabled}</li>
         * <li>{@link #TextInputLayout_hintEnabled}</li>
         * <li>{@link #TextInputLayout_hintTextAppearance}</li>
         * <li>{@link #TextInputLayout_hintTextColor}</li>
         * <li>{@link #TextInputLayout_passwordToggleContentDescription}</li>
         * <li>{@link #TextInputLayout_passwordToggleDrawable}</li>
         * <li>{@link #TextInputLayout_passwordToggleEnabled}</li>
         * <li>{@link #TextInputLayout_passwordToggleTint}</li>
         * <li>{@link #TextInputLayout_passwordToggleTintMode}</li>
         * <li>{@link #TextInputLayout_placeholderText}</li>
         * <li>{@link #TextInputLayout_placeholderTextAppearance}</li>
         * <li>{@link #TextInputLayout_placeholderTextColor}</li>
         * <li>{@link #TextInputLayout_prefixText}</li>
         * <li>{@link #TextInputLayout_prefixTextAppearance}</li>
         * <li>{@link #TextInputLayout_prefixTextColor}</li>
         * <li>{@link #TextInputLayout_shapeAppearance}</li>
         * <li>{@link #TextInputLayout_shapeAppearanceOverlay}</li>
         * <li>{@link #TextInputLayout_startIconCheckable}</li>
         * <li>{@link #TextInputLayout_startIconContentDescription}</li>
         * <li>{@link #TextInputLayout_startIconDrawable}</li>
         * <li>{@link #TextInputLayout_startIconTint}</li>
         * <li>{@link #TextInputLayout_startIconTintMode}</li>
         * <li>{@link #TextInputLayout_suffixText}</li>
         * <li>{@link #TextInputLayout_suffixTextAppearance}</li>
         * <li>{@link #TextInputLayout_suffixTextColor}</li>
         * </ul>
         */
        public static final int[] TextInputLayout = com.tencent.tvkplayer.R.styleable.TextInputLayout;

        /**
         * Whether the text field is enabled or not
         */
        public static final int TextInputLayout_android_enabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_enabled;

        /**
         * 输入提示
         */
        public static final int TextInputLayout_android_hint = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_hint;

        /**
         * 允许输入的最大宽度
         */
        public static final int TextInputLayout_android_maxWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_maxWidth;

        /**
         * 允许输入的最小宽度
         */
        public static final int TextInputLayout_android_minWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_minWidth;

        /**
         * 提示文字的颜色
         */
        public static final int TextInputLayout_android_textColorHint = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_textColorHint;

        /**
         * Sets the TextInputLayout's background color
         */
        public static final int TextInputLayout_boxBackgroundColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxBackgroundColor;

        /**
         * Sets the TextInputLayout box background mode
         */
        public static final int TextInputLayout_boxBackgroundMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxBackgroundMode;

        /**
         * Sets a custom collapsed padding top value for the TextInputLayout
         */
        public static final int TextInputLayout_boxCollapsedPaddingTop = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCollapsedPaddingTop;

        /**
         * Sets the radius of the bottom-end corner of the TextInputLayout's background
         */
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusBottomEnd;

        /**
         * Sets the radius of the bottom-start corner of the TextInputLayout's background
         */
        public static final int TextInputLayout_boxCornerRadiusBottomStart = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusBottomStart;

        /**
         * Sets the radius of the top-end corner of the TextInputLayout's background
         */
        public static final int TextInputLayout_boxCornerRadiusTopEnd = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusTopEnd;

        /**
         * Sets the radius of the top-start corner of the TextInputLayout's background
         */
        public static final int TextInputLayout_boxCornerRadiusTopStart = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusTopStart;

        /**
         * The stroke color of the rectangle outlining the input box
         */
        public static final int TextInputLayout_boxStrokeColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeColor;

        /**
         * The stroke color of the rectangle outlining the input box on error
         */
        public static final int TextInputLayout_boxStrokeErrorColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeErrorColor;

        /**
         * The width of the stroke of the rectangle outlining the input box
         */
        public static final int TextInputLayout_boxStrokeWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeWidth;

        /**
         * The width of the stroke of the rectangle outlining the input box when focused
         */
        public static final int TextInputLayout_boxStrokeWidthFocused = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeWidthFocused;

        /**
         * Whether character counter is enabled or not
         */
        public static final int TextInputLayout_counterEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterEnabled;

        /**
         * Max character count
         */
        public static final int TextInputLayout_counterMaxLength = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterMaxLength;

        /**
         * The text appearance of the character counter when the text's length exceeds the maximum length
         */
        public static final int TextInputLayout_counterOverflowTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterOverflowTextAppearance;

        /**
         * The text color of the character counter when the text's length exceeds the maximum length.
         */
        public static final int TextInputLayout_counterOverflowTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterOverflowTextColor;

        /**
         * The text appearance for the character counter
         */
        public static final int TextInputLayout_counterTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterTextAppearance;

        /**
         * The text color of the character counter
         */
        public static final int TextInputLayout_counterTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterTextColor;

        /**
         * Whether the end icon is checkable
         */
        public static final int TextInputLayout_endIconCheckable = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconCheckable;

        /**
         * Content description of the end icon
         */
        public static final int TextInputLayout_endIconContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconContentDescription;

        /**
         * Icon to be used in the end icon view.
         */
        public static final int TextInputLayout_endIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconDrawable;

        /**
         * Mode of the end icon
         */
        public static final int TextInputLayout_endIconMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconMode;

        /**
         * Tint for the end icon
         */
        public static final int TextInputLayout_endIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconTint;

        /**
         * Tint mode for the end icon
         */
        public static final int TextInputLayout_endIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconTintMode;

        /**
         * 错误描述
         */
        public static final int TextInputLayout_errorContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorContentDescription;

        /**
         * Whether to show or hide the error
         */
        public static final int TextInputLayout_errorEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorEnabled;

        /**
         * Icon to be used in the error view.
         */
        public static final int TextInputLayout_errorIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconDrawable;

        /**
         * Tint for the error icon
         */
        public static final int TextInputLayout_errorIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconTint;

        /**
         * Tint mode for the error icon
         */
        public static final int TextInputLayout_errorIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconTintMode;

        /**
         * Text appearance for the error messages
         */
        public static final int TextInputLayout_errorTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorTextAppearance;

        /**
         * Text color for the error messages
         */
        public static final int TextInputLayout_errorTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorTextColor;

        /**
         * Whether the expanded hint is enabled
         */
        public static final int TextInputLayout_expandedHintEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_expandedHintEnabled;

        /**
         * Helper text
         */
        public static final int TextInputLayout_helperText = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperText;

        /**
         * Whether helper text is enabled or not
         */
        public static final int TextInputLayout_helperTextEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextEnabled;

        /**
         * The text appearance for the helper text.
         */
        public static final int TextInputLayout_helperTextTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextTextAppearance;

        /**
         * The text color of the helper text.
         */
        public static final int TextInputLayout_helperTextTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextTextColor;

        /**
         * Whether the TextInputLayout's hint should be animated or not.
         */
        public static final int TextInputLayout_hintAnimationEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintAnimationEnabled;

        /**
         * Whether the hint is enabled or not
         */
        public static final int TextInputLayout_hintEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintEnabled;

        /**
         * The text appearance for the hint.
         */
        public static final int TextInputLayout_hintTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintTextAppearance;

        /**
         * The text color of the hint.
         */
        public static final int TextInputLayout_hintTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintTextColor;

        /**
         * Content description of the password visibility toggle
         */
        public static final int TextInputLayout_passwordToggleContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleContentDescription;

        /**
         * An icon to toggle the password visibility
         */
        public static final int TextInputLayout_passwordToggleDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleDrawable;

        /**
         * Whether the password visibility toggle is enabled
         */
        public static final int TextInputLayout_passwordToggleEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleEnabled;

        /**
         * Tint for the password visibility toggle
         */
        public static final int TextInputLayout_passwordToggleTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleTint;

        /**
         * Tint mode for the password visibility toggle
         */
        public static final int TextInputLayout_passwordToggleTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleTintMode;

        /**
         * Placeholder text
         */
        public static final int TextInputLayout_placeholderText = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderText;

        /**
         * The text appearance for the placeholder text.
         */
        public static final int TextInputLayout_placeholderTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderTextAppearance;

        /**
         * The text color of the placeholder text.
         */
        public static final int TextInputLayout_placeholderTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderTextColor;

        /**
         * 前缀文字
         */
        public static final int TextInputLayout_prefixText = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixText;

        /**
         * The text appearance for the prefix.
         */
        public static final int TextInputLayout_prefixTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixTextAppearance;

        /**
         * The text color of the prefix.
         */
        public static final int TextInputLayout_prefixTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixTextColor;

        /**
         * Shape appearance of the background
         */
        public static final int TextInputLayout_shapeAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_shapeAppearance;

        /**
         * Shape appearance overlay applied on top of {@code shapeAppearance}.
         */
        public static final int TextInputLayout_shapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.TextInputLayout_shapeAppearanceOverlay;

        /**
         * Whether the start icon is checkable
         */
        public static final int TextInputLayout_startIconCheckable = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconCheckable;

        /**
         * Content description of the start icon
         */
        public static final int TextInputLayout_startIconContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconContentDescription;

        /**
         * Icon to be used in the start icon view.
         */
        public static final int TextInputLayout_startIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconDrawable;

        /**
         * Tint for the start icon
         */
        public static final int TextInputLayout_startIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconTint;

        /**
         * Tint mode for the start icon
         */
        public static final int TextInputLayout_startIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconTintMode;

        /**
         * Suffix text
         */
        public static final int TextInputLayout_suffixText = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixText;

        /**
         * The text appearance for the suffix.
         */
        public static final int TextInputLayout_suffixTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixTextAppearance;

        /**
         * The text color of the suffix.
         */
        public static final int TextInputLayout_suffixTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixTextColor;


        /**
         * Theme enforcement attributes
         *
         * <ul>
         * <li>{@link #ThemeEnforcement_android_textAppearance}</li>
         * <li>{@link #ThemeEnforcement_enforceMaterialTheme}</li>
         * <li>{@link #ThemeEnforcement_enforceTextAppearance}</li>
         * </ul>
         */
        public static final int[] ThemeEnforcement = com.tencent.tvkplayer.R.styleable.ThemeEnforcement;
        /**
         * 文字风格，对应android:textAppearance
         */
        public static final int ThemeEnforcement_android_textAppearance = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_android_textAppearance;

        /**
         * 是否强制使用MaterialTheme
         */
        public static final int ThemeEnforcement_enforceMaterialTheme = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_enforceMaterialTheme;

        /**
         * 是否强制设置文字风格
         */
        public static final int ThemeEnforcement_enforceTextAppearance = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_enforceTextAppearance;

        /**
         * Toolbar风格包含下列属性：
         *
         * <ul>
         * <li>{@link #Toolbar_android_gravity}</li>
         * <li>{@link #Toolbar_android_minHeight}</li>
         * <li>{@link #Toolbar_buttonGravity}</li>
         * <li>{@link #Toolbar_collapseContentDescription}</li>
         * <li>{@link #Toolbar_collapseIcon}</li>
         * <li>{@link #Toolbar_contentInsetEnd}</li>
         * <li>{@link #Toolbar_contentInsetEndWithActions}</li>
         * <li>{@link #Toolbar_contentInsetLeft}</li>
         * <li>{@link #Toolbar_contentInsetRight}</li>
         * <li>{@link #Toolbar_contentInsetStart}</li>
         * <li>{@link #Toolbar_contentInsetStartWithNavigation}</li>
         * <li>{@link #Toolbar_logo}</li>
         * <li>{@link #Toolbar_logoDescription}</li>
         * <li>{@link #Toolbar_maxButtonHeight}</li>
         * <li>{@link #Toolbar_menu}</li>
         * <li>{@link #Toolbar_navigationContentDescription}</li>
         * <li>{@link #Toolbar_navigationIcon}</li>
         * <li>{@link #Toolbar_popupTheme}</li>
         * <li>{@link #Toolbar_subtitle}</li>
         * <li>{@link #Toolbar_subtitleTextAppearance}</li>
         * <li>{@link #Toolbar_subtitleTextColor}</li>
         * <li>{@link #Toolbar_title}</li>
         * <li>{@link #Toolbar_titleMargin}</li>
         * <li>{@link #Toolbar_titleMarginBottom}</li>
         * <li>{@link #Toolbar_titleMarginEnd}</li>
         * <li>{@link #Toolbar_titleMarginStart}</li>
         * <li>{@link #Toolbar_titleMarginTop}</li>
         * <li>{@link #Toolbar_titleMargins}</li>
         * <li>{@link #Toolbar_titleTextAppearance}</li>
         * <li>{@link #Toolbar_titleTextColor}</li>
         * </ul>
         */
        public static final int[] Toolbar = com.tencent.tvkplayer.R.styleable.Toolbar;
        /**
         * Toolbar内子视图的布局方式
         */
        public static final int Toolbar_android_gravity = com.tencent.tvkplayer.R.styleable.Toolbar_android_gravity;
        /**
         * Toolbar的最小允许高度
         */
        public static final int Toolbar_android_minHeight = com.tencent.tvkplayer.R.styleable.Toolbar_android_minHeight;
        /**
         * Toolbar中按钮的布局方式
         */
        public static final int Toolbar_buttonGravity = com.tencent.tvkplayer.R.styleable.Toolbar_buttonGravity;
        /**
         * collapse按钮的描述
         */
        public static final int Toolbar_collapseContentDescription = com.tencent.tvkplayer.R.styleable.Toolbar_collapseContentDescription;
        /**
         * collapse按钮对应图标引用
         */
        public static final int Toolbar_collapseIcon = com.tencent.tvkplayer.R.styleable.Toolbar_collapseIcon;
        /**
         * 末端内容间隔值
         */
        public static final int Toolbar_contentInsetEnd = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetEnd;
        /**
         * Toolbar中有action菜单时末端的内容间隔值
         */
        public static final int Toolbar_contentInsetEndWithActions = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetEndWithActions;
        /**
         * 左内容间隔值
         */
        public static final int Toolbar_contentInsetLeft = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetLeft;
        /**
         * 右内容间隔值
         */
        public static final int Toolbar_contentInsetRight = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetRight;
        /**
         * 开始内容间隔值
         */
        public static final int Toolbar_contentInsetStart = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetStart;
        /**
         * Toolbar中有navigation时开始的内容间隔值
         */
        public static final int Toolbar_contentInsetStartWithNavigation = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetStartWithNavigation;
        /**
         * Logo图标引用
         */
        public static final int Toolbar_logo = com.tencent.tvkplayer.R.styleable.Toolbar_logo;
        /**
         * logo描述
         */
        public static final int Toolbar_logoDescription = com.tencent.tvkplayer.R.styleable.Toolbar_logoDescription;
        /**
         * 按钮的最大允许高度
         */
        public static final int Toolbar_maxButtonHeight = com.tencent.tvkplayer.R.styleable.Toolbar_maxButtonHeight;
        /**
         * Menu引用
         */
        public static final int Toolbar_menu = com.tencent.tvkplayer.R.styleable.Toolbar_menu;
        /**
         * navigation按钮的描述
         */
        public static final int Toolbar_navigationContentDescription = com.tencent.tvkplayer.R.styleable.Toolbar_navigationContentDescription;
        /**
         * navigation图标引用
         */
        public static final int Toolbar_navigationIcon = com.tencent.tvkplayer.R.styleable.Toolbar_navigationIcon;
        /**
         * popup的风格
         */
        public static final int Toolbar_popupTheme = com.tencent.tvkplayer.R.styleable.Toolbar_popupTheme;
        /**
         * 子标题
         */
        public static final int Toolbar_subtitle = com.tencent.tvkplayer.R.styleable.Toolbar_subtitle;
        /**
         * 子标题风格
         */
        public static final int Toolbar_subtitleTextAppearance = com.tencent.tvkplayer.R.styleable.Toolbar_subtitleTextAppearance;
        /**
         * 子标题文字颜色
         */
        public static final int Toolbar_subtitleTextColor = com.tencent.tvkplayer.R.styleable.Toolbar_subtitleTextColor;
        /**
         * 标题
         */
        public static final int Toolbar_title = com.tencent.tvkplayer.R.styleable.Toolbar_title;
        /**
         * 标题默认间距
         */
        public static final int Toolbar_titleMargin = com.tencent.tvkplayer.R.styleable.Toolbar_titleMargin;
        /**
         * 标题距离底部间距
         */
        public static final int Toolbar_titleMarginBottom = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginBottom;
        /**
         * 标题距离末端的间距
         */
        public static final int Toolbar_titleMarginEnd = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginEnd;
        /**
         * 标题距离开始的间距
         */
        public static final int Toolbar_titleMarginStart = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginStart;
        /**
         * 标题距离顶部间距
         */
        public static final int Toolbar_titleMarginTop = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginTop;
        /**
         * 标题四周间距
         */
        public static final int Toolbar_titleMargins = com.tencent.tvkplayer.R.styleable.Toolbar_titleMargins;
        /**
         * 标题风格
         */
        public static final int Toolbar_titleTextAppearance = com.tencent.tvkplayer.R.styleable.Toolbar_titleTextAppearance;
        /**
         * 标题文字颜色
         */
        public static final int Toolbar_titleTextColor = com.tencent.tvkplayer.R.styleable.Toolbar_titleTextColor;
        /**
         * Tooltip风格包含下列属性：
         *
         * <ul>
         * <li>{@link #Tooltip_android_layout_margin}</li>
         * <li>{@link #Tooltip_android_minHeight}</li>
         * <li>{@link #Tooltip_android_minWidth}</li>
         * <li>{@link #Tooltip_android_padding}</li>
         * <li>{@link #Tooltip_android_text}</li>
         * <li>{@link #Tooltip_android_textAppearance}</li>
         * <li>{@link #Tooltip_backgroundTint}</li>
         * </ul>
         */
        public static final int[] Tooltip = com.tencent.tvkplayer.R.styleable.Tooltip;
        /**
         * Tooltip布局边距
         */
        public static final int Tooltip_android_layout_margin = com.tencent.tvkplayer.R.styleable.Tooltip_android_layout_margin;
        /**
         * Tooltip允许的最小高度
         */
        public static final int Tooltip_android_minHeight = com.tencent.tvkplayer.R.styleable.Tooltip_android_minHeight;
        /**
         * Tooltip允许的最小宽度
         */
        public static final int Tooltip_android_minWidth = com.tencent.tvkplayer.R.styleable.Tooltip_android_minWidth;
        /**
         * Tooltip内边距
         */
        public static final int Tooltip_android_padding = com.tencent.tvkplayer.R.styleable.Tooltip_android_padding;
        /**
         * Tooltip文字
         */
        public static final int Tooltip_android_text = com.tencent.tvkplayer.R.styleable.Tooltip_android_text;
        /**
         * Tooltip文字风格
         */
        public static final int Tooltip_android_textAppearance = com.tencent.tvkplayer.R.styleable.Tooltip_android_textAppearance;
        /**
         * Tooltip背景着色
         */
        public static final int Tooltip_backgroundTint = com.tencent.tvkplayer.R.styleable.Tooltip_backgroundTint;
        /**
         * Transform风格包含下列属性：
         *
         * <ul>
         * <li>{@link #Transform_android_elevation}</li>
         * <li>{@link #Transform_android_rotation}</li>
         * <li>{@link #Transform_android_rotationX}</li>
         * <li>{@link #Transform_android_rotationY}</li>
         * <li>{@link #Transform_android_scaleX}</li>
         * <li>{@link #Transform_android_scaleY}</li>
         * <li>{@link #Transform_android_transformPivotX}</li>
         * <li>{@link #Transform_android_transformPivotY}</li>
         * <li>{@link #Transform_android_translationX}</li>
         * <li>{@link #Transform_android_translationY}</li>
         * <li>{@link #Transform_android_translationZ}</li>
         * </ul>
         */
        public static final int[] Transform = com.tencent.tvkplayer.R.styleable.Transform;
        /**
         * Z轴层级
         */
        public static final int Transform_android_elevation = com.tencent.tvkplayer.R.styleable.Transform_android_elevation;
        /**
         * 旋转角度
         */
        public static final int Transform_android_rotation = com.tencent.tvkplayer.R.styleable.Transform_android_rotation;
        /**
         * 绕X轴旋转角度
         */
        public static final int Transform_android_rotationX = com.tencent.tvkplayer.R.styleable.Transform_android_rotationX;
        /**
         * 绕Y轴旋转角度
         */
        public static final int Transform_android_rotationY = com.tencent.tvkplayer.R.styleable.Transform_android_rotationY;
        /**
         * X方向缩放
         */
        public static final int Transform_android_scaleX = com.tencent.tvkplayer.R.styleable.Transform_android_scaleX;
        /**
         * Y方向缩放
         */
        public static final int Transform_android_scaleY = com.tencent.tvkplayer.R.styleable.Transform_android_scaleY;
        /**
         * 变换中心X坐标
         */
        public static final int Transform_android_transformPivotX = com.tencent.tvkplayer.R.styleable.Transform_android_transformPivotX;
        /**
         * 变换中心Y坐标
         */
        public static final int Transform_android_transformPivotY = com.tencent.tvkplayer.R.styleable.Transform_android_transformPivotY;
        /**
         * X坐标平移
         */
        public static final int Transform_android_translationX = com.tencent.tvkplayer.R.styleable.Transform_android_translationX;
        /**
         * Y坐标平移
         */
        public static final int Transform_android_translationY = com.tencent.tvkplayer.R.styleable.Transform_android_translationY;
        /**
         * Z坐标平移
         */
        public static final int Transform_android_translationZ = com.tencent.tvkplayer.R.styleable.Transform_android_translationZ;
        /**
         * 转场类型
         *
         * <ul>
         * <li>{@link #Transition_android_id}</li>
         * <li>{@link #Transition_autoTransition}</li>
         * <li>{@link #Transition_constraintSetEnd}</li>
         * <li>{@link #Transition_constraintSetStart}</li>
         * <li>{@link #Transition_duration}</li>
         * <li>{@link #Transition_layoutDuringTransition}</li>
         * <li>{@link #Transition_motionInterpolator}</li>
         * <li>{@link #Transition_pathMotionArc}</li>
         * <li>{@link #Transition_staggered}</li>
         * <li>{@link #Transition_transitionDisable}</li>
         * <li>{@link #Transition_transitionFlags}</li>
         * </ul>
         */
        public static final int[] Transition = com.tencent.tvkplayer.R.styleable.Transition;
        /**
         * 转场ID
         */
        public static final int Transition_android_id = com.tencent.tvkplayer.R.styleable.Transition_android_id;
        /**
         * 是否自动切换
         */
        public static final int Transition_autoTransition = com.tencent.tvkplayer.R.styleable.Transition_autoTransition;
        /**
         * 结束时的约束设置
         */
        public static final int Transition_constraintSetEnd = com.tencent.tvkplayer.R.styleable.Transition_constraintSetEnd;
        /**
         * 开始时的约束设置
         */
        public static final int Transition_constraintSetStart = com.tencent.tvkplayer.R.styleable.Transition_constraintSetStart;
        /**
         * 持续时间
         */
        public static final int Transition_duration = com.tencent.tvkplayer.R.styleable.Transition_duration;
        /**
         * 转场期间的布局方式
         */
        public static final int Transition_layoutDuringTransition = com.tencent.tvkplayer.R.styleable.Transition_layoutDuringTransition;
        /**
         * 动画插值器
         */
        public static final int Transition_motionInterpolator = com.tencent.tvkplayer.R.styleable.Transition_motionInterpolator;
        /**
         * 运动路径的弧线
         */
        public static final int Transition_pathMotionArc = com.tencent.tvkplayer.R.styleable.Transition_pathMotionArc;
        /**
         * 子视图的交错延迟
         */
        public static final int Transition_staggered = com.tencent.tvkplayer.R.styleable.Transition_staggered;
        /**
         * 是否禁用过渡
         */
        public static final int Transition_transitionDisable = com.tencent.tvkplayer.R.styleable.Transition_transitionDisable;
        /**
         * 转场标志
         */
        public static final int Transition_transitionFlags = com.tencent.tvkplayer.R.styleable.Transition_transitionFlags;
        /**
         * Variant风格包含下列属性：
         *
         * <ul>
         * <li>{@link #Variant_constraints}</li>
         * <li>{@link #Variant_region_heightLessThan}</li>
         * <li>{@link #Variant_region_heightMoreThan}</li>
         * <li>{@link #Variant_region_widthLessThan}</li>
         * <li>{@link #Variant_region_widthMoreThan}</li>
         * </ul>
         */
        public static final int[] Variant = com.tencent.tvkplayer.R.styleable.Variant;
        /**
         * 约束
         */
        public static final int Variant_constraints = com.tencent.tvkplayer.R.styleable.Variant_constraints;
        /**
         * 区域高度小于该值时生效
         */
        public static final int Variant_region_heightLessThan = com.tencent.tvkplayer.R.styleable.Variant_region_heightLessThan;
        /**
         * 区域高度大于该值时生效
         */
        public static final int Variant_region_heightMoreThan = com.tencent.tvkplayer.R.styleable.Variant_region_heightMoreThan;
        /**
         * 区域宽度小于该值时生效
         */
        public static final int Variant_region_widthLessThan = com.tencent.tvkplayer.R.styleable.Variant_region_widthLessThan;
        /**
         * 区域宽度大于该值时生效
         */
        public static final int Variant_region_widthMoreThan = com.tencent.tvkplayer.R.styleable.Variant_region_widthMoreThan;
        /**
         * View风格包含下列属性：
         *
         * <ul>
         * <li>{@link #View_android_focusable}</li>
         * <li>{@link #View_android_theme}</li>
         * <li>{@link #View_paddingEnd}</li>
         * <li>{@link #View_paddingStart}</li>
         * <li>{@link #View_theme}</li>
         * </ul>
         */
        public static final int[] View = com.tencent.tvkplayer.R.styleable.View;
        /**
         * 是否能获取焦点
         */
        public static final int View_android_focusable = com.tencent.tvkplayer.R.styleable.View_android_focusable;
        /**
         * 视图theme，对应android:theme
         */
        public static final int View_android_theme = com.tencent.tvkplayer.R.styleable.View_android_theme;
        /**
         * 末端内边距
         */
        public static final int View_paddingEnd = com.tencent.tvkplayer.R.styleable.View_paddingEnd;
        /**
         * 开始内边距
         */
        public static final int View_paddingStart = com.tencent.tvkplayer.R.styleable.View_paddingStart;
        /**
         * 视图theme
         */
        public static final int View_theme = com.tencent.tvkplayer.R.styleable.View_theme;
        /**
         * 视图背景辅助
         *
         * <p>包含下列属性
         *
         * <ul>
         * <li>{@link #ViewBackgroundHelper_android_background}</li>
         * <li>{@link #ViewBackgroundHelper_backgroundTint}</li>
         * <li>{@link #ViewBackgroundHelper_backgroundTintMode}</li>
         * </ul>
         */
        public static final int[] ViewBackgroundHelper = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper;
        /**
         * 背景
         */
        public static final int ViewBackgroundHelper_android_background = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_android_background;
        /**
         * 背景着色
         */
        public static final int ViewBackgroundHelper_backgroundTint = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_backgroundTint;
        /**
         * 背景着色模式
         */
        public static final int ViewBackgroundHelper_backgroundTintMode = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_backgroundTintMode;
        /**
         * ViewPager2属性
         */
        public static final int[] ViewPager2 = com.tencent.tvkplayer.R.styleable.ViewPager2;
        /**
         * ViewPager2方向
         */
        public static final int ViewPager2_android_orientation = com.tencent.tvkplayer.R.styleable.ViewPager2_android_orientation;
        /**
         * ViewStubCompat的属性
         */
        public static final int[] ViewStubCompat = com.tencent.tvkplayer.R.styleable.ViewStubCompat;
        /**
         * ViewStubCompat ID
         */
        public static final int ViewStubCompat_android_id = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_id;
        /**
         * inflate后生成视图的ID
         */
        public static final int ViewStubCompat_android_inflatedId = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_inflatedId;
        /**
         * 要inflate的布局
         */
        public static final int ViewStubCompat_android_layout = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_layout;
    }

  /**
   * 界面样式
   */
  public static final class style
  {
    /**
     * 主题
     */
    public static final int AndroidThemeColorAccentYellow = com.tencent.tvkplayer.R.style.AndroidThemeColorAccentYellow;
    /**
     * alertDialog风格
     */
    public static final int AlertDialog_AppCompat = com.tencent.tvkplayer.R.style.AlertDialog_AppCompat;
    /**
     * 浅色alertDialog风格
     */
    public static final int AlertDialog_AppCompat_Light = com.tencent.tvkplayer.R.style.AlertDialog_AppCompat_Light;

        public static final int Base_Theme_MaterialComponents = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents;
        public static final int Base_Theme_MaterialComponents_Bridge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Bridge;
        public static final int Base_Theme_MaterialComponents_CompactMenu = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_CompactMenu;
        public static final int Base_Theme_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Dialog;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_DialogWhenLarge;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Dialog_Alert;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Dialog_Bridge;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Dialog_FixedSize;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Dialog_MinWidth;
        public static final int Base_Theme_MaterialComponents_Light = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Bridge;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_DarkActionBar;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Dialog;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_DialogWhenLarge;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Dialog_Alert;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Dialog_Bridge;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Dialog_FixedSize;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = com.tencent.tvkplayer.R.style.Base_Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_MaterialComponents_Dialog;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog;
        public static final int Base_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat;
        public static final int Base_Theme_AppCompat_CompactMenu = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_CompactMenu;
        public static final int Base_Theme_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Dialog;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int Base_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int Base_Theme_AppCompat_Light_Dialog = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_Dialog;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.tencent.tvkplayer.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = com.tencent.tvkplayer.R.style.Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = com.tencent.tvkplayer.R.style.Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog;
        public static final int Base_V14_Theme_MaterialComponents = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Bridge;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Dialog;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Dialog_Bridge;
        public static final int Base_V14_Theme_MaterialComponents_Light = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Light;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Light_Bridge;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Light_Dialog;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = com.tencent.tvkplayer.R.style.Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_V21_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = com.tencent.tvkplayer.R.style.Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog;
        public static final int Base_V21_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V21_Theme_AppCompat;
        public static final int Base_V21_Theme_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_V21_Theme_AppCompat_Dialog;
        public static final int Animation_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Animation_AppCompat_Dialog;
        public static final int Animation_AppCompat_DropDownUp = com.tencent.tvkplayer.R.style.Animation_AppCompat_DropDownUp;
        public static final int Animation_AppCompat_Tooltip = com.tencent.tvkplayer.R.style.Animation_AppCompat_Tooltip;
        public static final int Animation_Design_BottomSheetDialog = com.tencent.tvkplayer.R.style.Animation_Design_BottomSheetDialog;
        public static final int Animation_MaterialComponents_BottomSheetDialog = com.tencent.tvkplayer.R.style.Animation_MaterialComponents_BottomSheetDialog;
        public static final int Base_AlertDialog_AppCompat = com.tencent.tvkplayer.R.style.Base_AlertDialog_AppCompat;
        public static final int Base_AlertDialog_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_AlertDialog_AppCompat_Light;
        public static final int Base_Animation_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_Animation_AppCompat_Dialog;
        public static final int Base_Animation_AppCompat_DropDownUp = com.tencent.tvkplayer.R.style.Base_Animation_AppCompat_DropDownUp;
        public static final int Base_Animation_AppCompat_Tooltip = com.tencent.tvkplayer.R.style.Base_Animation_AppCompat_Tooltip;
        public static final int Base_CardView = com.tencent.tvkplayer.R.style.Base_CardView;
        public static final int Base_DialogWindowTitleBackground_AppCompat = com.tencent.tvkplayer.R.style.Base_DialogWindowTitleBackground_AppCompat;
        public static final int Base_DialogWindowTitle_AppCompat = com.tencent.tvkplayer.R.style.Base_DialogWindowTitle_AppCompat;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = com.tencent.tvkplayer.R.style.Base_MaterialAlertDialog_MaterialComponents_Title_Icon;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = com.tencent.tvkplayer.R.style.Base_MaterialAlertDialog_MaterialComponents_Title_Panel;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = com.tencent.tvkplayer.R.style.Base_MaterialAlertDialog_MaterialComponents_Title_Text;
        public static final int Base_TextAppearance_AppCompat = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat;
        public static final int Base_TextAppearance_AppCompat_Body1 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Body1;
        public static final int Base_TextAppearance_AppCompat_Body2 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Body2;
        public static final int Base_TextAppearance_AppCompat_Button = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Button;
        public static final int Base_TextAppearance_AppCompat_Caption = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Caption;
        public static final int Base_TextAppearance_AppCompat_Display1 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Display1;
        public static final int Base_TextAppearance_AppCompat_Display2 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Display2;
        public static final int Base_TextAppearance_AppCompat_Display3 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Display3;
        public static final int Base_TextAppearance_AppCompat_Display4 = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Display4;
        public static final int Base_TextAppearance_AppCompat_Headline = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Headline;
        public static final int Base_TextAppearance_AppCompat_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Inverse;
        public static final int Base_TextAppearance_AppCompat_Large = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Large;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Medium = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Medium;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
        public static final int Base_TextAppearance_AppCompat_Menu = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Menu;
        public static final int Base_TextAppearance_AppCompat_SearchResult = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_SearchResult;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
        public static final int Base_TextAppearance_AppCompat_Small = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Small;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
        public static final int Base_TextAppearance_AppCompat_Subhead = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Subhead;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
        public static final int Base_TextAppearance_AppCompat_Title = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Title;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Tooltip = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Tooltip;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_Button;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.tencent.tvkplayer.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int Base_TextAppearance_MaterialComponents_Badge = com.tencent.tvkplayer.R.style.Base_TextAppearance_MaterialComponents_Badge;
        public static final int Base_TextAppearance_MaterialComponents_Button = com.tencent.tvkplayer.R.style.Base_TextAppearance_MaterialComponents_Button;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = com.tencent.tvkplayer.R.style.Base_TextAppearance_MaterialComponents_Headline6;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = com.tencent.tvkplayer.R.style.Base_TextAppearance_MaterialComponents_Subtitle2;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.tencent.tvkplayer.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.tencent.tvkplayer.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.tencent.tvkplayer.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int Base_ThemeOverlay_AppCompat = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dark = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_Dark;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int Base_ThemeOverlay_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_ThemeOverlay_AppCompat_Light;


        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_Colored_Compact;

        public static final int Widget_MaterialComponents_NavigationRailView_Compact = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_Compact;

        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_PrimarySurface;

        public static final int Widget_MaterialComponents_NavigationView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationView;

        public static final int Widget_MaterialComponents_PopupMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_ContextMenu;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_ListPopupWindow;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_Overflow;

        public static final int Widget_MaterialComponents_ProgressIndicator = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_ProgressIndicator;

        public static final int Widget_MaterialComponents_ShapeableImageView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_ShapeableImageView;

        public static final int Widget_MaterialComponents_Slider = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Slider;

        public static final int Widget_MaterialComponents_Snackbar = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar_FullWidth;

        public static final int Widget_MaterialComponents_Snackbar_TextView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar_TextView;

        public static final int Widget_MaterialComponents_TabLayout = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout;

        public static final int Widget_MaterialComponents_TabLayout_Colored = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout_Colored;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout_PrimarySurface;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextView;

        public static final int Widget_MaterialComponents_TimePicker = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker;

        public static final int Widget_MaterialComponents_TimePicker_Button = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Button;

        public static final int Widget_MaterialComponents_TimePicker_Clock = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Clock;

        public static final int Widget_MaterialComponents_TimePicker_Display = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Display;

        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Display_TextInputEditText;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_ImageButton;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance;

        public static final int Widget_MaterialComponents_Toolbar = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar;

        public static final int Widget_MaterialComponents_Toolbar_Primary = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_Primary;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_PrimarySurface;

        public static final int Widget_MaterialComponents_Toolbar_Surface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_Surface;

        public static final int Widget_MaterialComponents_Tooltip = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Tooltip;

        public static final int Widget_Support_CoordinatorLayout = com.tencent.tvkplayer.R.style.Widget_Support_CoordinatorLayout;
  }

    public static final class string {

        public static final int abc_action_bar_home_description = com.tencent.tvkplayer.R.string.abc_action_bar_home_description;

        public static final int abc_action_bar_up_description = com.tencent.tvkplayer.R.string.abc_action_bar_up_description;

        public static final int abc_action_menu_overflow_description = com.tencent.tvkplayer.R.string.abc_action_menu_overflow_description;

        public static final int abc_action_mode_done = com.tencent.tvkplayer.R.string.abc_action_mode_done;

        public static final int abc_activity_chooser_view_see_all = com.tencent.tvkplayer.R.string.abc_activity_chooser_view_see_all;

        public static final int abc_activitychooserview_choose_application = com.tencent.tvkplayer.R.string.abc_activitychooserview_choose_application;

        public static final int abc_capital_off = com.tencent.tvkplayer.R.string.abc_capital_off;

        public static final int abc_capital_on = com.tencent.tvkplayer.R.string.abc_capital_on;

        public static final int abc_menu_alt_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_alt_shortcut_label;

        public static final int abc_menu_ctrl_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_ctrl_shortcut_label;

        public static final int abc_menu_delete_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_delete_shortcut_label;

        public static final int abc_menu_enter_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_enter_shortcut_label;

        public static final int abc_menu_function_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_function_shortcut_label;

        public static final int abc_menu_meta_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_meta_shortcut_label;

        public static final int abc_menu_shift_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_shift_shortcut_label;

        public static final int abc_menu_space_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_space_shortcut_label;

        public static final int abc_menu_sym_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_sym_shortcut_label;

        public static final int abc_prepend_shortcut_label = com.tencent.tvkplayer.R.string.abc_prepend_shortcut_label;

        public static final int abc_search_hint = com.tencent.tvkplayer.R.string.abc_search_hint;

        public static final int abc_searchview_description_clear = com.tencent.tvkplayer.R.string.abc_searchview_description_clear;

        public static final int abc_searchview_description_query = com.tencent.tvkplayer.R.string.abc_searchview_description_query;

        public static final int abc_searchview_description_search = com.tencent.tvkplayer.R.string.abc_searchview_description_search;

        public static final int abc_searchview_description_submit = com.tencent.tvkplayer.R.string.abc_searchview_description_submit;

        public static final int abc_searchview_description_voice = com.tencent.tvkplayer.R.string.abc_searchview_description_voice;

        public static final int abc_shareactionprovider_share_with = com.tencent.tvkplayer.R.string.abc_shareactionprovider_share_with;

        public static final int abc_shareactionprovider_share_with_application = com.tencent.tvkplayer.R.string.abc_shareactionprovider_share_with_application;

        public static final int abc_toolbar_collapse_description = com.tencent.tvkplayer.R.string.abc_toolbar_collapse_description;

        public static final int app_name = com.tencent.tvkplayer.R.string.app_name;

        public static final int appbar_scrolling_view_behavior = com.tencent.tvkplayer.R.string.appbar_scrolling_view_behavior;

        public static final int bottom_sheet_behavior = com.tencent.tvkplayer.R.string.bottom_sheet_behavior;

        public static final int bottomsheet_action_expand_halfway = com.tencent.tvkplayer.R.string.bottomsheet_action_expand_halfway;

        public static final int character_counter_content_description = com.tencent.tvkplayer.R.string.character_counter_content_description;

        public static final int character_counter_overflowed_content_description = com.tencent.tvkplayer.R.string.character_counter_overflowed_content_description;

        public static final int character_counter_pattern = com.tencent.tvkplayer.R.string.character_counter_pattern;

        public static final int chip_text = com.tencent.tvkplayer.R.string.chip_text;

        public static final int clear_text_end_icon_content_description = com.tencent.tvkplayer.R.string.clear_text_end_icon_content_description;

        public static final int error_icon_content_description = com.tencent.tvkplayer.R.string.error_icon_content_description;

        public static final int exposed_dropdown_menu_content_description = com.tencent.tvkplayer.R.string.exposed_dropdown_menu_content_description;

        public static final int fab_transformation_scrim_behavior = com.tencent.tvkplayer.R.string.fab_transformation_scrim_behavior;

        public static final int fab_transformation_sheet_behavior = com.tencent.tvkplayer.R.string.fab_transformation_sheet_behavior;

        public static final int hide_bottom_view_on_scroll_behavior = com.tencent.tvkplayer.R.string.hide_bottom_view_on_scroll_behavior;

        public static final int icon_content_description = com.tencent.tvkplayer.R.string.icon_content_description;

        public static final int item_view_role_description = com.tencent.tvkplayer.R.string.item_view_role_description;

        public static final int material_clock_display_divider = com.tencent.tvkplayer.R.string.material_clock_display_divider;

        public static final int material_clock_toggle_content_description = com.tencent.tvkplayer.R.string.material_clock_toggle_content_description;

        public static final int material_hour_selection = com.tencent.tvkplayer.R.string.material_hour_selection;

        public static final int material_hour_suffix = com.tencent.tvkplayer.R.string.material_hour_suffix;

        public static final int material_minute_selection = com.tencent.tvkplayer.R.string.material_minute_selection;

        public static final int material_minute_suffix = com.tencent.tvkplayer.R.string.material_minute_suffix;

        public static final int material_motion_easing_accelerated = com.tencent.tvkplayer.R.string.material_motion_easing_accelerated;

        public static final int material_motion_easing_decelerated = com.tencent.tvkplayer.R.string.material_motion_easing_decelerated;

        public static final int material_motion_easing_emphasized = com.tencent.tvkplayer.R.string.material_motion_easing_emphasized;

        public static final int material_motion_easing_linear = com.tencent.tvkplayer.R.string.material_motion_easing_linear;

        public static final int material_motion_easing_standard = com.tencent.tvkplayer.R.string.material_motion_easing_standard;

        public static final int material_slider_range_end = com.tencent.tvkplayer.R.string.material_slider_range_end;

        public static final int material_slider_range_start = com.tencent.tvkplayer.R.string.material_slider_range_start;

        public static final int material_timepicker_am = com.tencent.tvkplayer.R.string.material_timepicker_am;

        public static final int material_timepicker_clock_mode_description = com.tencent.tvkplayer.R.string.material_timepicker_clock_mode_description;

        public static final int material_timepicker_hour = com.tencent.tvkplayer.R.string.material_timepicker_hour;

        public static final int material_timepicker_minute = com.tencent.tvkplayer.R.string.material_timepicker_minute;

        public static final int material_timepicker_pm = com.tencent.tvkplayer.R.string.material_timepicker_pm;

        public static final int material_timepicker_select_time = com.tencent.tvkplayer.R.string.material_timepicker_select_time;

        public static final int material_timepicker_text_input_mode_description = com.tencent.tvkplayer.R.string.material_timepicker_text_input_mode_description;

        public static final int mtrl_badge_numberless_content_description = com.tencent.tvkplayer.R.string.mtrl_badge_numberless_content_description;

        public static final int mtrl_chip_close_icon_content_description = com.tencent.tvkplayer.R.string.mtrl_chip_close_icon_content_description;

        public static final int mtrl_exceed_max_badge_number_content_description = com.tencent.tvkplayer.R.string.mtrl_exceed_max_badge_number_content_description;

        public static final int mtrl_exceed_max_badge_number_suffix = com.tencent.tvkplayer.R.string.mtrl_exceed_max_badge_number_suffix;

        public static final int mtrl_picker_a11y_next_month = com.tencent.tvkplayer.R.string.mtrl_picker_a11y_next_month;

        public static final int mtrl_picker_a11y_prev_month = com.tencent.tvkplayer.R.string.mtrl_picker_a11y_prev_month;

        public static final int mtrl_picker_announce_current_selection = com.tencent.tvkplayer.R.string.mtrl_picker_announce_current_selection;

        public static final int mtrl_picker_cancel = com.tencent.tvkplayer.R.string.mtrl_picker_cancel;

        public static final int mtrl_picker_confirm = com.tencent.tvkplayer.R.string.mtrl_picker_confirm;

        public static final int mtrl_picker_date_header_selected = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_selected;

        public static final int mtrl_picker_date_header_title = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_title;

        public static final int mtrl_picker_date_header_unselected = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_unselected;

        public static final int mtrl_picker_day_of_week_column_header = com.tencent.tvkplayer.R.string.mtrl_picker_day_of_week_column_header;

        public static final int mtrl_picker_invalid_format = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format;

        public static final int mtrl_picker_invalid_format_example = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format_example;

        public static final int mtrl_picker_invalid_format_use = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format_use;

        public static final int mtrl_picker_invalid_range = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_range;

        public static final int mtrl_picker_navigate_to_year_description = com.tencent.tvkplayer.R.string.mtrl_picker_navigate_to_year_description;

        public static final int mtrl_picker_out_of_range = com.tencent.tvkplayer.R.string.mtrl_picker_out_of_range;

        public static final int mtrl_picker_range_header_only_end_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_only_end_selected;

        public static final int mtrl_picker_range_header_only_start_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_only_start_selected;

        public static final int mtrl_picker_range_header_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_selected;

        public static final int mtrl_picker_range_header_title = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_title;

        public static final int mtrl_picker_range_header_unselected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_unselected;

        public static final int mtrl_picker_save = com.tencent.tvkplayer.R.string.mtrl_picker_save;

        public static final int mtrl_picker_text_input_date_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_hint;

        public static final int mtrl_picker_text_input_date_range_end_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_range_end_hint;

        public static final int mtrl_picker_text_input_date_range_start_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_range_start_hint;

        public static final int mtrl_picker_text_input_day_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_day_abbr;

        public static final int mtrl_picker_text_input_month_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_month_abbr;

        public static final int mtrl_picker_text_input_year_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_year_abbr;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_calendar_input_mode;

        public static final int mtrl_picker_toggle_to_day_selection = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_day_selection;

        public static final int mtrl_picker_toggle_to_text_input_mode = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_text_input_mode;

        public static final int mtrl_picker_toggle_to_year_selection = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_year_selection;

        public static final int password_toggle_content_description = com.tencent.tvkplayer.R.string.password_toggle_content_description;

        public static final int path_password_eye = com.tencent.tvkplayer.R.string.path_password_eye;

        public static final int path_password_eye_mask_strike_through = com.tencent.tvkplayer.R.string.path_password_eye_mask_strike_through;

        public static final int path_password_eye_mask_visible = com.tencent.tvkplayer.R.string.path_password_eye_mask_visible;

        public static final int path_password_strike_through = com.tencent.tvkplayer.R.string.path_password_strike_through;

        public static final int search_menu_title = com.tencent.tvkplayer.R.string.search_menu_title;

        public static final int status_bar_notification_info_overflow = com.tencent.tvkplayer.R.string.status_bar_notification_info_overflow;
    }

    public static final class plurals {

        public static final int mtrl_badge_content_description = com.tencent.tvkplayer.R.plurals.mtrl_badge_content_description;
    }

	public static final class dimen {
		public static final int default_dimension = com.tencent.tvkplayer.R.dimen.default_dimension;
		public static final int disabled_alpha_material_dark = com.tencent.tvkplayer.R.dimen.disabled_alpha_material_dark;
		public static final int disabled_alpha_material_light = com.tencent.tvkplayer.R.dimen.disabled_alpha_material_light;
		public static final int fastscroll_default_thickness = com.tencent.tvkplayer.R.dimen.fastscroll_default_thickness;
		public static final int fastscroll_margin = com.tencent.tvkplayer.R.dimen.fastscroll_margin;
		public static final int fastscroll_minimum_range = com.tencent.tvkplayer.R.dimen.fastscroll_minimum_range;
		public static final int highlight_alpha_material_colored = com.tencent.tvkplayer.R.dimen.highlight_alpha_material_colored;
		public static final int highlight_alpha_material_dark = com.tencent.tvkplayer.R.dimen.highlight_alpha_material_dark;
		public static final int highlight_alpha_material_light = com.tencent.tvkplayer.R.dimen.highlight_alpha_material_light;
		public static final int hint_alpha_material_dark = com.tencent.tvkplayer.R.dimen.hint_alpha_material_dark;
		public static final int hint_alpha_material_light = com.tencent.tvkplayer.R.dimen.hint_alpha_material_light;
		public static final int hint_pressed_alpha_material_dark = com.tencent.tvkplayer.R.dimen.hint_pressed_alpha_material_dark;
		public static final int hint_pressed_alpha_material_light = com.tencent.tvkplayer.R.dimen.hint_pressed_alpha_material_light;
		public static final int compat_button_inset_horizontal_material = com.tencent.tvkplayer.R.dimen.compat_button_inset_horizontal_material;
		public static final int compat_button_inset_vertical_material = com.tencent.tvkplayer.R.dimen.compat_button_inset_vertical_material;
		public static final int compat_button_padding_horizontal_material = com.tencent.tvkplayer.R.dimen.compat_button_padding_horizontal_material;
		public static final int compat_button_padding_vertical_material = com.tencent.tvkplayer.R.dimen.compat_button_padding_vertical_material;
		public static final int compat_control_corner_material = com.tencent.tvkplayer.R.dimen.compat_control_corner_material;
		public static final int compat_notification_large_icon_max_height = com.tencent.tvkplayer.R.dimen.compat_notification_large_icon_max_height;
		public static final int compat_notification_large_icon_max_width = com.tencent.tvkplayer.R.dimen.compat_notification_large_icon_max_width;
		public static final int abc_button_inset_vertical_material = com.tencent.tvkplayer.R.dimen.abc_button_inset_vertical_material;
		public static final int abc_button_padding_horizontal_material = com.tencent.tvkplayer.R.dimen.abc_button_padding_horizontal_material;
		public static final int abc_button_padding_vertical_material = com.tencent.tvkplayer.R.dimen.abc_button_padding_vertical_material;
		public static final int abc_cascading_menus_min_smallest_width = com.tencent.tvkplayer.R.dimen.abc_cascading_menus_min_smallest_width;
		public static final int abc_config_prefDialogWidth = com.tencent.tvkplayer.R.dimen.abc_config_prefDialogWidth;
		public static final int abc_control_corner_material = com.tencent.tvkplayer.R.dimen.abc_control_corner_material;
		public static final int abc_control_inset_material = com.tencent.tvkplayer.R.dimen.abc_control_inset_material;
		public static final int abc_control_padding_material = com.tencent.tvkplayer.R.dimen.abc_control_padding_material;
		public static final int abc_dialog_corner_radius_material = com.tencent.tvkplayer.R.dimen.abc_dialog_corner_radius_material;
		public static final int abc_dialog_fixed_height_major = com.tencent.tvkplayer.R.dimen.abc_dialog_fixed_height_major;
		public static final int abc_dialog_fixed_height_minor = com.tencent.tvkplayer.R.dimen.abc_dialog_fixed_height_minor;
		public static final int abc_dialog_fixed_width_major = com.tencent.tvkplayer.R.dimen.abc_dialog_fixed_width_major;
		public static final int abc_dialog_fixed_width_minor = com.tencent.tvkplayer.R.dimen.abc_dialog_fixed_width_minor;
		public static final int abc_dialog_list_padding_bottom_no_buttons = com.tencent.tvkplayer.R.dimen.abc_dialog_list_padding_bottom_no_buttons;
		public static final int abc_dialog_list_padding_top_no_title = com.tencent.tvkplayer.R.dimen.abc_dialog_list_padding_top_no_title;
		public static final int abc_dialog_min_width_major = com.tencent.tvkplayer.R.dimen.abc_dialog_min_width_major;
		public static final int abc_dialog_min_width_minor = com.tencent.tvkplayer.R.dimen.abc_dialog_min_width_minor;
		public static final int abc_dialog_padding_material = com.tencent.tvkplayer.R.dimen.abc_dialog_padding_material;
		public static final int abc_dialog_padding_top_material = com.tencent.tvkplayer.R.dimen.abc_dialog_padding_top_material;
		public static final int abc_dialog_title_divider_material = com.tencent.tvkplayer.R.dimen.abc_dialog_title_divider_material;
		public static final int abc_disabled_alpha_material_dark = com.tencent.tvkplayer.R.dimen.abc_disabled_alpha_material_dark;
		public static final int abc_disabled_alpha_material_light = com.tencent.tvkplayer.R.dimen.abc_disabled_alpha_material_light;
		public static final int abc_dropdownitem_icon_width = com.tencent.tvkplayer.R.dimen.abc_dropdownitem_icon_width;
		public static final int abc_dropdownitem_text_padding_left = com.tencent.tvkplayer.R.dimen.abc_dropdownitem_text_padding_left;
		public static final int abc_dropdownitem_text_padding_right = com.tencent.tvkplayer.R.dimen.abc_dropdownitem_text_padding_right;
		public static final int abc_edit_text_inset_bottom_material = com.tencent.tvkplayer.R.dimen.abc_edit_text_inset_bottom_material;
		public static final int abc_edit_text_inset_horizontal_material = com.tencent.tvkplayer.R.dimen.abc_edit_text_inset_horizontal_material;
		public static final int abc_edit_text_inset_top_material = com.tencent.tvkplayer.R.dimen.abc_edit_text_inset_top_material;
		public static final int abc_floating_window_z = com.tencent.tvkplayer.R.dimen.abc_floating_window_z;
		public static final int abc_list_item_height_large_material = com.tencent.tvkplayer.R.dimen.abc_list_item_height_large_material;
		public static final int abc_list_item_height_material = com.tencent.tvkplayer.R.dimen.abc_list_item_height_material;
		public static final int abc_list_item_height_small_material = com.tencent.tvkplayer.R.dimen.abc_list_item_height_small_material;
		public static final int abc_list_item_padding_horizontal_material = com.tencent.tvkplayer.R.dimen.abc_list_item_padding_horizontal_material;
		public static final int abc_panel_menu_list_width = com.tencent.tvkplayer.R.dimen.abc_panel_menu_list_width;
		public static final int abc_progress_bar_height_material = com.tencent.tvkplayer.R.dimen.abc_progress_bar_height_material;
		public static final int abc_search_view_preferred_height = com.tencent.tvkplayer.R.dimen.abc_search_view_preferred_height;
		public static final int abc_search_view_preferred_width = com.tencent.tvkplayer.R.dimen.abc_search_view_preferred_width;
		public static final int abc_seekbar_track_background_height_material = com.tencent.tvkplayer.R.dimen.abc_seekbar_track_background_height_material;
		public static final int abc_seekbar_track_progress_height_material = com.tencent.tvkplayer.R.dimen.abc_seekbar_track_progress_height_material;
		public static final int abc_select_dialog_padding_start_material = com.tencent.tvkplayer.R.dimen.abc_select_dialog_padding_start_material;
		public static final int abc_star_big = com.tencent.tvkplayer.R.dimen.abc_star_big;
		public static final int abc_star_medium = com.tencent.tvkplayer.R.dimen.abc_star_medium;
		public static final int abc_star_small = com.tencent.tvkplayer.R.dimen.abc_star_small;
		public static final int abc_switch_padding = com.tencent.tvkplayer.R.dimen.abc_switch_padding;
		public static final int abc_text_size_body_1_material = com.tencent.tvkplayer.R.dimen.abc_text_size_body_1_material;
		public static final int abc_text_size_body_2_material = com.tencent.tvkplayer.R.dimen.abc_text_size_body_2_material;
		public static final int abc_text_size_button_material = com.tencent.tvkplayer.R.dimen.abc_text_size_button_material;
		public static final int abc_text_size_caption_material = com.tencent.tvkplayer.R.dimen.abc_text_size_caption_material;
		public static final int abc_text_size_display_1_material = com.tencent.tvkplayer.R.dimen.abc_text_size_display_1_material;
		public static final int abc_text_size_display_2_material = com.tencent.tvkplayer.R.dimen.abc_text_size_display_2_material;
		public static final int abc_text_size_display_3_material = com.tencent.tvkplayer.R.dimen.abc_text_size_display_3_material;
		public static final int abc_text_size_display_4_material = com.tencent.tvkplayer.R.dimen.abc_text_size_display_4_material;
		public static final int abc_text_size_headline_material = com.tencent.tvkplayer.R.dimen.abc_text_size_headline_material;
		public static final int abc_text_size_large_material = com.tencent.tvkplayer.R.dimen.abc_text_size_large_material;
		public static final int abc_text_size_medium_material = com.tencent.tvkplayer.R.dimen.abc_text_size_medium_material;
		public static final int abc_text_size_menu_header_material = com.tencent.tvkplayer.R.dimen.abc_text_size_menu_header_material;
		public static final int abc_text_size_menu_material = com.tencent.tvkplayer.R.dimen.abc_text_size_menu_material;
		public static final int abc_text_size_small_material = com.tencent.tvkplayer.R.dimen.abc_text_size_small_material;
		public static final int abc_text_size_subhead_material = com.tencent.tvkplayer.R.dimen.abc_text_size_subhead_material;
		public static final int abc_text_size_subtitle_material_toolbar = com.tencent.tvkplayer.R.dimen.abc_text_size_subtitle_material_toolbar;
		public static final int abc_text_size_title_material = com.tencent.tvkplayer.R.dimen.abc_text_size_title_material;
		public static final int abc_text_size_title_material_toolbar = com.tencent.tvkplayer.R.dimen.abc_text_size_title_material_toolbar;
		public static final int cardview_compat_inset_shadow = com.tencent.tvkplayer.R.dimen.cardview_compat_inset_shadow;
		public static final int cardview_default_elevation = com.tencent.tvkplayer.R.dimen.cardview_default_elevation;
		public static final int cardview_default_radius = com.tencent.tvkplayer.R.dimen.cardview_default_radius;
		public static final int design_bottom_navigation_active_item_max_width = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_active_item_max_width;
		public static final int design_bottom_navigation_active_item_min_width = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_active_item_min_width;
		public static final int design_bottom_navigation_active_text_size = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_active_text_size;
		public static final int design_bottom_navigation_elevation = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_elevation;
		public static final int design_bottom_navigation_height = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_height;
		public static final int design_bottom_navigation_icon_size = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_icon_size;
		public static final int design_bottom_navigation_item_max_width = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_item_max_width;
		public static final int design_bottom_navigation_item_min_width = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_item_min_width;
		public static final int design_bottom_navigation_label_padding = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_label_padding;
		public static final int design_bottom_navigation_margin = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_margin;
		public static final int design_bottom_navigation_shadow_height = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_shadow_height;
		public static final int design_bottom_navigation_text_size = com.tencent.tvkplayer.R.dimen.design_bottom_navigation_text_size;
		public static final int design_appbar_elevation = com.tencent.tvkplayer.R.dimen.design_appbar_elevation;
		public static final int design_bottom_sheet_elevation = com.tencent.tvkplayer.R.dimen.design_bottom_sheet_elevation;
		public static final int design_bottom_sheet_modal_elevation = com.tencent.tvkplayer.R.dimen.design_bottom_sheet_modal_elevation;
		public static final int design_bottom_sheet_peek_height_min = com.tencent.tvkplayer.R.dimen.design_bottom_sheet_peek_height_min;
		public static final int design_fab_border_width = com.tencent.tvkplayer.R.dimen.design_fab_border_width;
		public static final int design_fab_elevation = com.tencent.tvkplayer.R.dimen.design_fab_elevation;
		public static final int design_fab_image_size = com.tencent.tvkplayer.R.dimen.design_fab_image_size;
		public static final int design_fab_size_mini = com.tencent.tvkplayer.R.dimen.design_fab_size_mini;
		public static final int design_fab_size_normal = com.tencent.tvkplayer.R.dimen.design_fab_size_normal;
		public static final int design_fab_translation_z_hovered_focused = com.tencent.tvkplayer.R.dimen.design_fab_translation_z_hovered_focused;
		public static final int design_fab_translation_z_pressed = com.tencent.tvkplayer.R.dimen.design_fab_translation_z_pressed;
		public static final int design_navigation_elevation = com.tencent.tvkplayer.R.dimen.design_navigation_elevation;
		public static final int design_navigation_icon_padding = com.tencent.tvkplayer.R.dimen.design_navigation_icon_padding;
		public static final int design_navigation_icon_size = com.tencent.tvkplayer.R.dimen.design_navigation_icon_size;
		public static final int design_navigation_item_horizontal_padding = com.tencent.tvkplayer.R.dimen.design_navigation_item_horizontal_padding;
		public static final int design_navigation_item_icon_padding = com.tencent.tvkplayer.R.dimen.design_navigation_item_icon_padding;
		public static final int design_navigation_max_width = com.tencent.tvkplayer.R.dimen.design_navigation_max_width;
		public static final int design_navigation_padding_bottom = com.tencent.tvkplayer.R.dimen.design_navigation_padding_bottom;
		public static final int design_navigation_separator_vertical_padding = com.tencent.tvkplayer.R.dimen.design_navigation_separator_vertical_padding;
		public static final int design_snackbar_action_inline_max_width = com.tencent.tvkplayer.R.dimen.design_snackbar_action_inline_max_width;
		public static final int design_snackbar_action_text_color_alpha = com.tencent.tvkplayer.R.dimen.design_snackbar_action_text_color_alpha;
		public static final int design_snackbar_background_corner_radius = com.tencent.tvkplayer.R.dimen.design_snackbar_background_corner_radius;
		public static final int design_snackbar_elevation = com.tencent.tvkplayer.R.dimen.design_snackbar_elevation;
		public static final int design_snackbar_extra_spacing_horizontal = com.tencent.tvkplayer.R.dimen.design_snackbar_extra_spacing_horizontal;
		public static final int design_snackbar_max_width = com.tencent.tvkplayer.R.dimen.design_snackbar_max_width;
		public static final int design_snackbar_min_width = com.tencent.tvkplayer.R.dimen.design_snackbar_min_width;
		public static final int design_snackbar_padding_horizontal = com.tencent.tvkplayer.R.dimen.design_snackbar_padding_horizontal;
		public static final int design_snackbar_padding_vertical = com.tencent.tvkplayer.R.dimen.design_snackbar_padding_vertical;
		public static final int design_snackbar_padding_vertical_2lines = com.tencent.tvkplayer.R.dimen.design_snackbar_padding_vertical_2lines;
		public static final int design_snackbar_text_size = com.tencent.tvkplayer.R.dimen.design_snackbar_text_size;
		public static final int design_tab_max_width = com.tencent.tvkplayer.R.dimen.design_tab_max_width;
		public static final int design_tab_scrollable_min_width = com.tencent.tvkplayer.R.dimen.design_tab_scrollable_min_width;
		public static final int design_tab_text_size = com.tencent.tvkplayer.R.dimen.design_tab_text_size;
		public static final int design_tab_text_size_2line = com.tencent.tvkplayer.R.dimen.design_tab_text_size_2line;
		public static final int design_textinput_caption_translate_y = com.tencent.tvkplayer.R.dimen.design_textinput_caption_translate_y;
		public static final int material_bottom_sheet_max_width = com.tencent.tvkplayer.R.dimen.material_bottom_sheet_max_width;
		public static final int material_clock_display_padding = com.tencent.tvkplayer.R.dimen.material_clock_display_padding;
		public static final int material_clock_face_margin_top = com.tencent.tvkplayer.R.dimen.material_clock_face_margin_top;
		public static final int material_clock_hand_center_dot_radius = com.tencent.tvkplayer.R.dimen.material_clock_hand_center_dot_radius;
		public static final int material_clock_hand_padding = com.tencent.tvkplayer.R.dimen.material_clock_hand_padding;
		public static final int material_clock_hand_stroke_width = com.tencent.tvkplayer.R.dimen.material_clock_hand_stroke_width;
		public static final int material_clock_number_text_size = com.tencent.tvkplayer.R.dimen.material_clock_number_text_size;
		public static final int material_clock_period_toggle_height = com.tencent.tvkplayer.R.dimen.material_clock_period_toggle_height;
		public static final int material_clock_period_toggle_margin_left = com.tencent.tvkplayer.R.dimen.material_clock_period_toggle_margin_left;
		public static final int material_clock_period_toggle_width = com.tencent.tvkplayer.R.dimen.material_clock_period_toggle_width;
		public static final int material_clock_size = com.tencent.tvkplayer.R.dimen.material_clock_size;
		public static final int material_cursor_inset_bottom = com.tencent.tvkplayer.R.dimen.material_cursor_inset_bottom;
		public static final int material_cursor_inset_top = com.tencent.tvkplayer.R.dimen.material_cursor_inset_top;
		public static final int material_cursor_width = com.tencent.tvkplayer.R.dimen.material_cursor_width;
		public static final int material_emphasis_disabled = com.tencent.tvkplayer.R.dimen.material_emphasis_disabled;
		public static final int material_emphasis_high_type = com.tencent.tvkplayer.R.dimen.material_emphasis_high_type;
		public static final int material_emphasis_medium = com.tencent.tvkplayer.R.dimen.material_emphasis_medium;
		public static final int material_filled_edittext_font_1_3_padding_bottom = com.tencent.tvkplayer.R.dimen.material_filled_edittext_font_1_3_padding_bottom;
		public static final int material_filled_edittext_font_1_3_padding_top = com.tencent.tvkplayer.R.dimen.material_filled_edittext_font_1_3_padding_top;
		public static final int material_filled_edittext_font_2_0_padding_bottom = com.tencent.tvkplayer.R.dimen.material_filled_edittext_font_2_0_padding_bottom;
		public static final int material_filled_edittext_font_2_0_padding_top = com.tencent.tvkplayer.R.dimen.material_filled_edittext_font_2_0_padding_top;
		public static final int material_font_1_3_box_collapsed_padding_top = com.tencent.tvkplayer.R.dimen.material_font_1_3_box_collapsed_padding_top;
		public static final int material_font_2_0_box_collapsed_padding_top = com.tencent.tvkplayer.R.dimen.material_font_2_0_box_collapsed_padding_top;
		public static final int material_helper_text_default_padding_top = com.tencent.tvkplayer.R.dimen.material_helper_text_default_padding_top;
		public static final int material_helper_text_font_1_3_padding_horizontal = com.tencent.tvkplayer.R.dimen.material_helper_text_font_1_3_padding_horizontal;
		public static final int material_helper_text_font_1_3_padding_top = com.tencent.tvkplayer.R.dimen.material_helper_text_font_1_3_padding_top;
		public static final int material_input_text_to_prefix_suffix_padding = com.tencent.tvkplayer.R.dimen.material_input_text_to_prefix_suffix_padding;
		public static final int material_text_view_test_line_height = com.tencent.tvkplayer.R.dimen.material_text_view_test_line_height;
		public static final int material_text_view_test_line_height_override = com.tencent.tvkplayer.R.dimen.material_text_view_test_line_height_override;
		public static final int material_textinput_default_width = com.tencent.tvkplayer.R.dimen.material_textinput_default_width;
		public static final int material_textinput_max_width = com.tencent.tvkplayer.R.dimen.material_textinput_max_width;
		public static final int material_textinput_min_width = com.tencent.tvkplayer.R.dimen.material_textinput_min_width;
		public static final int material_time_picker_minimum_screen_height = com.tencent.tvkplayer.R.dimen.material_time_picker_minimum_screen_height;
		public static final int material_time_picker_minimum_screen_width = com.tencent.tvkplayer.R.dimen.material_time_picker_minimum_screen_width;
		public static final int material_timepicker_dialog_buttons_margin_top = com.tencent.tvkplayer.R.dimen.material_timepicker_dialog_buttons_margin_top;
		public static final int action_bar_size = com.tencent.tvkplayer.R.dimen.action_bar_size;
		public static final int clock_face_margin_start = com.tencent.tvkplayer.R.dimen.clock_face_margin_start;
		public static final int appcompat_dialog_background_inset = com.tencent.tvkplayer.R.dimen.appcompat_dialog_background_inset;
		public static final int item_touch_helper_max_drag_scroll_per_frame = com.tencent.tvkplayer.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
		public static final int item_touch_helper_swipe_escape_max_velocity = com.tencent.tvkplayer.R.dimen.item_touch_helper_swipe_escape_max_velocity;
		public static final int item_touch_helper_swipe_escape_velocity = com.tencent.tvkplayer.R.dimen.item_touch_helper_swipe_escape_velocity;
		public static final int mtrl_alert_dialog_background_inset_bottom = com.tencent.tvkplayer.R.dimen.mtrl_alert_dialog_background_inset_bottom;
		public static final int mtrl_alert_dialog_background_inset_end = com.tencent.tvkplayer.R.dimen.mtrl_alert_dialog_background_inset_end;
		public static final int mtrl_alert_dialog_background_inset_start = com.tencent.tvkplayer.R.dimen.mtrl_alert_dialog_background_inset_start;
		public static final int mtrl_alert_dialog_background_inset_top = com.tencent.tvkplayer.R.dimen.mtrl_alert_dialog_background_inset_top;

    public static final int mtrl_shape_corner_size_medium_component =
        com.tencent.tvkplayer.R.dimen.mtrl_shape_corner_size_medium_component;
    public static final int mtrl_shape_corner_size_small_component =
        com.tencent.tvkplayer.R.dimen.mtrl_shape_corner_size_small_component;
    public static final int mtrl_slider_halo_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_halo_radius;
    public static final int mtrl_slider_label_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_padding;
    public static final int mtrl_slider_label_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_radius;
    public static final int mtrl_slider_label_square_side =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_square_side;
    public static final int mtrl_slider_thumb_elevation =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_thumb_elevation;
    public static final int mtrl_slider_thumb_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_thumb_radius;
    public static final int mtrl_slider_track_height =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_height;
    public static final int mtrl_slider_track_side_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_side_padding;
    public static final int mtrl_slider_track_top =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_top;
    public static final int mtrl_slider_widget_height =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_widget_height;
    public static final int mtrl_snackbar_action_text_color_alpha =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_action_text_color_alpha;
    public static final int mtrl_snackbar_background_corner_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_background_overlay_color_alpha;
    public static final int mtrl_snackbar_margin =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_margin;
    public static final int mtrl_snackbar_message_margin_horizontal =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_message_margin_horizontal;
    public static final int mtrl_snackbar_padding_horizontal =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_padding_horizontal;
    public static final int mtrl_switch_thumb_elevation =
        com.tencent.tvkplayer.R.dimen.mtrl_switch_thumb_elevation;
    public static final int mtrl_textinput_box_corner_radius_medium =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_corner_radius_medium;
    public static final int mtrl_textinput_box_corner_radius_small =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_corner_radius_small;
    public static final int mtrl_textinput_box_label_cutout_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_counter_margin_start =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_counter_margin_start;
    public static final int mtrl_textinput_end_icon_margin_start =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_end_icon_margin_start;
    public static final int mtrl_textinput_outline_box_expanded_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_outline_box_expanded_padding;
    public static final int mtrl_textinput_start_icon_margin_end =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_start_icon_margin_end;
    public static final int mtrl_toolbar_default_height =
        com.tencent.tvkplayer.R.dimen.mtrl_toolbar_default_height;
    public static final int mtrl_tooltip_arrowSize =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_arrowSize;
    public static final int mtrl_tooltip_cornerSize =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_cornerSize;
    public static final int mtrl_tooltip_minHeight =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_minHeight;
    public static final int mtrl_tooltip_minWidth =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_minWidth;
    public static final int mtrl_tooltip_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_padding;
    public static final int mtrl_transition_shared_axis_slide_distance =
        com.tencent.tvkplayer.R.dimen.mtrl_transition_shared_axis_slide_distance;
    public static final int notification_action_icon_size =
        com.tencent.tvkplayer.R.dimen.notification_action_icon_size;
    public static final int notification_action_text_size =
        com.tencent.tvkplayer.R.dimen.notification_action_text_size;
    public static final int notification_big_circle_margin =
        com.tencent.tvkplayer.R.dimen.notification_big_circle_margin;
    public static final int notification_content_margin_start =
        com.tencent.tvkplayer.R.dimen.notification_content_margin_start;
    public static final int notification_large_icon_height =
        com.tencent.tvkplayer.R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width =
        com.tencent.tvkplayer.R.dimen.notification_large_icon_width;
    public static final int notification_main_column_padding_top =
        com.tencent.tvkplayer.R.dimen.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin =
        com.tencent.tvkplayer.R.dimen.notification_media_narrow_margin;
    public static final int notification_right_icon_size =
        com.tencent.tvkplayer.R.dimen.notification_right_icon_size;
    public static final int notification_right_side_padding_top =
        com.tencent.tvkplayer.R.dimen.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding =
        com.tencent.tvkplayer.R.dimen.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large =
        com.tencent.tvkplayer.R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size =
        com.tencent.tvkplayer.R.dimen.notification_subtext_size;
    public static final int notification_top_pad =
        com.tencent.tvkplayer.R.dimen.notification_top_pad;
    public static final int notification_top_pad_large_text =
        com.tencent.tvkplayer.R.dimen.notification_top_pad_large_text;
    public static final int test_mtrl_calendar_day_cornerSize =
        com.tencent.tvkplayer.R.dimen.test_mtrl_calendar_day_cornerSize;
    public static final int test_navigation_bar_active_item_max_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_item_max_width;
    public static final int test_navigation_bar_active_item_min_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_item_min_width;
    public static final int test_navigation_bar_active_text_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_text_size;
    public static final int test_navigation_bar_elevation =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_elevation;
    public static final int test_navigation_bar_height =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_height;
    public static final int test_navigation_bar_icon_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_icon_size;
    public static final int test_navigation_bar_item_max_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_item_max_width;
    public static final int test_navigation_bar_item_min_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_item_min_width;
    public static final int test_navigation_bar_label_padding =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_label_padding;
    public static final int test_navigation_bar_shadow_height =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_shadow_height;
    public static final int test_navigation_bar_text_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_text_size;
    public static final int tooltip_corner_radius =
        com.tencent.tvkplayer.R.dimen.tooltip_corner_radius;
    public static final int tooltip_horizontal_padding =
        com.tencent.tvkplayer.R.dimen.tooltip_horizontal_padding;
    public static final int tooltip_margin =
        com.tencent.tvkplayer.R.dimen.tooltip_margin;
    public static final int tooltip_precise_anchor_extra_offset =
        com.tencent.tvkplayer.R.dimen.tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold =
        com.tencent.tvkplayer.R.dimen.tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding =
        com.tencent.tvkplayer.R.dimen.tooltip_vertical_padding;
    public static final int tooltip_y_offset_non_touch =
        com.tencent.tvkplayer.R.dimen.tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch =
        com.tencent.tvkplayer.R.dimen.tooltip_y_offset_touch;
	}

  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark =
        com.tencent.tvkplayer.R.color.abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light =
        com.tencent.tvkplayer.R.color.abc_background_cache_hint_selector_material_light;
    public static final int abc_btn_colored_borderless_text_material =
        com.tencent.tvkplayer.R.color.abc_btn_colored_borderless_text_material;
    public static final int abc_btn_colored_text_material =
        com.tencent.tvkplayer.R.color.abc_btn_colored_text_material;
    public static final int abc_color_highlight_material =
        com.tencent.tvkplayer.R.color.abc_color_highlight_material;
    public static final int abc_decor_view_status_guard =
        com.tencent.tvkplayer.R.color.abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light =
        com.tencent.tvkplayer.R.color.abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark =
        com.tencent.tvkplayer.R.color.abc_hint_foreground_material_dark;
    public static final int abc_hint_foreground_material_light =
        com.tencent.tvkplayer.R.color.abc_hint_foreground_material_light;
    public static final int abc_primary_text_disable_only_material_dark =
        com.tencent.tvkplayer.R.color.abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light =
        com.tencent.tvkplayer.R.color.abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark =
        com.tencent.tvkplayer.R.color.abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light =
        com.tencent.tvkplayer.R.color.abc_primary_text_material_light;
    public static final int abc_search_url_text =
        com.tencent.tvkplayer.R.color.abc_search_url_text;
    public static final int abc_search_url_text_normal =
        com.tencent.tvkplayer.R.color.abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed =
        com.tencent.tvkplayer.R.color.abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected =
        com.tencent.tvkplayer.R.color.abc_search_url_text_selected;
    public static final int abc_secondary_text_material_dark =
        com.tencent.tvkplayer.R.color.abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light =
        com.tencent.tvkplayer.R.color.abc_secondary_text_material_light;
    public static final int abc_tint_btn_checkable =
        com.tencent.tvkplayer.R.color.abc_tint_btn_checkable;
    public static final int abc_tint_default =
        com.tencent.tvkplayer.R.color.abc_tint_default;
    public static final int abc_tint_edittext =
        com.tencent.tvkplayer.R.color.abc_tint_edittext;
    public static final int abc_tint_seek_thumb =
        com.tencent.tvkplayer.R.color.abc_tint_seek_thumb;
    public static final int abc_tint_spinner =
        com.tencent.tvkplayer.R.color.abc_tint_spinner;
    public static final int abc_tint_switch_track =
        com.tencent.tvkplayer.R.color.abc_tint_switch_track;
    public static final int accent_material_dark =
        com.tencent.tvkplayer.R.color.accent_material_dark;
    public static final int accent_material_light =
        com.tencent.tvkplayer.R.color.accent_material_light;
    public static final int androidx_core_ripple_material_light =
        com.tencent.tvkplayer.R.color.androidx_core_ripple_material_light;
    public static final int androidx_core_secondary_text_default_material_light =
        com.tencent.tvkplayer.R.color.androidx_core_secondary_text_default_material_light;
    public static final int background_floating_material_dark =
        com.tencent.tvkplayer.R.color.background_floating_material_dark;
    public static final int background_floating_material_light =
        com.tencent.tvkplayer.R.color.background_floating_material_light;
    public static final int background_material_dark =
        com.tencent.tvkplayer.R.color.background_material_dark;
    public static final int background_material_light =
        com.tencent.tvkplayer.R.color.background_material_light;
    public static final int bright_foreground_disabled_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_inverse_material_dark;
    public static final int bright_foreground_inverse_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_material_dark;
    public static final int bright_foreground_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_material_light;
    public static final int button_material_dark =
        com.tencent.tvkplayer.R.color.button_material_dark;
    public static final int button_material_light =
        com.tencent.tvkplayer.R.color.button_material_light;
    public static final int cardview_dark_background =
        com.tencent.tvkplayer.R.color.cardview_dark_background;
    public static final int cardview_light_background =
        com.tencent.tvkplayer.R.color.cardview_light_background;
    public static final int cardview_shadow_end_color =
        com.tencent.tvkplayer.R.color.cardview_shadow_end_color;
    public static final int cardview_shadow_start_color =
        com.tencent.tvkplayer.R.color.cardview_shadow_start_color;
    public static final int checkbox_themeable_attribute_color =
        com.tencent.tvkplayer.R.color.checkbox_themeable_attribute_color;
    public static final int design_bottom_navigation_shadow_color =
        com.tencent.tvkplayer.R.color.design_bottom_navigation_shadow_color;
    public static final int design_box_stroke_color =
        com.tencent.tvkplayer.R.color.design_box_stroke_color;
    public static final int design_dark_default_color_background =
        com.tencent.tvkplayer.R.color.design_dark_default_color_background;
    public static final int design_dark_default_color_error =
        com.tencent.tvkplayer.R.color.design_dark_default_color_error;
    public static final int design_dark_default_color_on_background =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_background;
    public static final int design_dark_default_color_on_error =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_error;
    public static final int design_dark_default_color_on_primary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_primary;
    public static final int design_dark_default_color_on_secondary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_secondary;
    public static final int design_dark_default_color_on_surface =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_surface;
    public static final int design_dark_default_color_primary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary;
    public static final int design_dark_default_color_primary_dark =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary_dark;
    public static final int design_dark_default_color_primary_variant =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary_variant;
    public static final int design_dark_default_color_secondary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_secondary;
    public static final int design_dark_default_color_secondary_variant =
        com.tencent.tvkplayer.R.color.design_dark_default_color_secondary_variant;
    public static final int design_dark_default_color_surface =
        com.tencent.tvkplayer.R.color.design_dark_default_color_surface;
    public static final int design_default_color_background =
        com.tencent.tvkplayer.R.color.design_default_color_background;
    public static final int design_default_color_error =
        com.tencent.tvkplayer.R.color.design_default_color_error;
    public static final int design_default_color_on_background =
        com.tencent.tvkplayer.R.color.design_default_color_on_background;
    public static final int design_default_color_on_error =
        com.tencent.tvkplayer.R.color.design_default_color_on_error;
    public static final int design_default_color_on_primary =
        com.tencent.tvkplayer.R.color.design_default_color_on_primary;
    public static final int design_default_color_on_secondary =
        com.tencent.tvkplayer.R.color.design_default_color_on_secondary;
    public static final int design_default_color_on_surface =
        com.tencent.tvkplayer.R.color.design_default_color_on_surface;
    public static final int design_default_color_primary =
        com.tencent.tvkplayer.R.color.design_default_color_primary;
    public static final int design_default_color_primary_dark =
        com.tencent.tvkplayer.R.color.design_default_color_primary_dark;
    public static final int design_default_color_primary_variant =
        com.tencent.tvkplayer.R.color.design_default_color_primary_variant;
    public static final int design_default_color_secondary =
        com.tencent.tvkplayer.R.color.design_default_color_secondary;
    public static final int design_default_color_secondary_variant =
        com.tencent.tvkplayer.R.color.design_default_color_secondary_variant;
    public static final int design_default_color_surface =
        com.tencent.tvkplayer.R.color.design_default_color_surface;
    public static final int design_error = com.tencent.tvkplayer.R.color.design_error;
    public static final int design_fab_shadow_end_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_end_color;
    public static final int design_fab_shadow_mid_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_mid_color;
    public static final int design_fab_shadow_start_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_start_color;
    public static final int design_fab_stroke_end_inner_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_end_outer_color;
    public static final int design_fab_stroke_top_inner_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_top_outer_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_top_outer_color;
    public static final int design_icon_tint =
        com.tencent.tvkplayer.R.color.design_icon_tint;
    public static final int design_snackbar_background_color =
        com.tencent.tvkplayer.R.color.design_snackbar_background_color;
    public static final int dim_foreground_disabled_material_dark =
        com.tencent.tvkplayer.R.color.dim_foreground_disabled_material_dark;
    public static final int dim_foreground_disabled_material_light =
        com.tencent.tvkplayer.R.color.dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark =
        com.tencent.tvkplayer.R.color.dim_foreground_material_dark;
    public static final int dim_foreground_material_light =
        com.tencent.tvkplayer.R.color.dim_foreground_material_light;
    public static final int error_color_material_dark =
        com.tencent.tvkplayer.R.color.error_color_material_dark;
    public static final int error_color_material_light =
        com.tencent.tvkplayer.R.color.error_color_material_light;
    public static final int foreground_material_dark =
        com.tencent.tvkplayer.R.color.foreground_material_dark;
    public static final int foreground_material_light =
        com.tencent.tvkplayer.R.color.foreground_material_light;
    public static final int highlighted_text_material_dark =
        com.tencent.tvkplayer.R.color.highlighted_text_material_dark;
    public static final int highlighted_text_material_light =
        com.tencent.tvkplayer.R.color.highlighted_text_material_light;
    public static final int material_blue_grey_800 =
        com.tencent.tvkplayer.R.color.material_blue_grey_800;
    public static final int material_blue_grey_900 =
        com.tencent.tvkplayer.R.color.material_blue_grey_900;
    public static final int material_blue_grey_950 =
        com.tencent.tvkplayer.R.color.material_blue_grey_950;
    public static final int material_cursor_color =
        com.tencent.tvkplayer.R.color.material_cursor_color;
    public static final int material_deep_teal_200 =
        com.tencent.tvkplayer.R.color.material_deep_teal_200;
    public static final int material_deep_teal_500 =
        com.tencent.tvkplayer.R.color.material_deep_teal_500;
    public static final int material_grey_100 =
        com.tencent.tvkplayer.R.color.material_grey_100;
    public static final int material_grey_300 =
        com.tencent.tvkplayer.R.color.material_grey_300;
    public static final int material_grey_50 =
        com.tencent.tvkplayer.R.color.material_grey_50;
    public static final int material_grey_600 =
        com.tencent.tvkplayer.R.color.material_grey_600;
    public static final int material_grey_800 =
        com.tencent.tvkplayer.R.color.material_grey_800;
    public static final int material_grey_850 =
        com.tencent.tvkplayer.R.color.material_grey_850;
    public static final int material_grey_900 =
        com.tencent.tvkplayer.R.color.material_grey_900;
    public static final int material_on_background_disabled =
        com.tencent.tvkplayer.R.color.material_on_background_disabled;
    public static final int material_on_background_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_background_emphasis_high_type;
    public static final int material_on_background_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_background_emphasis_medium;
    public static final int material_on_primary_disabled =
        com.tencent.tvkplayer.R.color.material_on_primary_disabled;
    public static final int material_on_primary_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_primary_emphasis_high_type;
    public static final int material_on_primary_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_primary_emphasis_medium;
    public static final int material_on_surface_disabled =
        com.tencent.tvkplayer.R.color.material_on_surface_disabled;
    public static final int material_on_surface_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_surface_emphasis_high_type;
    public static final int material_on_surface_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_surface_emphasis_medium;
    public static final int material_on_surface_stroke =
        com.tencent.tvkplayer.R.color.material_on_surface_stroke;
    public static final int material_slider_active_tick_marks_color =
        com.tencent.tvkplayer.R.color.material_slider_active_tick_marks_color;
    public static final int material_slider_active_track_color =
        com.tencent.tvkplayer.R.color.material_slider_active_track_color;
  }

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
