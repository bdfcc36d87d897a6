package ezy.boost.update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ezy.boost.update UpdateInfo: the newest version the server names and whether it
 * is newer than the installed one.
 */
public class UpdateInfo {

    boolean hasUpdate;
    String versionName;
    String updateContent;

    /**
     * Reads the has-update reply {"data": {"newest_info": {"versionCode": 14, "versionName":
     * "1.4", "updateContent": "..."}}}; there is an update when its versionCode is above the
     * installed versionCode.
     */
    public static UpdateInfo parse(String source, int versionCode) throws JSONException {
        UpdateInfo info = new UpdateInfo();
        JSONObject data = new JSONObject(source).optJSONObject("data");
        JSONObject newest = data == null ? null : data.optJSONObject("newest_info");
        if (newest != null) {
            info.hasUpdate = newest.optInt("versionCode") > versionCode;
            info.versionName = newest.optString("versionName");
            info.updateContent = newest.optString("updateContent");
        }
        return info;
    }
}
