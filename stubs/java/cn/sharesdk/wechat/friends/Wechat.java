// Stand-in for cn.sharesdk.wechat.friends.Wechat of ShareSDK (not served by any registry): the name under which
// ShareSDK.getPlatform gives this platform.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
