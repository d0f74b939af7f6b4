/*
 * Holds one goods item in camel case: ids, title, pictures, shop and seller names, sales volume,
 * prices, coupon data and click links. Most fields have setters as well as getters, so an instance
 * can be filled or changed field by field after it is made.
 */
package hjt.com.base.bean.shop;

public class ShopTaoBean {
    private String itemId;
    /**
     * The id fields are strings, so they are compared with equals, not ==.
     */
    private String numIid;
    private String title;
    private String pictUrl;
    /**
     * smallImages is one string, not a list as in NetworkSearchBean, so several images have to
     * share that one value.
     */
    private String smallImages;
    private String shopTitle;
    private String nick;
    /**
     * volume is a string here, though NetworkSearchBean keeps it as an int.
     */
    private String volume;
    /**
     * discountPrice is the only float and has no setter here, while the other prices are strings
     * that need parsing before arithmetic.
     */
    private float discountPrice;
    private String zkFinalPrice;
    private String reservePrice;
    private String couponAmount;
    private String couponInfo;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * couponExist is an int code, not a boolean, so it is tested by value.
     */
    private int couponExist;
    private String couponClickUrl;
    private String clickUrl;
    private String sellerId;

    public String getItemId() {
        return itemId;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(String smallImages) {
        this.smallImages = smallImages;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public int getCouponExist() {
        return couponExist;
    }

    public void setCouponExist(int couponExist) {
        this.couponExist = couponExist;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
