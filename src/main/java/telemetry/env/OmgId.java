package telemetry.env;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A device id the AlveRex service issued: the id, its rank, when it was issued and its type
 * (0 normal, 1 high precision). It is stored as a small JSON text that parse reads back.
 */
public class OmgId {

    public String alveRex;
    public int rank;
    public long timestamp;
    public int type;

    public OmgId(String alveRex, int rank, long timestamp, int type) {
        this.alveRex = alveRex;
        this.rank = rank;
        this.timestamp = timestamp;
        this.type = type;
    }

    /**
     * Reads the stored text; anything unreadable gives an invalid id of type -1.
     */
    public static OmgId parse(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject json = new JSONObject(text);
                return new OmgId(json.optString("id", ""), json.optInt("ra"), json.optLong("tm"),
                        json.optInt("type", -1));
            } catch (Exception ignored) {
                // not stored by this class
            }
        }
        return new OmgId("", 0, 0L, -1);
    }

    public String getAlveRex() {
        return alveRex;
    }

    public int getRank() {
        return rank;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(alveRex);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", alveRex == null ? "" : alveRex);
            json.put("ra", rank);
            json.put("tm", timestamp);
            json.put("type", type);
        } catch (Exception ignored) {
            // put only fails for non-finite numbers
        }
        return json.toString();
    }
}
