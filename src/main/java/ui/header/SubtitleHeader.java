package ui.header;

import android.widget.TextView;

import x.f.a.NotNull;
import x.f.a.Nullable;

/**
 * A title header that also carries an optional subtitle text and view.
 */
public interface SubtitleHeader extends TitleHeader {

    @Nullable
    String getSubtitleText();

    void setSubtitleText(@Nullable String string);

    @NotNull
    TextView getSubtitleView();

}
