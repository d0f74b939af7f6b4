// Stand-in for cn.jpush.android.api.TagAliasCallback of the JPush SDK (not served by any registry):
// told the result code (0 for success) of setting an alias and tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
