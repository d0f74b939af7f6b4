/*
 * Holds one kfId string, read through its only getter.
 */
package hjt.com.base.bean.mine;

public class CustomerServiceBean {
    private String kfId;

    public String getKfId() {
        return kfId;
    }
}
