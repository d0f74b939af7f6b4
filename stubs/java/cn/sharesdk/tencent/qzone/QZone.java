// Stand-in for cn.sharesdk.tencent.qzone.QZone of ShareSDK (not served by any registry): the name under which
// ShareSDK.getPlatform gives this platform.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
