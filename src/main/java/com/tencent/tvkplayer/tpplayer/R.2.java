package com.tencent.tvkplayer.tpplayer;

// The nested styleable class forwards the layout attribute indices taken from the
// com.tencent.tvkplayer resources.
public final class R {
    public static final class styleable {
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
    }
}
