/*
 * Groups this feature's constant codes into nested interfaces, one per category: tab kinds and
 * levels, filter names, date filter and date UI kinds, match status, team layout, match type, main
 * filter and jump type.
 */
package com.tencent.videolite.android.business.framework.model.item;

public interface PeltaVioRespEnum {

    // 一级tab类型
    interface TAB_TYPE {
        int MATCH = 1;
        int PROJECT = 2;
        int HOT = 3;
        int MY_SUBSCRIBE = 4;
        int H5 = 5;
        int ALL_ARROW = 6;
        /**
         * ALL and ALL_ARROW are separate codes and must not be treated as the same tab kind.
         */
        int ALL = 7;
        int COMPOSITE_HOT = 8;
        int SPORTS = 9;
    }

    // 一级二级tab
    interface TAB_LEVEL {
        /**
         * Tab levels number from 1, so 0 is not a defined level.
         */
        int FIRST = 1;
        int SECOND = 2;
    }


    // 二级菜单的tab
    interface TAB_FILTER_TYPE {
        /**
         * These are string values, unlike the int codes around them, so compare them with equals.
         */
        String DATE = "date";
        String PROJECT = "project";
        String TEAM = "team";
    }

    // 日期筛选器类型
    interface DATE_FILTER {
        int TIME_LINE = 1;
        int CALENDAR_DIALOG = 2;
    }

    // 日期ui类型
    interface DATE_UI_TYPE {
        String TIME_LINE = "time_line";
        String CALENDAR = "calendar";
    }

    // 赛事状态
    interface MATCH_STATUS {
        int NOT_START = 1;
        int LIVING = 2;
        int OVER = 3;
        int CANCEL = 4;
        /**
         * The status codes are not contiguous: 5 and 7 to 9 are undefined, so a switch over them
         * should keep a default branch.
         */
        int INTERRUPT = 6;
        int DELAY = 10;
    }

    interface TEAM_UI_TYPE{
        /**
         * These are string keys for the team layout, matched by value rather than by number.
         */
        String CELL = "cell";
        String LIST = "list";
    }

    // 赛事类型, 1是对战赛
    interface MatchType {
        int RIVAL = 1;
        /**
         * 1 marks a head-to-head match and 2 marks any other kind.
         */
        int NOT_RIVAL = 2;
    }

    interface MAIN_FILTER_TYPE {
        int GOLD = 1;
        int CHINA = 2;
        int HOT = 3;
    }

    // 跳转类型
    interface JumpType {
        /**
         * Only one jump code is defined, so any other value has no named meaning here.
         */
        int CAN_JUMP = 1;
    }


}
