/*
 * A Serializable data holder for an item exchangeable for points. It carries price and count
 * strings, a title, an icon, an int dismount and a list of product resources reused from ShopBean.
 * Fields are read and written only through plain accessors.
 */
package hjt.com.base.bean.mine;

import hjt.com.base.bean.shop.ShopBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an instance travel in an Intent or Bundle. This only works at runtime if the
 * ResourcesBean elements in the list are serializable too.
 */
public class IntegralGoodsBean implements Serializable {

    /**
     * Price and count values are strings, so any arithmetic or comparison needs parsing by the
     * caller.
     */
    private String marketPrice;
    private String alreadyExchangeNum;
    private String id;
    private String title;
    private String icon;
    private String needed;
    private String surplus;
    /**
     * Unlike the numeric-looking string fields, this one is an int and is 0 on a new instance.
     */
    private int dismount;
    private String remark;
    /**
     * Uses the same element type that DetailImageAdapter and DetailBannerAdapter take, so this
     * list can be passed to them directly.
     */
    private List<ShopBean.ResourcesBean> resources;

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getAlreadyExchangeNum() {
        return alreadyExchangeNum;
    }

    public void setAlreadyExchangeNum(String alreadyExchangeNum) {
        this.alreadyExchangeNum = alreadyExchangeNum;
    }

    public List<ShopBean.ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Stores the list reference given, so later changes to that list show through getResources.
     */
    public void setResources(List<ShopBean.ResourcesBean> resources) {
        this.resources = resources;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNeeded() {
        return needed;
    }

    public void setNeeded(String needed) {
        this.needed = needed;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public int getDismount() {
        return dismount;
    }

    public void setDismount(int dismount) {
        this.dismount = dismount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
