package com.tencent.tvkplayer.cgi;

public final class R {

    public static final class style {
        public static final int AlertDialog_AppCompat = com.tencent.tvkplayer.R.style.AlertDialog_AppCompat;
        public static final int AlertDialog_AppCompat_Light = com.tencent.tvkplayer.R.style.AlertDialog_AppCompat_Light;
        public static final int AndroidThemeColorAccentYellow = com.tencent.tvkplayer.R.style.AndroidThemeColorAccentYellow;

        public static final int Base_V21_Theme_AppCompat_Light;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog;
        public static final int Base_V21_Theme_MaterialComponents;
        public static final int Base_V21_Theme_MaterialComponents_Dialog;
        public static final int Base_V21_Theme_MaterialComponents_Light;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog;
        public static final int Base_V22_Theme_AppCompat;
        public static final int Base_V22_Theme_AppCompat_Light;
        public static final int Base_V23_Theme_AppCompat;
        public static final int Base_V23_Theme_AppCompat_Light;
        public static final int Base_V26_Theme_AppCompat;
        public static final int Base_V26_Theme_AppCompat_Light;
        public static final int Base_V26_Widget_AppCompat_Toolbar;
        public static final int Base_V28_Theme_AppCompat;
        public static final int Base_V28_Theme_AppCompat_Light;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat;
        public static final int Base_V7_Theme_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat_Light;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_V7_Widget_AppCompat_EditText;
        public static final int Base_V7_Widget_AppCompat_Toolbar;
        public static final int Base_Widget_AppCompat_ActionBar;
        public static final int Base_Widget_AppCompat_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_ActionButton;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow;
        public static final int Base_Widget_AppCompat_ActionMode;
        public static final int Base_Widget_AppCompat_ActivityChooserView;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_Widget_AppCompat_Button;
        public static final int Base_Widget_AppCompat_ButtonBar;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Borderless;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Colored;
        public static final int Base_Widget_AppCompat_Button_Small;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner;
        public static final int Base_Widget_AppCompat_EditText;
        public static final int Base_Widget_AppCompat_ImageButton;
        public static final int Base_Widget_AppCompat_Light_ActionBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_Light_PopupMenu;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_ListMenuView;
        public static final int Base_Widget_AppCompat_ListPopupWindow;
        public static final int Base_Widget_AppCompat_ListView;
        public static final int Base_Widget_AppCompat_ListView_DropDown;
        public static final int Base_Widget_AppCompat_ListView_Menu;
        public static final int Base_Widget_AppCompat_PopupMenu;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_PopupWindow;
        public static final int Base_Widget_AppCompat_ProgressBar;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Base_Widget_AppCompat_RatingBar;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int Base_Widget_AppCompat_RatingBar_Small;
        public static final int Base_Widget_AppCompat_SearchView;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int Base_Widget_AppCompat_SeekBar;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int Base_Widget_AppCompat_Spinner;
        public static final int Base_Widget_AppCompat_Spinner_Underlined;
        public static final int Base_Widget_AppCompat_TextView;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem;
        public static final int Base_Widget_AppCompat_Toolbar;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int Base_Widget_Design_TabLayout;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView;
        public static final int Base_Widget_MaterialComponents_CheckedTextView;
        public static final int Base_Widget_MaterialComponents_Chip;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton;
        public static final int Base_Widget_MaterialComponents_PopupMenu;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow;
        public static final int Base_Widget_MaterialComponents_Slider;
        public static final int Base_Widget_MaterialComponents_Snackbar;
        public static final int Base_Widget_MaterialComponents_TextInputEditText;
        public static final int Base_Widget_MaterialComponents_TextInputLayout;
        public static final int Base_Widget_MaterialComponents_TextView;
        public static final int CardView;
        public static final int CardView_Dark;
        public static final int CardView_Light;
        public static final int EmptyTheme;
        public static final int MaterialAlertDialog_MaterialComponents;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked;
        public static final int Platform_AppCompat;
        public static final int Platform_AppCompat_Light;
        public static final int Platform_MaterialComponents;
        public static final int Platform_MaterialComponents_Dialog;
        public static final int Platform_MaterialComponents_Light;
        public static final int Platform_MaterialComponents_Light_Dialog;
        public static final int Platform_ThemeOverlay_AppCompat;
        public static final int Platform_ThemeOverlay_AppCompat_Dark;
        public static final int Platform_ThemeOverlay_AppCompat_Light;
        public static final int Platform_V21_AppCompat;
        public static final int Platform_V21_AppCompat_Light;
        public static final int Platform_V25_AppCompat;
        public static final int Platform_V25_AppCompat_Light;
        public static final int Platform_Widget_AppCompat_Spinner;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text;

        static {
            Base_V21_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V21_Theme_AppCompat_Light;
            Base_V21_Theme_AppCompat_Light_Dialog = com.tencent.tvkplayer.R.style.Base_V21_Theme_AppCompat_Light_Dialog;
            Base_V21_Theme_MaterialComponents = com.tencent.tvkplayer.R.style.Base_V21_Theme_MaterialComponents;
            Base_V21_Theme_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Base_V21_Theme_MaterialComponents_Dialog;
            Base_V21_Theme_MaterialComponents_Light = com.tencent.tvkplayer.R.style.Base_V21_Theme_MaterialComponents_Light;
            Base_V21_Theme_MaterialComponents_Light_Dialog = com.tencent.tvkplayer.R.style.Base_V21_Theme_MaterialComponents_Light_Dialog;
            Base_V22_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V22_Theme_AppCompat;
            Base_V22_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V22_Theme_AppCompat_Light;
            Base_V23_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V23_Theme_AppCompat;
            Base_V23_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V23_Theme_AppCompat_Light;
            Base_V26_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V26_Theme_AppCompat;
            Base_V26_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V26_Theme_AppCompat_Light;
            Base_V26_Widget_AppCompat_Toolbar = com.tencent.tvkplayer.R.style.Base_V26_Widget_AppCompat_Toolbar;
            Base_V28_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V28_Theme_AppCompat;
            Base_V28_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V28_Theme_AppCompat_Light;
            Base_V7_ThemeOverlay_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_V7_ThemeOverlay_AppCompat_Dialog;
            Base_V7_Theme_AppCompat = com.tencent.tvkplayer.R.style.Base_V7_Theme_AppCompat;
            Base_V7_Theme_AppCompat_Dialog = com.tencent.tvkplayer.R.style.Base_V7_Theme_AppCompat_Dialog;
            Base_V7_Theme_AppCompat_Light = com.tencent.tvkplayer.R.style.Base_V7_Theme_AppCompat_Light;
            Base_V7_Theme_AppCompat_Light_Dialog = com.tencent.tvkplayer.R.style.Base_V7_Theme_AppCompat_Light_Dialog;
            Base_V7_Widget_AppCompat_AutoCompleteTextView = com.tencent.tvkplayer.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
            Base_V7_Widget_AppCompat_EditText = com.tencent.tvkplayer.R.style.Base_V7_Widget_AppCompat_EditText;
            Base_V7_Widget_AppCompat_Toolbar = com.tencent.tvkplayer.R.style.Base_V7_Widget_AppCompat_Toolbar;
            Base_Widget_AppCompat_ActionBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionBar;
            Base_Widget_AppCompat_ActionBar_Solid = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionBar_Solid;
            Base_Widget_AppCompat_ActionBar_TabBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionBar_TabBar;
            Base_Widget_AppCompat_ActionBar_TabText = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionBar_TabText;
            Base_Widget_AppCompat_ActionBar_TabView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionBar_TabView;
            Base_Widget_AppCompat_ActionButton = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionButton;
            Base_Widget_AppCompat_ActionButton_CloseMode = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionButton_CloseMode;
            Base_Widget_AppCompat_ActionButton_Overflow = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionButton_Overflow;
            Base_Widget_AppCompat_ActionMode = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActionMode;
            Base_Widget_AppCompat_ActivityChooserView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ActivityChooserView;
            Base_Widget_AppCompat_AutoCompleteTextView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_AutoCompleteTextView;
            Base_Widget_AppCompat_Button = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button;
            Base_Widget_AppCompat_ButtonBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ButtonBar;
            Base_Widget_AppCompat_ButtonBar_AlertDialog = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog;
            Base_Widget_AppCompat_Button_Borderless = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button_Borderless;
            Base_Widget_AppCompat_Button_Borderless_Colored = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button_Borderless_Colored;
            Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
            Base_Widget_AppCompat_Button_Colored = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button_Colored;
            Base_Widget_AppCompat_Button_Small = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Button_Small;
            Base_Widget_AppCompat_CompoundButton_CheckBox = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_CompoundButton_CheckBox;
            Base_Widget_AppCompat_CompoundButton_RadioButton = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_CompoundButton_RadioButton;
            Base_Widget_AppCompat_CompoundButton_Switch = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_CompoundButton_Switch;
            Base_Widget_AppCompat_DrawerArrowToggle = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_DrawerArrowToggle;
            Base_Widget_AppCompat_DrawerArrowToggle_Common = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_DrawerArrowToggle_Common;
            Base_Widget_AppCompat_DropDownItem_Spinner = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_DropDownItem_Spinner;
            Base_Widget_AppCompat_EditText = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_EditText;
            Base_Widget_AppCompat_ImageButton = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ImageButton;
            Base_Widget_AppCompat_Light_ActionBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar;
            Base_Widget_AppCompat_Light_ActionBar_Solid = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar_Solid;
            Base_Widget_AppCompat_Light_ActionBar_TabBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
            Base_Widget_AppCompat_Light_ActionBar_TabText = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText;
            Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
            Base_Widget_AppCompat_Light_ActionBar_TabView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView;
            Base_Widget_AppCompat_Light_PopupMenu = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_PopupMenu;
            Base_Widget_AppCompat_Light_PopupMenu_Overflow = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
            Base_Widget_AppCompat_ListMenuView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ListMenuView;
            Base_Widget_AppCompat_ListPopupWindow = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ListPopupWindow;
            Base_Widget_AppCompat_ListView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ListView;
            Base_Widget_AppCompat_ListView_DropDown = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ListView_DropDown;
            Base_Widget_AppCompat_ListView_Menu = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ListView_Menu;
            Base_Widget_AppCompat_PopupMenu = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_PopupMenu;
            Base_Widget_AppCompat_PopupMenu_Overflow = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_PopupMenu_Overflow;
            Base_Widget_AppCompat_PopupWindow = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_PopupWindow;
            Base_Widget_AppCompat_ProgressBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ProgressBar;
            Base_Widget_AppCompat_ProgressBar_Horizontal = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_ProgressBar_Horizontal;
            Base_Widget_AppCompat_RatingBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_RatingBar;
            Base_Widget_AppCompat_RatingBar_Indicator = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_RatingBar_Indicator;
            Base_Widget_AppCompat_RatingBar_Small = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_RatingBar_Small;
            Base_Widget_AppCompat_SearchView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_SearchView;
            Base_Widget_AppCompat_SearchView_ActionBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_SearchView_ActionBar;
            Base_Widget_AppCompat_SeekBar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_SeekBar;
            Base_Widget_AppCompat_SeekBar_Discrete = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_SeekBar_Discrete;
            Base_Widget_AppCompat_Spinner = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Spinner;
            Base_Widget_AppCompat_Spinner_Underlined = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Spinner_Underlined;
            Base_Widget_AppCompat_TextView = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_TextView;
            Base_Widget_AppCompat_TextView_SpinnerItem = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_TextView_SpinnerItem;
            Base_Widget_AppCompat_Toolbar = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Toolbar;
            Base_Widget_AppCompat_Toolbar_Button_Navigation = com.tencent.tvkplayer.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation;
            Base_Widget_Design_TabLayout = com.tencent.tvkplayer.R.style.Base_Widget_Design_TabLayout;
            Base_Widget_MaterialComponents_AutoCompleteTextView = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_AutoCompleteTextView;
            Base_Widget_MaterialComponents_CheckedTextView = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_CheckedTextView;
            Base_Widget_MaterialComponents_Chip = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_Chip;
            Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton;
            Base_Widget_MaterialComponents_PopupMenu = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_PopupMenu;
            Base_Widget_MaterialComponents_PopupMenu_ContextMenu = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_PopupMenu_ContextMenu;
            Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow;
            Base_Widget_MaterialComponents_PopupMenu_Overflow = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_PopupMenu_Overflow;
            Base_Widget_MaterialComponents_Slider = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_Slider;
            Base_Widget_MaterialComponents_Snackbar = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_Snackbar;
            Base_Widget_MaterialComponents_TextInputEditText = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_TextInputEditText;
            Base_Widget_MaterialComponents_TextInputLayout = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_TextInputLayout;
            Base_Widget_MaterialComponents_TextView = com.tencent.tvkplayer.R.style.Base_Widget_MaterialComponents_TextView;
            CardView = com.tencent.tvkplayer.R.style.CardView;
            CardView_Dark = com.tencent.tvkplayer.R.style.CardView_Dark;
            CardView_Light = com.tencent.tvkplayer.R.style.CardView_Light;
            EmptyTheme = com.tencent.tvkplayer.R.style.EmptyTheme;
            MaterialAlertDialog_MaterialComponents = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents;
            MaterialAlertDialog_MaterialComponents_Body_Text = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Body_Text;
            MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar;
            MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner;
            MaterialAlertDialog_MaterialComponents_Title_Icon = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Icon;
            MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked;
            MaterialAlertDialog_MaterialComponents_Title_Panel = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Panel;
            MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked;
            MaterialAlertDialog_MaterialComponents_Title_Text = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Text;
            MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = com.tencent.tvkplayer.R.style.MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked;
            Platform_AppCompat = com.tencent.tvkplayer.R.style.Platform_AppCompat;
            Platform_AppCompat_Light = com.tencent.tvkplayer.R.style.Platform_AppCompat_Light;
            Platform_MaterialComponents = com.tencent.tvkplayer.R.style.Platform_MaterialComponents;
            Platform_MaterialComponents_Dialog = com.tencent.tvkplayer.R.style.Platform_MaterialComponents_Dialog;
            Platform_MaterialComponents_Light = com.tencent.tvkplayer.R.style.Platform_MaterialComponents_Light;
            Platform_MaterialComponents_Light_Dialog = com.tencent.tvkplayer.R.style.Platform_MaterialComponents_Light_Dialog;
            Platform_ThemeOverlay_AppCompat = com.tencent.tvkplayer.R.style.Platform_ThemeOverlay_AppCompat;
            Platform_ThemeOverlay_AppCompat_Dark = com.tencent.tvkplayer.R.style.Platform_ThemeOverlay_AppCompat_Dark;
            Platform_ThemeOverlay_AppCompat_Light = com.tencent.tvkplayer.R.style.Platform_ThemeOverlay_AppCompat_Light;
            Platform_V21_AppCompat = com.tencent.tvkplayer.R.style.Platform_V21_AppCompat;
            Platform_V21_AppCompat_Light = com.tencent.tvkplayer.R.style.Platform_V21_AppCompat_Light;
            Platform_V25_AppCompat = com.tencent.tvkplayer.R.style.Platform_V25_AppCompat;
            Platform_V25_AppCompat_Light = com.tencent.tvkplayer.R.style.Platform_V25_AppCompat_Light;
            Platform_Widget_AppCompat_Spinner = com.tencent.tvkplayer.R.style.Platform_Widget_AppCompat_Spinner;
            RtlOverlay_DialogWindowTitle_AppCompat = com.tencent.tvkplayer.R.style.RtlOverlay_DialogWindowTitle_AppCompat;
            RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
            RtlOverlay_Widget_AppCompat_DialogTitle_Icon = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
            RtlOverlay_Widget_AppCompat_PopupMenuItem = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem;
            RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
            RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
            RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
            RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
            RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
            RtlOverlay_Widget_AppCompat_SearchView_MagIcon = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
            RtlOverlay_Widget_AppCompat_Search_DropDown = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown;
            RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
            RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
            RtlOverlay_Widget_AppCompat_Search_DropDown_Query = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
            RtlOverlay_Widget_AppCompat_Search_DropDown_Text = com.tencent.tvkplayer.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        }

        public static final int TextAppearance_AppCompat = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = com.tencent.tvkplayer.R.style.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = com.tencent.tvkplayer.R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        public static final int ShapeAppearanceOverlay = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_BottomLeftDifferentCornerSize;
        public static final int ShapeAppearanceOverlay_BottomRightCut = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_BottomRightCut;
        public static final int ShapeAppearanceOverlay_Cut = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_Cut;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_DifferentCornerSize;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_BottomSheet;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_Chip;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox;
        public static final int ShapeAppearanceOverlay_TopLeftCut = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_TopLeftCut;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = com.tencent.tvkplayer.R.style.ShapeAppearanceOverlay_TopRightDifferentCornerSize;
        public static final int ShapeAppearance_MaterialComponents = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents;
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents_LargeComponent;
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents_MediumComponent;
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents_SmallComponent;
        public static final int ShapeAppearance_MaterialComponents_Test = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents_Test;
        public static final int ShapeAppearance_MaterialComponents_Tooltip = com.tencent.tvkplayer.R.style.ShapeAppearance_MaterialComponents_Tooltip;
        public static final int TestStyleWithLineHeight = com.tencent.tvkplayer.R.style.TestStyleWithLineHeight;
        public static final int TestStyleWithLineHeightAppearance = com.tencent.tvkplayer.R.style.TestStyleWithLineHeightAppearance;
        public static final int TestStyleWithThemeLineHeightAttribute = com.tencent.tvkplayer.R.style.TestStyleWithThemeLineHeightAttribute;
        public static final int TestStyleWithoutLineHeight = com.tencent.tvkplayer.R.style.TestStyleWithoutLineHeight;
        public static final int TestThemeWithLineHeight = com.tencent.tvkplayer.R.style.TestThemeWithLineHeight;
        public static final int TestThemeWithLineHeightDisabled = com.tencent.tvkplayer.R.style.TestThemeWithLineHeightDisabled;
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = com.tencent.tvkplayer.R.style.Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day;
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = com.tencent.tvkplayer.R.style.Test_Theme_MaterialComponents_MaterialCalendar;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = com.tencent.tvkplayer.R.style.Test_Widget_MaterialComponents_MaterialCalendar;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = com.tencent.tvkplayer.R.style.Test_Widget_MaterialComponents_MaterialCalendar_Day;
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = com.tencent.tvkplayer.R.style.Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected;
        public static final int TextAppearance_AppCompat_Body1 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Body1;
        public static final int TextAppearance_AppCompat_Body2 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Body2;
        public static final int TextAppearance_AppCompat_Button = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Button;
        public static final int TextAppearance_AppCompat_Caption = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Caption;
        public static final int TextAppearance_AppCompat_Display1 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Display1;
        public static final int TextAppearance_AppCompat_Display2 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Display2;
        public static final int TextAppearance_AppCompat_Display3 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Display3;
        public static final int TextAppearance_AppCompat_Display4 = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Display4;
        public static final int TextAppearance_AppCompat_Headline = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Headline;
        public static final int TextAppearance_AppCompat_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Inverse;
        public static final int TextAppearance_AppCompat_Large = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Large;
        public static final int TextAppearance_AppCompat_Large_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Large_Inverse;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Medium = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Medium;
        public static final int TextAppearance_AppCompat_Medium_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Medium_Inverse;
        public static final int TextAppearance_AppCompat_Menu = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Menu;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_SearchResult_Title = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Small = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Small;
        public static final int TextAppearance_AppCompat_Small_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Small_Inverse;
        public static final int TextAppearance_AppCompat_Subhead = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Subhead;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Subhead_Inverse;
        public static final int TextAppearance_AppCompat_Title = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Title;
        public static final int TextAppearance_AppCompat_Title_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Title_Inverse;
        public static final int TextAppearance_AppCompat_Tooltip = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Tooltip;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_Button = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_Button;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Widget_Switch = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_Switch;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.tencent.tvkplayer.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int TextAppearance_Compat_Notification = com.tencent.tvkplayer.R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = com.tencent.tvkplayer.R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = com.tencent.tvkplayer.R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = com.tencent.tvkplayer.R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = com.tencent.tvkplayer.R.style.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = com.tencent.tvkplayer.R.style.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int TextAppearance_Design_Counter = com.tencent.tvkplayer.R.style.TextAppearance_Design_Counter;
        public static final int TextAppearance_Design_Counter_Overflow = com.tencent.tvkplayer.R.style.TextAppearance_Design_Counter_Overflow;
        public static final int TextAppearance_Design_Error = com.tencent.tvkplayer.R.style.TextAppearance_Design_Error;
        public static final int TextAppearance_Design_HelperText = com.tencent.tvkplayer.R.style.TextAppearance_Design_HelperText;
        public static final int TextAppearance_Design_Hint = com.tencent.tvkplayer.R.style.TextAppearance_Design_Hint;
        public static final int TextAppearance_Design_Placeholder = com.tencent.tvkplayer.R.style.TextAppearance_Design_Placeholder;
        public static final int TextAppearance_Design_Prefix = com.tencent.tvkplayer.R.style.TextAppearance_Design_Prefix;
        public static final int TextAppearance_Design_Snackbar_Message = com.tencent.tvkplayer.R.style.TextAppearance_Design_Snackbar_Message;
        public static final int TextAppearance_Design_Suffix = com.tencent.tvkplayer.R.style.TextAppearance_Design_Suffix;
        public static final int TextAppearance_Design_Tab = com.tencent.tvkplayer.R.style.TextAppearance_Design_Tab;
        public static final int TextAppearance_MaterialComponents_Badge = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Badge;
        public static final int TextAppearance_MaterialComponents_Body1 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Body1;
        public static final int TextAppearance_MaterialComponents_Body2 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Body2;
        public static final int TextAppearance_MaterialComponents_Button = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Button;
        public static final int TextAppearance_MaterialComponents_Caption = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Caption;
        public static final int TextAppearance_MaterialComponents_Chip = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Chip;
        public static final int TextAppearance_MaterialComponents_Headline1 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline1;
        public static final int TextAppearance_MaterialComponents_Headline2 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline2;
        public static final int TextAppearance_MaterialComponents_Headline3 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline3;
        public static final int TextAppearance_MaterialComponents_Headline4 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline4;
        public static final int TextAppearance_MaterialComponents_Headline5 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline5;
        public static final int TextAppearance_MaterialComponents_Headline6 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Headline6;
        public static final int TextAppearance_MaterialComponents_Overline = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Overline;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Subtitle1;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Subtitle2;
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_TimePicker_Title;
        public static final int TextAppearance_MaterialComponents_Tooltip = com.tencent.tvkplayer.R.style.TextAppearance_MaterialComponents_Tooltip;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.tencent.tvkplayer.R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.tencent.tvkplayer.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = com.tencent.tvkplayer.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int ThemeOverlayColorAccentRed = com.tencent.tvkplayer.R.style.ThemeOverlayColorAccentRed;
        public static final int ThemeOverlay_AppCompat = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat;
        public static final int ThemeOverlay_AppCompat_ActionBar = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dark = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_Dark;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int ThemeOverlay_AppCompat_DayNight = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_DayNight;
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_DayNight_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dialog = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_Dialog;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int ThemeOverlay_AppCompat_Light = com.tencent.tvkplayer.R.style.ThemeOverlay_AppCompat_Light;
        public static final int ThemeOverlay_Design_TextInputEditText = com.tencent.tvkplayer.R.style.ThemeOverlay_Design_TextInputEditText;
        public static final int ThemeOverlay_MaterialComponents = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_ActionBar;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_ActionBar_Primary;
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_ActionBar_Surface;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_AutoCompleteTextView;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense;
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = com.tencent.tvkplayer.R.style.ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox;
    }

    public static final class styleable {
        public static final int TextAppearance_android_shadowColor = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowColor;
        public static final int TextAppearance_android_shadowDx = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowDx;
        public static final int TextAppearance_android_shadowDy = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowDy;
        public static final int TextAppearance_android_shadowRadius = com.tencent.tvkplayer.R.styleable.TextAppearance_android_shadowRadius;
        public static final int TextAppearance_android_textColor = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColor;
        public static final int TextAppearance_android_textColorHint = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColorHint;
        public static final int TextAppearance_android_textColorLink = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textColorLink;
        public static final int TextAppearance_android_textFontWeight = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textFontWeight;
        public static final int TextAppearance_android_textSize = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textSize;
        public static final int TextAppearance_android_textStyle = com.tencent.tvkplayer.R.styleable.TextAppearance_android_textStyle;
        public static final int TextAppearance_android_typeface = com.tencent.tvkplayer.R.styleable.TextAppearance_android_typeface;
        public static final int TextAppearance_fontFamily = com.tencent.tvkplayer.R.styleable.TextAppearance_fontFamily;
        public static final int TextAppearance_fontVariationSettings = com.tencent.tvkplayer.R.styleable.TextAppearance_fontVariationSettings;
        public static final int TextAppearance_textAllCaps = com.tencent.tvkplayer.R.styleable.TextAppearance_textAllCaps;
        public static final int TextAppearance_textLocale = com.tencent.tvkplayer.R.styleable.TextAppearance_textLocale;
        public static final int[] TextInputEditText = com.tencent.tvkplayer.R.styleable.TextInputEditText;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = com.tencent.tvkplayer.R.styleable.TextInputEditText_textInputLayoutFocusedRectEnabled;
        public static final int[] TextInputLayout = com.tencent.tvkplayer.R.styleable.TextInputLayout;
        public static final int TextInputLayout_android_enabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_enabled;
        public static final int TextInputLayout_android_hint = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_hint;
        public static final int TextInputLayout_android_maxWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_maxWidth;
        public static final int TextInputLayout_android_minWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_minWidth;
        public static final int TextInputLayout_android_textColorHint = com.tencent.tvkplayer.R.styleable.TextInputLayout_android_textColorHint;
        public static final int TextInputLayout_boxBackgroundColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxBackgroundColor;
        public static final int TextInputLayout_boxBackgroundMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxBackgroundMode;
        public static final int TextInputLayout_boxCollapsedPaddingTop = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCollapsedPaddingTop;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusBottomEnd;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusBottomStart;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusTopEnd;
        public static final int TextInputLayout_boxCornerRadiusTopStart = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxCornerRadiusTopStart;
        public static final int TextInputLayout_boxStrokeColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeColor;
        public static final int TextInputLayout_boxStrokeErrorColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeErrorColor;
        public static final int TextInputLayout_boxStrokeWidth = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeWidth;
        public static final int TextInputLayout_boxStrokeWidthFocused = com.tencent.tvkplayer.R.styleable.TextInputLayout_boxStrokeWidthFocused;
        public static final int TextInputLayout_counterEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterEnabled;
        public static final int TextInputLayout_counterMaxLength = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterMaxLength;
        public static final int TextInputLayout_counterOverflowTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterOverflowTextAppearance;
        public static final int TextInputLayout_counterOverflowTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterOverflowTextColor;
        public static final int TextInputLayout_counterTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterTextAppearance;
        public static final int TextInputLayout_counterTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_counterTextColor;
        public static final int TextInputLayout_endIconCheckable = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconCheckable;
        public static final int TextInputLayout_endIconContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconContentDescription;
        public static final int TextInputLayout_endIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconDrawable;
        public static final int TextInputLayout_endIconMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconMode;
        public static final int TextInputLayout_endIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconTint;
        public static final int TextInputLayout_endIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_endIconTintMode;
        public static final int TextInputLayout_errorContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorContentDescription;
        public static final int TextInputLayout_errorEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorEnabled;
        public static final int TextInputLayout_errorIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconDrawable;
        public static final int TextInputLayout_errorIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconTint;
        public static final int TextInputLayout_errorIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorIconTintMode;
        public static final int TextInputLayout_errorTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorTextAppearance;
        public static final int TextInputLayout_errorTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_errorTextColor;
        public static final int TextInputLayout_expandedHintEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_expandedHintEnabled;
        public static final int TextInputLayout_helperText = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperText;
        public static final int TextInputLayout_helperTextEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextEnabled;
        public static final int TextInputLayout_helperTextTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextTextAppearance;
        public static final int TextInputLayout_helperTextTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_helperTextTextColor;
        public static final int TextInputLayout_hintAnimationEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintAnimationEnabled;
        public static final int TextInputLayout_hintEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintEnabled;
        public static final int TextInputLayout_hintTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintTextAppearance;
        public static final int TextInputLayout_hintTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_hintTextColor;
        public static final int TextInputLayout_passwordToggleContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleContentDescription;
        public static final int TextInputLayout_passwordToggleDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleDrawable;
        public static final int TextInputLayout_passwordToggleEnabled = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleEnabled;
        public static final int TextInputLayout_passwordToggleTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleTint;
        public static final int TextInputLayout_passwordToggleTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_passwordToggleTintMode;
        public static final int TextInputLayout_placeholderText = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderText;
        public static final int TextInputLayout_placeholderTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderTextAppearance;
        public static final int TextInputLayout_placeholderTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_placeholderTextColor;
        public static final int TextInputLayout_prefixText = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixText;
        public static final int TextInputLayout_prefixTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixTextAppearance;
        public static final int TextInputLayout_prefixTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_prefixTextColor;
        public static final int TextInputLayout_shapeAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_shapeAppearance;
        public static final int TextInputLayout_shapeAppearanceOverlay = com.tencent.tvkplayer.R.styleable.TextInputLayout_shapeAppearanceOverlay;
        public static final int TextInputLayout_startIconCheckable = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconCheckable;
        public static final int TextInputLayout_startIconContentDescription = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconContentDescription;
        public static final int TextInputLayout_startIconDrawable = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconDrawable;
        public static final int TextInputLayout_startIconTint = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconTint;
        public static final int TextInputLayout_startIconTintMode = com.tencent.tvkplayer.R.styleable.TextInputLayout_startIconTintMode;
        public static final int TextInputLayout_suffixText = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixText;
        public static final int TextInputLayout_suffixTextAppearance = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixTextAppearance;
        public static final int TextInputLayout_suffixTextColor = com.tencent.tvkplayer.R.styleable.TextInputLayout_suffixTextColor;
        public static final int[] ThemeEnforcement = com.tencent.tvkplayer.R.styleable.ThemeEnforcement;
        public static final int ThemeEnforcement_android_textAppearance = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_android_textAppearance;
        public static final int ThemeEnforcement_enforceMaterialTheme = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_enforceMaterialTheme;
        public static final int ThemeEnforcement_enforceTextAppearance = com.tencent.tvkplayer.R.styleable.ThemeEnforcement_enforceTextAppearance;
        public static final int[] Toolbar = com.tencent.tvkplayer.R.styleable.Toolbar;
        public static final int Toolbar_android_gravity = com.tencent.tvkplayer.R.styleable.Toolbar_android_gravity;
        public static final int Toolbar_android_minHeight = com.tencent.tvkplayer.R.styleable.Toolbar_android_minHeight;
        public static final int Toolbar_buttonGravity = com.tencent.tvkplayer.R.styleable.Toolbar_buttonGravity;
        public static final int Toolbar_collapseContentDescription = com.tencent.tvkplayer.R.styleable.Toolbar_collapseContentDescription;
        public static final int Toolbar_collapseIcon = com.tencent.tvkplayer.R.styleable.Toolbar_collapseIcon;
        public static final int Toolbar_contentInsetEnd = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetEnd;
        public static final int Toolbar_contentInsetEndWithActions = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetEndWithActions;
        public static final int Toolbar_contentInsetLeft = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetLeft;
        public static final int Toolbar_contentInsetRight = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetRight;
        public static final int Toolbar_contentInsetStart = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetStart;
        public static final int Toolbar_contentInsetStartWithNavigation = com.tencent.tvkplayer.R.styleable.Toolbar_contentInsetStartWithNavigation;
        public static final int Toolbar_logo = com.tencent.tvkplayer.R.styleable.Toolbar_logo;
        public static final int Toolbar_logoDescription = com.tencent.tvkplayer.R.styleable.Toolbar_logoDescription;
        public static final int Toolbar_maxButtonHeight = com.tencent.tvkplayer.R.styleable.Toolbar_maxButtonHeight;
        public static final int Toolbar_menu = com.tencent.tvkplayer.R.styleable.Toolbar_menu;
        public static final int Toolbar_navigationContentDescription = com.tencent.tvkplayer.R.styleable.Toolbar_navigationContentDescription;
        public static final int Toolbar_navigationIcon = com.tencent.tvkplayer.R.styleable.Toolbar_navigationIcon;
        public static final int Toolbar_popupTheme = com.tencent.tvkplayer.R.styleable.Toolbar_popupTheme;
        public static final int Toolbar_subtitle = com.tencent.tvkplayer.R.styleable.Toolbar_subtitle;
        public static final int Toolbar_subtitleTextAppearance = com.tencent.tvkplayer.R.styleable.Toolbar_subtitleTextAppearance;
        public static final int Toolbar_subtitleTextColor = com.tencent.tvkplayer.R.styleable.Toolbar_subtitleTextColor;
        public static final int Toolbar_title = com.tencent.tvkplayer.R.styleable.Toolbar_title;
        public static final int Toolbar_titleMargin = com.tencent.tvkplayer.R.styleable.Toolbar_titleMargin;
        public static final int Toolbar_titleMarginBottom = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginBottom;
        public static final int Toolbar_titleMarginEnd = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginEnd;
        public static final int Toolbar_titleMarginStart = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginStart;
        public static final int Toolbar_titleMarginTop = com.tencent.tvkplayer.R.styleable.Toolbar_titleMarginTop;
        public static final int Toolbar_titleMargins = com.tencent.tvkplayer.R.styleable.Toolbar_titleMargins;
        public static final int Toolbar_titleTextAppearance = com.tencent.tvkplayer.R.styleable.Toolbar_titleTextAppearance;
        public static final int Toolbar_titleTextColor = com.tencent.tvkplayer.R.styleable.Toolbar_titleTextColor;
        public static final int[] Tooltip = com.tencent.tvkplayer.R.styleable.Tooltip;
        public static final int Tooltip_android_layout_margin = com.tencent.tvkplayer.R.styleable.Tooltip_android_layout_margin;
        public static final int Tooltip_android_minHeight = com.tencent.tvkplayer.R.styleable.Tooltip_android_minHeight;
        public static final int Tooltip_android_minWidth = com.tencent.tvkplayer.R.styleable.Tooltip_android_minWidth;
        public static final int Tooltip_android_padding = com.tencent.tvkplayer.R.styleable.Tooltip_android_padding;
        public static final int Tooltip_android_text = com.tencent.tvkplayer.R.styleable.Tooltip_android_text;
        public static final int Tooltip_android_textAppearance = com.tencent.tvkplayer.R.styleable.Tooltip_android_textAppearance;
        public static final int Tooltip_backgroundTint = com.tencent.tvkplayer.R.styleable.Tooltip_backgroundTint;
        public static final int[] Transform = com.tencent.tvkplayer.R.styleable.Transform;
        public static final int Transform_android_elevation = com.tencent.tvkplayer.R.styleable.Transform_android_elevation;
        public static final int Transform_android_rotation = com.tencent.tvkplayer.R.styleable.Transform_android_rotation;
        public static final int Transform_android_rotationX = com.tencent.tvkplayer.R.styleable.Transform_android_rotationX;
        public static final int Transform_android_rotationY = com.tencent.tvkplayer.R.styleable.Transform_android_rotationY;
        public static final int Transform_android_scaleX = com.tencent.tvkplayer.R.styleable.Transform_android_scaleX;
        public static final int Transform_android_scaleY = com.tencent.tvkplayer.R.styleable.Transform_android_scaleY;
        public static final int Transform_android_transformPivotX = com.tencent.tvkplayer.R.styleable.Transform_android_transformPivotX;
        public static final int Transform_android_transformPivotY = com.tencent.tvkplayer.R.styleable.Transform_android_transformPivotY;
        public static final int Transform_android_translationX = com.tencent.tvkplayer.R.styleable.Transform_android_translationX;
        public static final int Transform_android_translationY = com.tencent.tvkplayer.R.styleable.Transform_android_translationY;
        public static final int Transform_android_translationZ = com.tencent.tvkplayer.R.styleable.Transform_android_translationZ;
        public static final int[] Transition = com.tencent.tvkplayer.R.styleable.Transition;
        public static final int Transition_android_id = com.tencent.tvkplayer.R.styleable.Transition_android_id;
        public static final int Transition_autoTransition = com.tencent.tvkplayer.R.styleable.Transition_autoTransition;
        public static final int Transition_constraintSetEnd = com.tencent.tvkplayer.R.styleable.Transition_constraintSetEnd;
        public static final int Transition_constraintSetStart = com.tencent.tvkplayer.R.styleable.Transition_constraintSetStart;
        public static final int Transition_duration = com.tencent.tvkplayer.R.styleable.Transition_duration;
        public static final int Transition_layoutDuringTransition = com.tencent.tvkplayer.R.styleable.Transition_layoutDuringTransition;
        public static final int Transition_motionInterpolator = com.tencent.tvkplayer.R.styleable.Transition_motionInterpolator;
        public static final int Transition_pathMotionArc = com.tencent.tvkplayer.R.styleable.Transition_pathMotionArc;
        public static final int Transition_staggered = com.tencent.tvkplayer.R.styleable.Transition_staggered;
        public static final int Transition_transitionDisable = com.tencent.tvkplayer.R.styleable.Transition_transitionDisable;
        public static final int Transition_transitionFlags = com.tencent.tvkplayer.R.styleable.Transition_transitionFlags;
        public static final int[] Variant = com.tencent.tvkplayer.R.styleable.Variant;
        public static final int Variant_constraints = com.tencent.tvkplayer.R.styleable.Variant_constraints;
        public static final int Variant_region_heightLessThan = com.tencent.tvkplayer.R.styleable.Variant_region_heightLessThan;
        public static final int Variant_region_heightMoreThan = com.tencent.tvkplayer.R.styleable.Variant_region_heightMoreThan;
        public static final int Variant_region_widthLessThan = com.tencent.tvkplayer.R.styleable.Variant_region_widthLessThan;
        public static final int Variant_region_widthMoreThan = com.tencent.tvkplayer.R.styleable.Variant_region_widthMoreThan;
        public static final int[] View = com.tencent.tvkplayer.R.styleable.View;
        public static final int View_android_focusable = com.tencent.tvkplayer.R.styleable.View_android_focusable;
        public static final int View_android_theme = com.tencent.tvkplayer.R.styleable.View_android_theme;
        public static final int View_paddingEnd = com.tencent.tvkplayer.R.styleable.View_paddingEnd;
        public static final int View_paddingStart = com.tencent.tvkplayer.R.styleable.View_paddingStart;
        public static final int View_theme = com.tencent.tvkplayer.R.styleable.View_theme;
        public static final int[] ViewBackgroundHelper = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper;
        public static final int ViewBackgroundHelper_android_background = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_android_background;
        public static final int ViewBackgroundHelper_backgroundTint = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_backgroundTint;
        public static final int ViewBackgroundHelper_backgroundTintMode = com.tencent.tvkplayer.R.styleable.ViewBackgroundHelper_backgroundTintMode;
        public static final int[] ViewPager2 = com.tencent.tvkplayer.R.styleable.ViewPager2;
        public static final int ViewPager2_android_orientation = com.tencent.tvkplayer.R.styleable.ViewPager2_android_orientation;
        public static final int[] ViewStubCompat = com.tencent.tvkplayer.R.styleable.ViewStubCompat;
        public static final int ViewStubCompat_android_id = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_id;
        public static final int ViewStubCompat_android_inflatedId = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_inflatedId;
        public static final int ViewStubCompat_android_layout = com.tencent.tvkplayer.R.styleable.ViewStubCompat_android_layout;
    }

    public static final class id {

        public static final int BOTTOM_END = com.tencent.tvkplayer.R.id.BOTTOM_END;
        public static final int BOTTOM_START = com.tencent.tvkplayer.R.id.BOTTOM_START;
        public static final int NO_DEBUG = com.tencent.tvkplayer.R.id.NO_DEBUG;
        public static final int SHOW_ALL = com.tencent.tvkplayer.R.id.SHOW_ALL;
        public static final int SHOW_PATH = com.tencent.tvkplayer.R.id.SHOW_PATH;
        public static final int SHOW_PROGRESS = com.tencent.tvkplayer.R.id.SHOW_PROGRESS;
        public static final int TOP_END = com.tencent.tvkplayer.R.id.TOP_END;
        public static final int TOP_START = com.tencent.tvkplayer.R.id.TOP_START;
        public static final int accelerate = com.tencent.tvkplayer.R.id.accelerate;
        public static final int accessibility_action_clickable_span = com.tencent.tvkplayer.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.tencent.tvkplayer.R.id.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = com.tencent.tvkplayer.R.id.accessibility_custom_action_1;
        public static final int accessibility_custom_action_10 = com.tencent.tvkplayer.R.id.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = com.tencent.tvkplayer.R.id.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = com.tencent.tvkplayer.R.id.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = com.tencent.tvkplayer.R.id.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = com.tencent.tvkplayer.R.id.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = com.tencent.tvkplayer.R.id.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = com.tencent.tvkplayer.R.id.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = com.tencent.tvkplayer.R.id.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = com.tencent.tvkplayer.R.id.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = com.tencent.tvkplayer.R.id.accessibility_custom_action_19;
        public static final int accessibility_custom_action_2 = com.tencent.tvkplayer.R.id.accessibility_custom_action_2;
        public static final int accessibility_custom_action_20 = com.tencent.tvkplayer.R.id.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = com.tencent.tvkplayer.R.id.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = com.tencent.tvkplayer.R.id.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = com.tencent.tvkplayer.R.id.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = com.tencent.tvkplayer.R.id.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = com.tencent.tvkplayer.R.id.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = com.tencent.tvkplayer.R.id.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = com.tencent.tvkplayer.R.id.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = com.tencent.tvkplayer.R.id.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = com.tencent.tvkplayer.R.id.accessibility_custom_action_29;
        public static final int accessibility_custom_action_3 = com.tencent.tvkplayer.R.id.accessibility_custom_action_3;
        public static final int accessibility_custom_action_30 = com.tencent.tvkplayer.R.id.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = com.tencent.tvkplayer.R.id.accessibility_custom_action_31;
        public static final int accessibility_custom_action_4 = com.tencent.tvkplayer.R.id.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = com.tencent.tvkplayer.R.id.accessibility_custom_action_5;
    }

    public static final class interpolator {

        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
        public static final int fast_out_slow_in = com.tencent.tvkplayer.R.interpolator.fast_out_slow_in;
        public static final int mtrl_fast_out_linear_in = com.tencent.tvkplayer.R.interpolator.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = com.tencent.tvkplayer.R.interpolator.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = com.tencent.tvkplayer.R.interpolator.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = com.tencent.tvkplayer.R.interpolator.mtrl_linear_out_slow_in;
    }

    public static final class layout {

        public static final int abc_action_bar_title_item = com.tencent.tvkplayer.R.layout.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = com.tencent.tvkplayer.R.layout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = com.tencent.tvkplayer.R.layout.abc_action_menu_layout;
        public static final int abc_action_mode_bar = com.tencent.tvkplayer.R.layout.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = com.tencent.tvkplayer.R.layout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = com.tencent.tvkplayer.R.layout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = com.tencent.tvkplayer.R.layout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_title_material;
        public static final int abc_cascading_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_cascading_menu_item_layout;
        public static final int abc_dialog_title_material = com.tencent.tvkplayer.R.layout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = com.tencent.tvkplayer.R.layout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = com.tencent.tvkplayer.R.layout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = com.tencent.tvkplayer.R.layout.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = com.tencent.tvkplayer.R.layout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = com.tencent.tvkplayer.R.layout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = com.tencent.tvkplayer.R.layout.abc_screen_content_include;
        public static final int abc_screen_simple = com.tencent.tvkplayer.R.layout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = com.tencent.tvkplayer.R.layout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = com.tencent.tvkplayer.R.layout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = com.tencent.tvkplayer.R.layout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = com.tencent.tvkplayer.R.layout.abc_search_view;
        public static final int abc_select_dialog_material = com.tencent.tvkplayer.R.layout.abc_select_dialog_material;
        public static final int abc_tooltip = com.tencent.tvkplayer.R.layout.abc_tooltip;
        public static final int custom_dialog = com.tencent.tvkplayer.R.layout.custom_dialog;
        public static final int design_bottom_navigation_item = com.tencent.tvkplayer.R.layout.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = com.tencent.tvkplayer.R.layout.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = com.tencent.tvkplayer.R.layout.design_layout_snackbar;
        public static final int design_layout_snackbar_include = com.tencent.tvkplayer.R.layout.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = com.tencent.tvkplayer.R.layout.design_layout_tab_icon;
        public static final int design_layout_tab_text = com.tencent.tvkplayer.R.layout.design_layout_tab_text;
        public static final int design_menu_item_action_area = com.tencent.tvkplayer.R.layout.design_menu_item_action_area;
        public static final int design_navigation_item = com.tencent.tvkplayer.R.layout.design_navigation_item;
        public static final int design_navigation_item_header = com.tencent.tvkplayer.R.layout.design_navigation_item_header;
        public static final int design_navigation_item_separator = com.tencent.tvkplayer.R.layout.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = com.tencent.tvkplayer.R.layout.design_navigation_item_subheader;
        public static final int design_navigation_menu = com.tencent.tvkplayer.R.layout.design_navigation_menu;
        public static final int design_navigation_menu_item = com.tencent.tvkplayer.R.layout.design_navigation_menu_item;
        public static final int design_text_input_end_icon = com.tencent.tvkplayer.R.layout.design_text_input_end_icon;
        public static final int design_text_input_start_icon = com.tencent.tvkplayer.R.layout.design_text_input_start_icon;
        public static final int material_chip_input_combo = com.tencent.tvkplayer.R.layout.material_chip_input_combo;
        public static final int material_clock_display = com.tencent.tvkplayer.R.layout.material_clock_display;
        public static final int material_clock_display_divider = com.tencent.tvkplayer.R.layout.material_clock_display_divider;
        public static final int material_clock_period_toggle = com.tencent.tvkplayer.R.layout.material_clock_period_toggle;
        public static final int material_clock_period_toggle_land = com.tencent.tvkplayer.R.layout.material_clock_period_toggle_land;
        public static final int material_clockface_textview = com.tencent.tvkplayer.R.layout.material_clockface_textview;
        public static final int material_clockface_view = com.tencent.tvkplayer.R.layout.material_clockface_view;
        public static final int material_radial_view_group = com.tencent.tvkplayer.R.layout.material_radial_view_group;
        public static final int material_textinput_timepicker = com.tencent.tvkplayer.R.layout.material_textinput_timepicker;
        public static final int material_time_chip = com.tencent.tvkplayer.R.layout.material_time_chip;
        public static final int material_time_input = com.tencent.tvkplayer.R.layout.material_time_input;
        public static final int material_timepicker = com.tencent.tvkplayer.R.layout.material_timepicker;
        public static final int material_timepicker_dialog = com.tencent.tvkplayer.R.layout.material_timepicker_dialog;
        public static final int material_timepicker_textinput_display = com.tencent.tvkplayer.R.layout.material_timepicker_textinput_display;
        public static final int mtrl_alert_dialog = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog;
        public static final int mtrl_alert_dialog_actions = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog_actions;
        public static final int mtrl_alert_dialog_title = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog_title;
        public static final int mtrl_alert_select_dialog_item = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_item;
        public static final int mtrl_alert_select_dialog_multichoice = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_multichoice;
        public static final int mtrl_alert_select_dialog_singlechoice = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_singlechoice;
        public static final int mtrl_calendar_day = com.tencent.tvkplayer.R.layout.mtrl_calendar_day;
        public static final int mtrl_calendar_day_of_week = com.tencent.tvkplayer.R.layout.mtrl_calendar_day_of_week;
        public static final int mtrl_calendar_days_of_week = com.tencent.tvkplayer.R.layout.mtrl_calendar_days_of_week;
        public static final int mtrl_calendar_horizontal = com.tencent.tvkplayer.R.layout.mtrl_calendar_horizontal;
        public static final int mtrl_calendar_month = com.tencent.tvkplayer.R.layout.mtrl_calendar_month;
        public static final int mtrl_calendar_month_labeled = com.tencent.tvkplayer.R.layout.mtrl_calendar_month_labeled;
        public static final int mtrl_calendar_month_navigation = com.tencent.tvkplayer.R.layout.mtrl_calendar_month_navigation;
        public static final int mtrl_calendar_months = com.tencent.tvkplayer.R.layout.mtrl_calendar_months;
        public static final int mtrl_calendar_vertical = com.tencent.tvkplayer.R.layout.mtrl_calendar_vertical;
        public static final int mtrl_calendar_year = com.tencent.tvkplayer.R.layout.mtrl_calendar_year;
        public static final int mtrl_layout_snackbar = com.tencent.tvkplayer.R.layout.mtrl_layout_snackbar;
        public static final int mtrl_layout_snackbar_include = com.tencent.tvkplayer.R.layout.mtrl_layout_snackbar_include;
        public static final int mtrl_navigation_rail_item = com.tencent.tvkplayer.R.layout.mtrl_navigation_rail_item;
        public static final int mtrl_picker_actions = com.tencent.tvkplayer.R.layout.mtrl_picker_actions;
        public static final int mtrl_picker_dialog = com.tencent.tvkplayer.R.layout.mtrl_picker_dialog;
        public static final int mtrl_picker_fullscreen = com.tencent.tvkplayer.R.layout.mtrl_picker_fullscreen;
        public static final int mtrl_picker_header_dialog = com.tencent.tvkplayer.R.layout.mtrl_picker_header_dialog;
        public static final int mtrl_picker_header_fullscreen = com.tencent.tvkplayer.R.layout.mtrl_picker_header_fullscreen;
        public static final int mtrl_picker_header_selection_text = com.tencent.tvkplayer.R.layout.mtrl_picker_header_selection_text;
        public static final int mtrl_picker_header_title_text = com.tencent.tvkplayer.R.layout.mtrl_picker_header_title_text;
        public static final int mtrl_picker_header_toggle = com.tencent.tvkplayer.R.layout.mtrl_picker_header_toggle;
        public static final int mtrl_picker_text_input_date = com.tencent.tvkplayer.R.layout.mtrl_picker_text_input_date;
        public static final int mtrl_picker_text_input_date_range = com.tencent.tvkplayer.R.layout.mtrl_picker_text_input_date_range;
        public static final int notification_action = com.tencent.tvkplayer.R.layout.notification_action;
        public static final int notification_action_tombstone = com.tencent.tvkplayer.R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = com.tencent.tvkplayer.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.tencent.tvkplayer.R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = com.tencent.tvkplayer.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.tencent.tvkplayer.R.layout.notification_template_part_time;
        public static final int select_dialog_item_material = com.tencent.tvkplayer.R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = com.tencent.tvkplayer.R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = com.tencent.tvkplayer.R.layout.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item = com.tencent.tvkplayer.R.layout.support_simple_spinner_dropdown_item;
        public static final int test_action_chip = com.tencent.tvkplayer.R.layout.test_action_chip;
        public static final int test_chip_zero_corner_radius = com.tencent.tvkplayer.R.layout.test_chip_zero_corner_radius;
        public static final int test_design_checkbox = com.tencent.tvkplayer.R.layout.test_design_checkbox;
        public static final int test_design_radiobutton = com.tencent.tvkplayer.R.layout.test_design_radiobutton;
        public static final int test_navigation_bar_item_layout = com.tencent.tvkplayer.R.layout.test_navigation_bar_item_layout;
        public static final int test_reflow_chipgroup = com.tencent.tvkplayer.R.layout.test_reflow_chipgroup;
        public static final int test_toolbar = com.tencent.tvkplayer.R.layout.test_toolbar;
        public static final int test_toolbar_custom_background = com.tencent.tvkplayer.R.layout.test_toolbar_custom_background;
        public static final int test_toolbar_elevation = com.tencent.tvkplayer.R.layout.test_toolbar_elevation;
        public static final int test_toolbar_surface = com.tencent.tvkplayer.R.layout.test_toolbar_surface;
        public static final int text_view_with_line_height_from_appearance = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_appearance;
        public static final int text_view_with_line_height_from_layout = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_layout;
        public static final int text_view_with_line_height_from_style = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_style;
        public static final int text_view_with_theme_line_height = com.tencent.tvkplayer.R.layout.text_view_with_theme_line_height;
        public static final int text_view_without_line_height = com.tencent.tvkplayer.R.layout.text_view_without_line_height;
    }

    public static final class integer {

        public static final int abc_config_activityDefaultDur = com.tencent.tvkplayer.R.integer.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = com.tencent.tvkplayer.R.integer.abc_config_activityShortDur;
        public static final int app_bar_elevation_anim_duration = com.tencent.tvkplayer.R.integer.app_bar_elevation_anim_duration;
        public static final int bottom_sheet_slide_duration = com.tencent.tvkplayer.R.integer.bottom_sheet_slide_duration;
        public static final int cancel_button_image_alpha = com.tencent.tvkplayer.R.integer.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = com.tencent.tvkplayer.R.integer.config_tooltipAnimTime;
        public static final int design_snackbar_text_max_lines = com.tencent.tvkplayer.R.integer.design_snackbar_text_max_lines;
        public static final int design_tab_indicator_anim_duration_ms = com.tencent.tvkplayer.R.integer.design_tab_indicator_anim_duration_ms;
        public static final int hide_password_duration = com.tencent.tvkplayer.R.integer.hide_password_duration;
        public static final int material_motion_duration_long_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_long_1;
        public static final int material_motion_duration_long_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_long_2;
        public static final int material_motion_duration_medium_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_medium_1;
        public static final int material_motion_duration_medium_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_medium_2;
        public static final int material_motion_duration_short_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_short_1;
        public static final int material_motion_duration_short_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_short_2;
        public static final int material_motion_path = com.tencent.tvkplayer.R.integer.material_motion_path;
        public static final int mtrl_badge_max_character_count = com.tencent.tvkplayer.R.integer.mtrl_badge_max_character_count;
        public static final int mtrl_btn_anim_delay_ms = com.tencent.tvkplayer.R.integer.mtrl_btn_anim_delay_ms;
        public static final int mtrl_btn_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_btn_anim_duration_ms;
        public static final int mtrl_calendar_header_orientation = com.tencent.tvkplayer.R.integer.mtrl_calendar_header_orientation;
        public static final int mtrl_calendar_selection_text_lines = com.tencent.tvkplayer.R.integer.mtrl_calendar_selection_text_lines;
        public static final int mtrl_calendar_year_selector_span = com.tencent.tvkplayer.R.integer.mtrl_calendar_year_selector_span;
        public static final int mtrl_card_anim_delay_ms = com.tencent.tvkplayer.R.integer.mtrl_card_anim_delay_ms;
        public static final int mtrl_card_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_card_anim_duration_ms;
        public static final int mtrl_chip_anim_duration = com.tencent.tvkplayer.R.integer.mtrl_chip_anim_duration;
        public static final int mtrl_tab_indicator_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_tab_indicator_anim_duration_ms;
        public static final int show_password_duration = com.tencent.tvkplayer.R.integer.show_password_duration;
        public static final int status_bar_notification_info_maxnum = com.tencent.tvkplayer.R.integer.status_bar_notification_info_maxnum;
    }

    public static final class dimen {

        public static final int abc_action_bar_content_inset_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_content_inset_material;

        public static final int abc_action_bar_content_inset_with_nav = com.tencent.tvkplayer.R.dimen.abc_action_bar_content_inset_with_nav;

        public static final int abc_action_bar_default_height_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_height_material;

        public static final int abc_action_bar_default_padding_end_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_padding_end_material;

        public static final int abc_action_bar_default_padding_start_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_padding_start_material;

        public static final int abc_action_bar_elevation_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_elevation_material;

        public static final int abc_action_bar_icon_vertical_padding_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_icon_vertical_padding_material;

        public static final int abc_action_bar_overflow_padding_end_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_overflow_padding_end_material;

        public static final int abc_action_bar_overflow_padding_start_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_overflow_padding_start_material;

        public static final int abc_action_bar_stacked_max_height = com.tencent.tvkplayer.R.dimen.abc_action_bar_stacked_max_height;

        public static final int abc_action_bar_stacked_tab_max_width = com.tencent.tvkplayer.R.dimen.abc_action_bar_stacked_tab_max_width;

        public static final int abc_action_bar_subtitle_bottom_margin_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_subtitle_bottom_margin_material;

        public static final int abc_action_bar_subtitle_top_margin_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_subtitle_top_margin_material;

        public static final int abc_action_button_min_height_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_height_material;

        public static final int abc_action_button_min_width_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_width_material;

        public static final int abc_action_button_min_width_overflow_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_width_overflow_material;

        public static final int abc_alert_dialog_button_bar_height = com.tencent.tvkplayer.R.dimen.abc_alert_dialog_button_bar_height;

        public static final int abc_alert_dialog_button_dimen = com.tencent.tvkplayer.R.dimen.abc_alert_dialog_button_dimen;

        public static final int abc_button_inset_horizontal_material = com.tencent.tvkplayer.R.dimen.abc_button_inset_horizontal_material;

    }

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ab_share_pack_mtrl_alpha;

        public static final int abc_action_bar_item_background_material = com.tencent.tvkplayer.R.drawable.abc_action_bar_item_background_material;

        public static final int abc_btn_borderless_material = com.tencent.tvkplayer.R.drawable.abc_btn_borderless_material;

        public static final int abc_btn_check_material = com.tencent.tvkplayer.R.drawable.abc_btn_check_material;

        public static final int abc_btn_check_material_anim = com.tencent.tvkplayer.R.drawable.abc_btn_check_material_anim;

        public static final int abc_btn_check_to_on_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_btn_check_to_on_mtrl_000;

        public static final int abc_btn_check_to_on_mtrl_015 = com.tencent.tvkplayer.R.drawable.abc_btn_check_to_on_mtrl_015;

        public static final int abc_btn_colored_material = com.tencent.tvkplayer.R.drawable.abc_btn_colored_material;

        public static final int abc_btn_default_mtrl_shape = com.tencent.tvkplayer.R.drawable.abc_btn_default_mtrl_shape;

        public static final int abc_btn_radio_material = com.tencent.tvkplayer.R.drawable.abc_btn_radio_material;

        public static final int abc_btn_radio_material_anim = com.tencent.tvkplayer.R.drawable.abc_btn_radio_material_anim;

        public static final int abc_btn_radio_to_on_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_btn_radio_to_on_mtrl_000;

        public static final int abc_btn_radio_to_on_mtrl_015 = com.tencent.tvkplayer.R.drawable.abc_btn_radio_to_on_mtrl_015;

        public static final int abc_btn_switch_to_on_mtrl_00001 = com.tencent.tvkplayer.R.drawable.abc_btn_switch_to_on_mtrl_00001;

        public static final int abc_btn_switch_to_on_mtrl_00012 = com.tencent.tvkplayer.R.drawable.abc_btn_switch_to_on_mtrl_00012;

        public static final int abc_cab_background_internal_bg = com.tencent.tvkplayer.R.drawable.abc_cab_background_internal_bg;

        public static final int abc_cab_background_top_material = com.tencent.tvkplayer.R.drawable.abc_cab_background_top_material;

        public static final int abc_cab_background_top_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_cab_background_top_mtrl_alpha;

        public static final int abc_control_background_material = com.tencent.tvkplayer.R.drawable.abc_control_background_material;

        public static final int abc_dialog_material_background = com.tencent.tvkplayer.R.drawable.abc_dialog_material_background;

        public static final int abc_edit_text_material = com.tencent.tvkplayer.R.drawable.abc_edit_text_material;

        public static final int abc_ic_ab_back_material = com.tencent.tvkplayer.R.drawable.abc_ic_ab_back_material;

        public static final int abc_ic_arrow_drop_right_black_24dp = com.tencent.tvkplayer.R.drawable.abc_ic_arrow_drop_right_black_24dp;

        public static final int abc_ic_clear_material = com.tencent.tvkplayer.R.drawable.abc_ic_clear_material;

        public static final int abc_ic_commit_search_api_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        public static final int abc_ic_go_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_go_search_api_material;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        public static final int abc_ic_menu_cut_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_cut_mtrl_alpha;

        public static final int abc_ic_menu_overflow_material = com.tencent.tvkplayer.R.drawable.abc_ic_menu_overflow_material;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        public static final int abc_ic_menu_selectall_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        public static final int abc_ic_menu_share_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_share_mtrl_alpha;

        public static final int abc_ic_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_search_api_material;

        public static final int abc_ic_star_black_16dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_16dp;

        public static final int abc_ic_star_black_36dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_36dp;

        public static final int abc_ic_star_black_48dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_48dp;

        public static final int abc_ic_star_half_black_16dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_16dp;

        public static final int abc_ic_star_half_black_36dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_36dp;

        public static final int abc_ic_star_half_black_48dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_48dp;

        public static final int abc_ic_voice_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_voice_search_api_material;

        public static final int abc_item_background_holo_dark = com.tencent.tvkplayer.R.drawable.abc_item_background_holo_dark;

        public static final int abc_item_background_holo_light = com.tencent.tvkplayer.R.drawable.abc_item_background_holo_light;

        public static final int abc_list_divider_material = com.tencent.tvkplayer.R.drawable.abc_list_divider_material;

        public static final int abc_list_divider_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_list_divider_mtrl_alpha;

        public static final int abc_list_focused_holo = com.tencent.tvkplayer.R.drawable.abc_list_focused_holo;

        public static final int abc_list_longpressed_holo = com.tencent.tvkplayer.R.drawable.abc_list_longpressed_holo;

        public static final int abc_list_pressed_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_pressed_holo_dark;

        public static final int abc_list_pressed_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_pressed_holo_light;

        public static final int abc_list_selector_background_transition_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_background_transition_holo_dark;

        public static final int abc_list_selector_background_transition_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_background_transition_holo_light;

        public static final int abc_list_selector_disabled_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_disabled_holo_dark;

        public static final int abc_list_selector_disabled_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_disabled_holo_light;

        public static final int abc_list_selector_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_holo_dark;

        public static final int abc_list_selector_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_holo_light;

        public static final int abc_menu_hardkey_panel_mtrl_mult = com.tencent.tvkplayer.R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        public static final int abc_popup_background_mtrl_mult = com.tencent.tvkplayer.R.drawable.abc_popup_background_mtrl_mult;

        public static final int abc_ratingbar_indicator_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_indicator_material;

        public static final int abc_ratingbar_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_material;

        public static final int abc_ratingbar_small_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_small_material;

        public static final int abc_scrubber_control_off_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_off_mtrl_alpha;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        public static final int abc_scrubber_primary_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_primary_mtrl_alpha;

        public static final int abc_scrubber_track_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_track_mtrl_alpha;

        public static final int abc_seekbar_thumb_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_thumb_material;

        public static final int abc_seekbar_tick_mark_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_tick_mark_material;

        public static final int abc_seekbar_track_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_track_material;

        public static final int abc_spinner_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_spinner_mtrl_am_alpha;

        public static final int abc_spinner_textfield_background_material = com.tencent.tvkplayer.R.drawable.abc_spinner_textfield_background_material;

        public static final int abc_star_black_48dp = com.tencent.tvkplayer.R.drawable.abc_star_black_48dp;

        public static final int abc_star_half_black_48dp = com.tencent.tvkplayer.R.drawable.abc_star_half_black_48dp;

        public static final int abc_switch_thumb_material = com.tencent.tvkplayer.R.drawable.abc_switch_thumb_material;

        public static final int abc_switch_track_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_switch_track_mtrl_alpha;

        public static final int abc_tab_indicator_material = com.tencent.tvkplayer.R.drawable.abc_tab_indicator_material;

        public static final int abc_tab_indicator_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_tab_indicator_mtrl_alpha;

        public static final int abc_text_cursor_material = com.tencent.tvkplayer.R.drawable.abc_text_cursor_material;

        public static final int abc_text_select_handle_left_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl;

        public static final int abc_text_select_handle_left_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl_dark;

        public static final int abc_text_select_handle_left_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl_light;

        public static final int abc_text_select_handle_middle_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl;

        public static final int abc_text_select_handle_middle_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl_dark;

        public static final int abc_text_select_handle_middle_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl_light;

        public static final int abc_text_select_handle_right_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl;

        public static final int abc_text_select_handle_right_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl_dark;

        public static final int abc_text_select_handle_right_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl_light;

        public static final int abc_textfield_activated_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_activated_mtrl_alpha;

        public static final int abc_textfield_default_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_default_mtrl_alpha;

        public static final int abc_textfield_search_activated_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_search_activated_mtrl_alpha;

        public static final int abc_textfield_search_default_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_search_default_mtrl_alpha;

        public static final int abc_textfield_search_material = com.tencent.tvkplayer.R.drawable.abc_textfield_search_material;

        public static final int abc_vector_test = com.tencent.tvkplayer.R.drawable.abc_vector_test;

        public static final int avd_hide_password = com.tencent.tvkplayer.R.drawable.avd_hide_password;

        public static final int avd_show_password = com.tencent.tvkplayer.R.drawable.avd_show_password;

        public static final int btn_checkbox_checked_mtrl = com.tencent.tvkplayer.R.drawable.btn_checkbox_checked_mtrl;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

        public static final int btn_checkbox_unchecked_mtrl = com.tencent.tvkplayer.R.drawable.btn_checkbox_unchecked_mtrl;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

        public static final int btn_radio_off_mtrl = com.tencent.tvkplayer.R.drawable.btn_radio_off_mtrl;

        public static final int btn_radio_off_to_on_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_radio_off_to_on_mtrl_animation;

        public static final int btn_radio_on_mtrl = com.tencent.tvkplayer.R.drawable.btn_radio_on_mtrl;

        public static final int btn_radio_on_to_off_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_radio_on_to_off_mtrl_animation;

        public static final int design_fab_background = com.tencent.tvkplayer.R.drawable.design_fab_background;

        public static final int design_ic_visibility = com.tencent.tvkplayer.R.drawable.design_ic_visibility;

        public static final int design_ic_visibility_off = com.tencent.tvkplayer.R.drawable.design_ic_visibility_off;

        public static final int design_password_eye = com.tencent.tvkplayer.R.drawable.design_password_eye;

        public static final int design_snackbar_background = com.tencent.tvkplayer.R.drawable.design_snackbar_background;

        public static final int ic_clock_black_24dp = com.tencent.tvkplayer.R.drawable.ic_clock_black_24dp;

        public static final int ic_keyboard_black_24dp = com.tencent.tvkplayer.R.drawable.ic_keyboard_black_24dp;

        public static final int ic_mtrl_checked_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_checked_circle;

        public static final int ic_mtrl_chip_checked_black = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_checked_black;

        public static final int ic_mtrl_chip_checked_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_checked_circle;

        public static final int ic_mtrl_chip_close_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_close_circle;

        public static final int material_cursor_drawable = com.tencent.tvkplayer.R.drawable.material_cursor_drawable;

        public static final int material_ic_calendar_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_calendar_black_24dp;

        public static final int material_ic_clear_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_clear_black_24dp;

        public static final int material_ic_edit_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_edit_black_24dp;

        public static final int material_ic_keyboard_arrow_left_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_left_black_24dp;

        public static final int material_ic_keyboard_arrow_next_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_next_black_24dp;

        public static final int material_ic_keyboard_arrow_previous_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

        public static final int material_ic_keyboard_arrow_right_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_right_black_24dp;

        public static final int material_ic_menu_arrow_down_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_menu_arrow_down_black_24dp;

        public static final int material_ic_menu_arrow_up_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_menu_arrow_up_black_24dp;

        public static final int mtrl_dialog_background = com.tencent.tvkplayer.R.drawable.mtrl_dialog_background;

        public static final int mtrl_dropdown_arrow = com.tencent.tvkplayer.R.drawable.mtrl_dropdown_arrow;

        public static final int mtrl_ic_arrow_drop_down = com.tencent.tvkplayer.R.drawable.mtrl_ic_arrow_drop_down;

        public static final int mtrl_ic_arrow_drop_up = com.tencent.tvkplayer.R.drawable.mtrl_ic_arrow_drop_up;

        public static final int mtrl_ic_cancel = com.tencent.tvkplayer.R.drawable.mtrl_ic_cancel;

        public static final int mtrl_ic_error = com.tencent.tvkplayer.R.drawable.mtrl_ic_error;

        public static final int mtrl_navigation_bar_item_background = com.tencent.tvkplayer.R.drawable.mtrl_navigation_bar_item_background;

        public static final int mtrl_popupmenu_background = com.tencent.tvkplayer.R.drawable.mtrl_popupmenu_background;

        public static final int mtrl_popupmenu_background_dark = com.tencent.tvkplayer.R.drawable.mtrl_popupmenu_background_dark;

        public static final int mtrl_tabs_default_indicator = com.tencent.tvkplayer.R.drawable.mtrl_tabs_default_indicator;

        public static final int navigation_empty_icon = com.tencent.tvkplayer.R.drawable.navigation_empty_icon;

        public static final int notification_action_background = com.tencent.tvkplayer.R.drawable.notification_action_background;

        public static final int notification_bg = com.tencent.tvkplayer.R.drawable.notification_bg;

        public static final int notification_bg_low = com.tencent.tvkplayer.R.drawable.notification_bg_low;

        public static final int notification_bg_low_normal = com.tencent.tvkplayer.R.drawable.notification_bg_low_normal;

        public static final int notification_bg_low_pressed = com.tencent.tvkplayer.R.drawable.notification_bg_low_pressed;

        public static final int notification_bg_normal = com.tencent.tvkplayer.R.drawable.notification_bg_normal;

        public static final int notification_bg_normal_pressed = com.tencent.tvkplayer.R.drawable.notification_bg_normal_pressed;

        public static final int notification_icon_background = com.tencent.tvkplayer.R.drawable.notification_icon_background;

        public static final int notification_template_icon_bg = com.tencent.tvkplayer.R.drawable.notification_template_icon_bg;

        public static final int notification_template_icon_low_bg = com.tencent.tvkplayer.R.drawable.notification_template_icon_low_bg;

        public static final int notification_tile_bg = com.tencent.tvkplayer.R.drawable.notification_tile_bg;

        public static final int notify_panel_notification_icon_bg = com.tencent.tvkplayer.R.drawable.notify_panel_notification_icon_bg;

        public static final int test_custom_background = com.tencent.tvkplayer.R.drawable.test_custom_background;

        public static final int tooltip_frame_dark = com.tencent.tvkplayer.R.drawable.tooltip_frame_dark;

        public static final int tooltip_frame_light = com.tencent.tvkplayer.R.drawable.tooltip_frame_light;
    }

    public static final class anim {
        public static final int abc_fade_in = com.tencent.tvkplayer.R.anim.abc_fade_in;
        public static final int abc_fade_out = com.tencent.tvkplayer.R.anim.abc_fade_out;
        public static final int abc_grow_fade_in_from_bottom = com.tencent.tvkplayer.R.anim.abc_grow_fade_in_from_bottom;
        public static final int abc_popup_enter = com.tencent.tvkplayer.R.anim.abc_popup_enter;
        public static final int abc_popup_exit = com.tencent.tvkplayer.R.anim.abc_popup_exit;
        public static final int abc_shrink_fade_out_from_bottom = com.tencent.tvkplayer.R.anim.abc_shrink_fade_out_from_bottom;
        public static final int abc_slide_in_bottom = com.tencent.tvkplayer.R.anim.abc_slide_in_bottom;
        public static final int abc_slide_in_top = com.tencent.tvkplayer.R.anim.abc_slide_in_top;
        public static final int abc_slide_out_bottom = com.tencent.tvkplayer.R.anim.abc_slide_out_bottom;
        public static final int abc_slide_out_top = com.tencent.tvkplayer.R.anim.abc_slide_out_top;
        public static final int abc_tooltip_enter = com.tencent.tvkplayer.R.anim.abc_tooltip_enter;
        public static final int abc_tooltip_exit = com.tencent.tvkplayer.R.anim.abc_tooltip_exit;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
        public static final int btn_checkbox_to_checked_icon_null_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_checked_icon_null_animation;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = com.tencent.tvkplayer.R.anim.btn_checkbox_to_unchecked_icon_null_animation;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_off_mtrl_dot_group_animation;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_on_mtrl_dot_group_animation;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = com.tencent.tvkplayer.R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
        public static final int design_bottom_sheet_slide_in = com.tencent.tvkplayer.R.anim.design_bottom_sheet_slide_in;
        public static final int design_bottom_sheet_slide_out = com.tencent.tvkplayer.R.anim.design_bottom_sheet_slide_out;
        public static final int design_snackbar_in = com.tencent.tvkplayer.R.anim.design_snackbar_in;
        public static final int design_snackbar_out = com.tencent.tvkplayer.R.anim.design_snackbar_out;
        public static final int fragment_fast_out_extra_slow_in = com.tencent.tvkplayer.R.anim.fragment_fast_out_extra_slow_in;
        public static final int mtrl_bottom_sheet_slide_in = com.tencent.tvkplayer.R.anim.mtrl_bottom_sheet_slide_in;
        public static final int mtrl_bottom_sheet_slide_out = com.tencent.tvkplayer.R.anim.mtrl_bottom_sheet_slide_out;
        public static final int mtrl_card_lowers_interpolator = com.tencent.tvkplayer.R.anim.mtrl_card_lowers_interpolator;
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = com.tencent.tvkplayer.R.animator.design_appbar_state_list_animator;
        public static final int design_fab_hide_motion_spec = com.tencent.tvkplayer.R.animator.design_fab_hide_motion_spec;
        public static final int design_fab_show_motion_spec = com.tencent.tvkplayer.R.animator.design_fab_show_motion_spec;
        public static final int fragment_close_enter = com.tencent.tvkplayer.R.animator.fragment_close_enter;
        public static final int fragment_close_exit = com.tencent.tvkplayer.R.animator.fragment_close_exit;
        public static final int fragment_fade_enter = com.tencent.tvkplayer.R.animator.fragment_fade_enter;
        public static final int fragment_fade_exit = com.tencent.tvkplayer.R.animator.fragment_fade_exit;
        public static final int fragment_open_enter = com.tencent.tvkplayer.R.animator.fragment_open_enter;
        public static final int fragment_open_exit = com.tencent.tvkplayer.R.animator.fragment_open_exit;
        public static final int linear_indeterminate_line1_head_interpolator = com.tencent.tvkplayer.R.animator.linear_indeterminate_line1_head_interpolator;
        public static final int linear_indeterminate_line1_tail_interpolator = com.tencent.tvkplayer.R.animator.linear_indeterminate_line1_tail_interpolator;
        public static final int linear_indeterminate_line2_head_interpolator = com.tencent.tvkplayer.R.animator.linear_indeterminate_line2_head_interpolator;
        public static final int linear_indeterminate_line2_tail_interpolator = com.tencent.tvkplayer.R.animator.linear_indeterminate_line2_tail_interpolator;
        public static final int mtrl_btn_state_list_anim = com.tencent.tvkplayer.R.animator.mtrl_btn_state_list_anim;
        public static final int mtrl_btn_unelevated_state_list_anim = com.tencent.tvkplayer.R.animator.mtrl_btn_unelevated_state_list_anim;
        public static final int mtrl_card_state_list_anim = com.tencent.tvkplayer.R.animator.mtrl_card_state_list_anim;
        public static final int mtrl_chip_state_list_anim = com.tencent.tvkplayer.R.animator.mtrl_chip_state_list_anim;
        public static final int mtrl_extended_fab_change_size_collapse_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
        public static final int mtrl_extended_fab_change_size_expand_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_extended_fab_change_size_expand_motion_spec;
        public static final int mtrl_extended_fab_hide_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_extended_fab_hide_motion_spec;
        public static final int mtrl_extended_fab_show_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_extended_fab_show_motion_spec;
        public static final int mtrl_extended_fab_state_list_animator = com.tencent.tvkplayer.R.animator.mtrl_extended_fab_state_list_animator;
        public static final int mtrl_fab_hide_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_fab_hide_motion_spec;
        public static final int mtrl_fab_show_motion_spec = com.tencent.tvkplayer.R.animator.mtrl_fab_show_motion_spec;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = com.tencent.tvkplayer.R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        public static final int mtrl_fab_transformation_sheet_expand_spec = com.tencent.tvkplayer.R.animator.mtrl_fab_transformation_sheet_expand_spec;
    }

    public static final class attr {
        public static final int tabIconTint = com.tencent.tvkplayer.R.attr.tabIconTint;
        public static final int tabIconTintMode = com.tencent.tvkplayer.R.attr.tabIconTintMode;
        public static final int tabIndicator = com.tencent.tvkplayer.R.attr.tabIndicator;
        public static final int tabIndicatorAnimationDuration = com.tencent.tvkplayer.R.attr.tabIndicatorAnimationDuration;
        public static final int tabIndicatorAnimationMode = com.tencent.tvkplayer.R.attr.tabIndicatorAnimationMode;
        public static final int tabIndicatorColor = com.tencent.tvkplayer.R.attr.tabIndicatorColor;
        public static final int tabIndicatorFullWidth = com.tencent.tvkplayer.R.attr.tabIndicatorFullWidth;
        public static final int tabIndicatorGravity = com.tencent.tvkplayer.R.attr.tabIndicatorGravity;
        public static final int tabIndicatorHeight = com.tencent.tvkplayer.R.attr.tabIndicatorHeight;
        public static final int tabInlineLabel = com.tencent.tvkplayer.R.attr.tabInlineLabel;
        public static final int tabMaxWidth = com.tencent.tvkplayer.R.attr.tabMaxWidth;
        public static final int tabMinWidth = com.tencent.tvkplayer.R.attr.tabMinWidth;
        public static final int tabMode = com.tencent.tvkplayer.R.attr.tabMode;
        public static final int tabPadding = com.tencent.tvkplayer.R.attr.tabPadding;
        public static final int tabPaddingBottom = com.tencent.tvkplayer.R.attr.tabPaddingBottom;
        public static final int tabPaddingEnd = com.tencent.tvkplayer.R.attr.tabPaddingEnd;
        public static final int tabPaddingStart = com.tencent.tvkplayer.R.attr.tabPaddingStart;
        public static final int tabPaddingTop = com.tencent.tvkplayer.R.attr.tabPaddingTop;
        public static final int tabRippleColor = com.tencent.tvkplayer.R.attr.tabRippleColor;
        public static final int tabSelectedTextColor = com.tencent.tvkplayer.R.attr.tabSelectedTextColor;
        public static final int tabStyle = com.tencent.tvkplayer.R.attr.tabStyle;
        public static final int tabTextAppearance = com.tencent.tvkplayer.R.attr.tabTextAppearance;
        public static final int tabTextColor = com.tencent.tvkplayer.R.attr.tabTextColor;
        public static final int tabUnboundedRipple = com.tencent.tvkplayer.R.attr.tabUnboundedRipple;
        public static final int targetId = com.tencent.tvkplayer.R.attr.targetId;
        public static final int telltales_tailColor = com.tencent.tvkplayer.R.attr.telltales_tailColor;
        public static final int telltales_tailScale = com.tencent.tvkplayer.R.attr.telltales_tailScale;
        public static final int telltales_velocityMode = com.tencent.tvkplayer.R.attr.telltales_velocityMode;
        public static final int textAllCaps = com.tencent.tvkplayer.R.attr.textAllCaps;
        public static final int textAppearanceBody1 = com.tencent.tvkplayer.R.attr.textAppearanceBody1;
        public static final int textAppearanceBody2 = com.tencent.tvkplayer.R.attr.textAppearanceBody2;
        public static final int textAppearanceButton = com.tencent.tvkplayer.R.attr.textAppearanceButton;
        public static final int textAppearanceCaption = com.tencent.tvkplayer.R.attr.textAppearanceCaption;
        public static final int textAppearanceHeadline1 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline1;
        public static final int textAppearanceHeadline2 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline2;
        public static final int textAppearanceHeadline3 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline3;
        public static final int textAppearanceHeadline4 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline4;
        public static final int textAppearanceHeadline5 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline5;
        public static final int textAppearanceHeadline6 = com.tencent.tvkplayer.R.attr.textAppearanceHeadline6;
        public static final int textAppearanceLargePopupMenu = com.tencent.tvkplayer.R.attr.textAppearanceLargePopupMenu;
        public static final int textAppearanceLineHeightEnabled = com.tencent.tvkplayer.R.attr.textAppearanceLineHeightEnabled;
        public static final int textAppearanceListItem = com.tencent.tvkplayer.R.attr.textAppearanceListItem;
        public static final int textAppearanceListItemSecondary = com.tencent.tvkplayer.R.attr.textAppearanceListItemSecondary;
        public static final int textAppearanceListItemSmall = com.tencent.tvkplayer.R.attr.textAppearanceListItemSmall;
        public static final int textAppearanceOverline = com.tencent.tvkplayer.R.attr.textAppearanceOverline;
        public static final int textAppearancePopupMenuHeader = com.tencent.tvkplayer.R.attr.textAppearancePopupMenuHeader;
        public static final int textAppearanceSearchResultSubtitle = com.tencent.tvkplayer.R.attr.textAppearanceSearchResultSubtitle;
        public static final int textAppearanceSearchResultTitle = com.tencent.tvkplayer.R.attr.textAppearanceSearchResultTitle;
        public static final int textAppearanceSmallPopupMenu = com.tencent.tvkplayer.R.attr.textAppearanceSmallPopupMenu;
        public static final int textAppearanceSubtitle1 = com.tencent.tvkplayer.R.attr.textAppearanceSubtitle1;
        public static final int textAppearanceSubtitle2 = com.tencent.tvkplayer.R.attr.textAppearanceSubtitle2;
        public static final int textColorAlertDialogListItem = com.tencent.tvkplayer.R.attr.textColorAlertDialogListItem;
        public static final int textColorSearchUrl = com.tencent.tvkplayer.R.attr.textColorSearchUrl;
        public static final int textEndPadding = com.tencent.tvkplayer.R.attr.textEndPadding;
        public static final int textInputLayoutFocusedRectEnabled = com.tencent.tvkplayer.R.attr.textInputLayoutFocusedRectEnabled;
        public static final int textInputStyle = com.tencent.tvkplayer.R.attr.textInputStyle;
        public static final int textLocale = com.tencent.tvkplayer.R.attr.textLocale;
        public static final int textStartPadding = com.tencent.tvkplayer.R.attr.textStartPadding;
        public static final int theme = com.tencent.tvkplayer.R.attr.theme;
        public static final int themeLineHeight = com.tencent.tvkplayer.R.attr.themeLineHeight;
        public static final int thickness = com.tencent.tvkplayer.R.attr.thickness;
        public static final int thumbColor = com.tencent.tvkplayer.R.attr.thumbColor;
        public static final int thumbElevation = com.tencent.tvkplayer.R.attr.thumbElevation;
        public static final int thumbRadius = com.tencent.tvkplayer.R.attr.thumbRadius;
        public static final int thumbStrokeColor = com.tencent.tvkplayer.R.attr.thumbStrokeColor;
        public static final int thumbStrokeWidth = com.tencent.tvkplayer.R.attr.thumbStrokeWidth;
        public static final int thumbTextPadding = com.tencent.tvkplayer.R.attr.thumbTextPadding;
        public static final int thumbTint = com.tencent.tvkplayer.R.attr.thumbTint;
        public static final int thumbTintMode = com.tencent.tvkplayer.R.attr.thumbTintMode;
        public static final int tickColor = com.tencent.tvkplayer.R.attr.tickColor;
        public static final int tickColorActive = com.tencent.tvkplayer.R.attr.tickColorActive;
        public static final int tickColorInactive = com.tencent.tvkplayer.R.attr.tickColorInactive;
        public static final int tickMark = com.tencent.tvkplayer.R.attr.tickMark;
        public static final int tickMarkTint = com.tencent.tvkplayer.R.attr.tickMarkTint;
        public static final int tickMarkTintMode = com.tencent.tvkplayer.R.attr.tickMarkTintMode;
        public static final int tickVisible = com.tencent.tvkplayer.R.attr.tickVisible;
        public static final int tint = com.tencent.tvkplayer.R.attr.tint;
        public static final int tintMode = com.tencent.tvkplayer.R.attr.tintMode;
        public static final int title = com.tencent.tvkplayer.R.attr.title;
        public static final int titleCentered = com.tencent.tvkplayer.R.attr.titleCentered;
        public static final int titleCollapseMode = com.tencent.tvkplayer.R.attr.titleCollapseMode;
        public static final int titleEnabled = com.tencent.tvkplayer.R.attr.titleEnabled;
        public static final int titleMargin = com.tencent.tvkplayer.R.attr.titleMargin;
        public static final int titleMarginBottom = com.tencent.tvkplayer.R.attr.titleMarginBottom;
        public static final int titleMarginEnd = com.tencent.tvkplayer.R.attr.titleMarginEnd;
        public static final int titleMarginStart = com.tencent.tvkplayer.R.attr.titleMarginStart;
        public static final int titleMarginTop = com.tencent.tvkplayer.R.attr.titleMarginTop;
        public static final int titleMargins = com.tencent.tvkplayer.R.attr.titleMargins;
        public static final int titleTextAppearance = com.tencent.tvkplayer.R.attr.titleTextAppearance;
        public static final int titleTextColor = com.tencent.tvkplayer.R.attr.titleTextColor;
        public static final int titleTextStyle = com.tencent.tvkplayer.R.attr.titleTextStyle;
        public static final int toolbarId = com.tencent.tvkplayer.R.attr.toolbarId;
        public static final int toolbarNavigationButtonStyle = com.tencent.tvkplayer.R.attr.toolbarNavigationButtonStyle;
        public static final int toolbarStyle = com.tencent.tvkplayer.R.attr.toolbarStyle;
        public static final int tooltipForegroundColor = com.tencent.tvkplayer.R.attr.tooltipForegroundColor;
        public static final int tooltipFrameBackground = com.tencent.tvkplayer.R.attr.tooltipFrameBackground;
        public static final int tooltipStyle = com.tencent.tvkplayer.R.attr.tooltipStyle;
        public static final int tooltipText = com.tencent.tvkplayer.R.attr.tooltipText;
        public static final int touchAnchorId = com.tencent.tvkplayer.R.attr.touchAnchorId;
        public static final int touchAnchorSide = com.tencent.tvkplayer.R.attr.touchAnchorSide;
        public static final int touchRegionId = com.tencent.tvkplayer.R.attr.touchRegionId;
        public static final int track = com.tencent.tvkplayer.R.attr.track;
        public static final int trackColor = com.tencent.tvkplayer.R.attr.trackColor;
        public static final int trackColorActive = com.tencent.tvkplayer.R.attr.trackColorActive;
        public static final int trackColorInactive = com.tencent.tvkplayer.R.attr.trackColorInactive;
        public static final int trackCornerRadius = com.tencent.tvkplayer.R.attr.trackCornerRadius;
        public static final int trackHeight = com.tencent.tvkplayer.R.attr.trackHeight;
        public static final int trackThickness = com.tencent.tvkplayer.R.attr.trackThickness;
        public static final int trackTint = com.tencent.tvkplayer.R.attr.trackTint;
        public static final int trackTintMode = com.tencent.tvkplayer.R.attr.trackTintMode;
        public static final int transitionDisable = com.tencent.tvkplayer.R.attr.transitionDisable;
        public static final int transitionEasing = com.tencent.tvkplayer.R.attr.transitionEasing;
        public static final int transitionFlags = com.tencent.tvkplayer.R.attr.transitionFlags;
        public static final int transitionPathRotate = com.tencent.tvkplayer.R.attr.transitionPathRotate;
        public static final int transitionShapeAppearance = com.tencent.tvkplayer.R.attr.transitionShapeAppearance;
        public static final int triggerId = com.tencent.tvkplayer.R.attr.triggerId;
        public static final int triggerReceiver = com.tencent.tvkplayer.R.attr.triggerReceiver;
        public static final int triggerSlack = com.tencent.tvkplayer.R.attr.triggerSlack;
        public static final int ttcIndex = com.tencent.tvkplayer.R.attr.ttcIndex;
        public static final int useCompatPadding = com.tencent.tvkplayer.R.attr.useCompatPadding;
        public static final int useMaterialThemeColors = com.tencent.tvkplayer.R.attr.useMaterialThemeColors;
        public static final int values = com.tencent.tvkplayer.R.attr.values;
        public static final int verticalOffset = com.tencent.tvkplayer.R.attr.verticalOffset;
        public static final int viewInflaterClass = com.tencent.tvkplayer.R.attr.viewInflaterClass;
        public static final int visibilityMode = com.tencent.tvkplayer.R.attr.visibilityMode;
        public static final int voiceIcon = com.tencent.tvkplayer.R.attr.voiceIcon;
        public static final int warmth = com.tencent.tvkplayer.R.attr.warmth;
        public static final int waveDecay = com.tencent.tvkplayer.R.attr.waveDecay;
        public static final int waveOffset = com.tencent.tvkplayer.R.attr.waveOffset;
        public static final int wavePeriod = com.tencent.tvkplayer.R.attr.wavePeriod;
        public static final int waveShape = com.tencent.tvkplayer.R.attr.waveShape;
        public static final int waveVariesBy = com.tencent.tvkplayer.R.attr.waveVariesBy;
        public static final int windowActionBar = com.tencent.tvkplayer.R.attr.windowActionBar;
        public static final int windowActionBarOverlay = com.tencent.tvkplayer.R.attr.windowActionBarOverlay;
        public static final int windowActionModeOverlay = com.tencent.tvkplayer.R.attr.windowActionModeOverlay;
        public static final int windowFixedHeightMajor = com.tencent.tvkplayer.R.attr.windowFixedHeightMajor;
        public static final int windowFixedHeightMinor = com.tencent.tvkplayer.R.attr.windowFixedHeightMinor;
        public static final int windowFixedWidthMajor = com.tencent.tvkplayer.R.attr.windowFixedWidthMajor;
        public static final int windowFixedWidthMinor = com.tencent.tvkplayer.R.attr.windowFixedWidthMinor;
        public static final int windowMinWidthMajor = com.tencent.tvkplayer.R.attr.windowMinWidthMajor;
        public static final int windowMinWidthMinor = com.tencent.tvkplayer.R.attr.windowMinWidthMinor;
        public static final int windowNoTitle = com.tencent.tvkplayer.R.attr.windowNoTitle;
        public static final int yearSelectedStyle = com.tencent.tvkplayer.R.attr.yearSelectedStyle;
        public static final int yearStyle = com.tencent.tvkplayer.R.attr.yearStyle;
        public static final int yearTodayStyle = com.tencent.tvkplayer.R.attr.yearTodayStyle;
    }
}
