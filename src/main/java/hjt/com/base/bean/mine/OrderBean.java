/*
 * Holds an order as shown in a list: id, creation time, count, actual price, status code,
 * logistics, delivery time, brand id and its goods. Counts and prices are strings, and only
 * orderStatus is an int.
 */
package hjt.com.base.bean.mine;

import java.util.List;

public class OrderBean {
    private String id;
    private String createTime;
    private String totalCount;
    private String actualTotalPrice;
    private int orderStatus;
    private String logistics;
    private String deliveryTime;
    private String brandId;
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getActualTotalPrice() {
        return actualTotalPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getBrandId() {
        return brandId;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Each goods entry reuses OrderDetailBean's nested spec type, so a change to that class also
     * changes how order list entries are read.
     */
    public static class GoodsBean {
        private String goodId;
        private List<OrderDetailBean.GoodsBean.GoodsSpecsBean> goodsSpecs;

        public String getGoodId() {
            return goodId;
        }

        public List<OrderDetailBean.GoodsBean.GoodsSpecsBean> getGoodsSpecs() {
            return goodsSpecs;
        }
    }
}
