// Stand-in for cn.sharesdk.tencent.qq.QQ of ShareSDK (not served by any registry): the name under which
// ShareSDK.getPlatform gives this platform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
