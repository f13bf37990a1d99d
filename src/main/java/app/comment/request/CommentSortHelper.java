/*
 * Maps comment sort keys to CommentListSortType and sort types to display labels. parseSortType
 * turns the strings "time" and "hot" into enum values, and getSortLabel turns an enum value into a
 * localized string through a switch on a precomputed ordinal table in WhenMappings. Both methods
 * defer to a PatchRedirectCenter redirector when one exists.
 */
package app.comment.request;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 评论列表排序相关的辅助方法。
 */
public final class CommentSortHelper {

    /**
     * The comparison in parseSortType is exact and case-sensitive, so only this precise string
     * selects the enum value.
     */
    @NotNull
    public static final String SORT_TIME_KEY = "time";

    @NotNull
    public static final String SORT_HOT_KEY = "hot";

    /**
     * 将字符串排序键转换为枚举，无法识别时按时间排序。
     */
    @NotNull
    public static final CommentListSortType parseSortType(@Nullable String sortKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6379, (short)1);
        if (redirector != null) {
            return (CommentListSortType)redirector.redirect((short)1, sortKey);
        } else {
            // Intrinsics.areEqual is null-safe, so null, "Hot" or any other unmatched string falls
            // through to TIME. Only the exact "hot" gives HOT.
            return Intrinsics.areEqual(sortKey, SORT_TIME_KEY) ? CommentListSortType.TIME : (Intrinsics.areEqual(sortKey, SORT_HOT_KEY) ? CommentListSortType.HOT : CommentListSortType.TIME);
        }
    }

    /**
     * 根据排序类型获取对应的展示文案。
     */
    @NotNull
    public static final String getSortLabel(@NotNull CommentListSortType type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6379, (short)2);
        if (redirector != null) {
            return (String)redirector.redirect((short)2, type);
        } else {
            // Throws when type is null, before the table lookup is reached.
            Intrinsics.checkNotNullParameter(type, "type");
            String label;
            // The table turns the enum ordinal into a branch number. TIME maps to 1 and HOT to 2,
            // and any other constant reads the array's default 0 and hits the default branch.
            switch(WhenMappings.$SwitchMap$com$tencent$videolite$android$comment_on$data$CommentListSortType[type.ordinal()]) {
                case 1:
                    label = StringUtils.getString(R.string.sort_by_time);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.sort_by_time)");
                    break;
                case 2:
                    label = StringUtils.getString(R.string.sort_by_hot);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.sort_by_hot)");
                    break;
                default:
                    // Reached for any enum constant not registered in WhenMappings.
                    throw new NoWhenBranchMatchedException();
            }

            return label;
        }
    }

    // 排序类型到 switch 分支序号的映射
    public static final class WhenMappings {
        /**
         * Indexed by CommentListSortType ordinal; filled once when the nested class is
         * initialized.
         */
        public static final int[] $SwitchMap$com$tencent$videolite$android$comment_on$data$CommentListSortType;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6378, (short)1);
            if (redirector != null) {
                redirector.redirect((short)1);
                // On the redirected path the table stays null.
                $SwitchMap$com$tencent$videolite$android$comment_on$data$CommentListSortType = null;
            } else {
                // Sized from values(), so every ordinal is a valid index; entries not set below
                // stay 0.
                int[] mapping = new int[CommentListSortType.values().length];
                mapping[CommentListSortType.TIME.ordinal()] = 1;
                mapping[CommentListSortType.HOT.ordinal()] = 2;
                $SwitchMap$com$tencent$videolite$android$comment_on$data$CommentListSortType = mapping;
            }
        }
    }
}
