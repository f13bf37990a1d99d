/*
 * Holds the string key "player_page_uuid" as a shared constant.
 */
package n.z.h0.a.v2.report;

public class PlayerPageKeys {
    public static final String PLAYER_PAGE_UUID_KEY = "player_page_uuid";
}
