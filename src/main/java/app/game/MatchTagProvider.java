/*
 * Declares one method returning the match tag strings of the active fragment.
 */
package app.game;

import java.util.ArrayList;

public interface MatchTagProvider {
    ArrayList<String> getMatchTagListOfActiveFragment();
}
