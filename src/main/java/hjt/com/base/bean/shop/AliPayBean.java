/*
 * Holds a single aliResult string, exposed through its only getter.
 */
package hjt.com.base.bean.shop;

public class AliPayBean {
    private String aliResult;

    public String getAliResult() {
        return aliResult;
    }
}
