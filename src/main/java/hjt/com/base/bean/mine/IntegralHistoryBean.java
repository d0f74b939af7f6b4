/*
 * Holds one history entry's remark, obtain date and added amount, all as strings, so the amount
 * must be parsed before any arithmetic.
 */
package hjt.com.base.bean.mine;

public class IntegralHistoryBean {
    private String remark;
    private String obtainDate;
    private String addIntegral;

    public String getRemark() {
        return remark;
    }

    public String getObtainDate() {
        return obtainDate;
    }

    public String getAddIntegral() {
        return addIntegral;
    }
}
