package com.tencent.tvkplayer.tpplayer;

/*
 * Holds the nested constant holders for styleable and style resources, which
 * forward their values to the matching constants in the library's generated
 * resource class.
 */
public final class R
{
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
  }
  
    /**
     * 界面样式属性
     */
    public static final class styleable
    {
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
}
