/*
 * Adds a subtitle to the title header contract: nullable text, a setter that accepts null, and a
 * non-null TextView.
 */
package ui.header;

import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubtitleHeader extends TitleHeader {

    @Nullable
    String getSubtitleText();

    void setSubtitleText(@Nullable String string);

    @NotNull
    TextView getSubtitleView();

}
