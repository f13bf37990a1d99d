/*
 * Mutable holder for one text string, left null until assigned.
 */
package app.like.core.extra;

public class LikeTextHolder {

    public String text;

    public LikeTextHolder() {}
}
