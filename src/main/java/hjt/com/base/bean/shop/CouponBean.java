/*
 * Holds one coupon: id, achieve and discount amounts as doubles, end time, use and validity data,
 * and a receive flag that code can change.
 */
package hjt.com.base.bean.shop;

public class CouponBean {
    private String id;
    private double achieve;
    private double discount;
    private String endTime;
    private int o;
    private int isUse;
    private String termOfValidity;
    private boolean isReceive;

    public String getId() {
        return id;
    }

    public double getAchieve() {
        return achieve;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getO() {
        return o;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    /**
     * The getter is named isIsReceive because the boolean field itself is named isReceive.
     * setIsReceive is the only setter, so this flag is the one value code can change here.
     */
    public boolean isIsReceive() {
        return isReceive;
    }

    public void setIsReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }
}
