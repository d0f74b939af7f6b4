// Stand-in for cn.jpush.android.api.JPushInterface of the JPush SDK (not served by any registry); a
// push service is not rebuilt: the registration id is one made on this install and kept in its
// preferences, and an alias with its tags is kept there too and reported set (code 0). No message is
// ever pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";

    /** Starts push for the app (App.initModule): the install gets its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putStringSet("tags", tags == null ? new HashSet<>() : tags)
                .apply();
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
