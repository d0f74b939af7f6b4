/*
 * Read-only account figures: costIntegral kept as text and cash as a double.
 */
package hjt.com.base.bean;

public class CurrentUserAccountBean {
    private String costIntegral;
    private double cash;

    public String getCostIntegral() {
        return costIntegral;
    }

    public double getCash() {
        return cash;
    }
}
