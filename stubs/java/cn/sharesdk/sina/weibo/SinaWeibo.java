// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo of ShareSDK (not served by any registry): the name under which
// ShareSDK.getPlatform gives this platform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
