// Stand-in for cn.sharesdk.framework.ShareSDK of ShareSDK (not served by any registry): hands out the
// Platform of a name (see Platform: no share goes through).
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
