/*
 * Holds an exchange count and a continuous-day count as strings, plus a list of withdraw chances,
 * each with a type, time, status code and amount.
 */
package hjt.com.base.bean.mine;

import java.util.List;

public class UserContinuedBean {
    private String exchangeNum;
    private String contDays;
    private List<WithdrawChancesBean> withdrawChances;

    public String getExchangeNum() {
        return exchangeNum;
    }

    public String getContDays() {
        return contDays;
    }

    public List<WithdrawChancesBean> getWithdrawChances() {
        return withdrawChances;
    }

    /**
     * type and withdrawStatus are raw int codes and amount is a double, so money here is not kept
     * in the string form that other beans use.
     */
    public static class WithdrawChancesBean {
        private int type;
        private String createTime;
        private int withdrawStatus;
        private double amount;

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public double getAmount() {
            return amount;
        }
    }
}
