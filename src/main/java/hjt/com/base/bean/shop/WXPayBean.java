/*
 * The WeChat pay parameters read from JSON by Gson, each field named after its JSON key except
 * packageX. There are only getters, so values are set solely by parsing; PayParams holds one of
 * these while a payment is under way.
 */
package hjt.com.base.bean.shop;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    /**
     * The key is "package", a Java keyword, hence the field name.
     */
    @SerializedName("package")
    private String packageX;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
