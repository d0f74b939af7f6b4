/*
 * Reads the server address from a system property and builds the addresses of the server's web
 * pages on top of it. getServerUrl reads the property on every call. BASE_URL and the page
 * addresses are fixed once, when the class loads, so a later change to the property reaches only
 * getServerUrl's callers, such as RetrofitUtils and OssUploadUtils.
 */
package hjt.com.base.constant;

/**
 * Where the app's server is: the Java system property "dravomex.server" (by default this machine,
 * where the server stand-in listens), and the web pages it serves.
 */
public class UrlConstants {

    public static final String SERVER_SETTING = "dravomex.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8765/";

    /**
     * The server's address as the setting gives it now.
     */
    public static String getServerUrl() {
        return System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
    }

    /**
     * Each page path below is appended with no separator, so the setting must end in "/", as the
     * default does.
     */
    public static final String BASE_URL = getServerUrl();

    //服务使用协议
    public static final String URL_AGREEMENT = BASE_URL + "h5/agreement.html";
    //隐私政策
    public static final String URL_PRIVACY = BASE_URL + "h5/privacy.html";
    //邀请有奖
    public static final String URL_INVITATION = BASE_URL + "h5/invitation.html";
    //售后记录
    public static final String URL_AFTER_SALE = BASE_URL + "h5/afterSale.html";
    //申请售后，后接订单 id
    public static final String URL_AFTER_SALE_BY_ODERID = URL_AFTER_SALE + "?orderId=";
    //申请售后，后接规格 id
    public static final String URL_AFTER_SALE_BY_SPECSID = URL_AFTER_SALE + "?specsId=";
}
