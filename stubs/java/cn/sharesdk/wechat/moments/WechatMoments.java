// Stand-in for cn.sharesdk.wechat.moments.WechatMoments of ShareSDK (not served by any registry): the name under which
// ShareSDK.getPlatform gives this platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
