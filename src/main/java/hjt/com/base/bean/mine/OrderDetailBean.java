/*
 * Holds one order's full detail: status and pay mode codes, prices, times, logistics, the delivery
 * address, the shop brand and the goods with their specs. The address and brand reuse AddressBean
 * and ShopBean.ShopBrandBean, and OrderBean also uses the nested spec type, so these shapes must
 * stay in step with both readers.
 */
package hjt.com.base.bean.mine;

import hjt.com.base.bean.shop.AddressBean;
import hjt.com.base.bean.shop.ShopBean;

import java.util.List;

public class OrderDetailBean {
    private String id;
    private int orderStatus;
    private int payMode;
    private String brandId;
    private String actualTotalPrice;
    private String totalPrice;
    /**
     * Most money values here are strings, yet discountMoney is a double, so the strings must be
     * parsed before any comparison or sum with it.
     */
    private double discountMoney;
    private String integralDeduction;
    private String paymentTime;
    private String deliveryTime;
    private String createTime;
    private String logistics;
    private AddressBean orderAddress;
    /**
     * ShopBrandBean is Serializable, so the brand can be serialized on its own even though this
     * class is not.
     */
    private ShopBean.ShopBrandBean orderShopBrand;
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayMode() {
        return payMode;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getActualTotalPrice() {
        return actualTotalPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public String getIntegralDeduction() {
        return integralDeduction;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogistics() {
        return logistics;
    }

    public AddressBean getOrderAddress() {
        return orderAddress;
    }

    public ShopBean.ShopBrandBean getOrderShopBrand() {
        return orderShopBrand;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A goods entry groups the specs bought under one goodId and title.
     */
    public static class GoodsBean {
        private String goodId;
        private String title;
        private List<GoodsSpecsBean> goodsSpecs;

        public String getGoodId() {
            return goodId;
        }

        public String getTitle() {
            return title;
        }

        public List<GoodsSpecsBean> getGoodsSpecs() {
            return goodsSpecs;
        }

        /**
         * unitPrice is a double while payNum is a string, so a line total has to parse the count.
         * For example, 9.9 with "2" gives 19.8.
         */
        public static class GoodsSpecsBean {
            private String id;
            private String specsId;
            private String icon;
            private String title;
            private double unitPrice;
            private String payNum;

            public String getId() {
                return id;
            }

            public String getSpecsId() {
                return specsId;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public String getPayNum() {
                return payNum;
            }
        }
    }
}
