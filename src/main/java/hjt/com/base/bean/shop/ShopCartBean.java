/*
 * Groups cart items under one shop brand and answers, on each call, whether the shop is selected
 * or buyable, how many items are selected and what they cost. Only items that are on sale and in
 * stock take part in whole-shop selection. Nothing is cached, so every answer reflects the current
 * flags and counts.
 */
package hjt.com.base.bean.shop;

import java.util.List;

/**
 * One shop's group in the cart. Its selection, selected count and total follow its items' select
 * flags, so the cart screen recomputes them on each redraw.
 */
public class ShopCartBean {
    private ShopBean.ShopBrandBean shopBrand;
    private List<ShopCartsBean> shopCarts;

    public ShopBean.ShopBrandBean getShopBrand() {
        return shopBrand;
    }

    public List<ShopCartsBean> getShopCarts() {
        return shopCarts;
    }

    /**
     * A shop counts as selected when all its items that can be bought are selected.
     */
    public boolean isSelect() {
        // For example, item A buyable and selected, B sold out and C off sale give true. If A were
        // unselected, the loop would return false at once, and with only B and C it ends false
        // because no buyable item exists.
        boolean any = false;
        // shopCarts is never checked, so a null list throws NullPointerException here and in every
        // other shop-level method.
        for (ShopCartsBean cart : shopCarts) {
            if (cart.canBuy()) {
                if (!cart.isSelect()) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /**
     * Whether the shop holds an item that can be bought.
     */
    public boolean isBuyable() {
        for (ShopCartsBean cart : shopCarts) {
            if (cart.canBuy()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selects or clears every item of the shop that can be bought.
     */
    public void setSelect(boolean select) {
        // Sold-out and off-sale items keep whatever flag they had.
        for (ShopCartsBean cart : shopCarts) {
            if (cart.canBuy()) {
                cart.setSelect(select);
            }
        }
    }

    /**
     * The number of selected items.
     */
    public int getSelectNum() {
        int selectNum = 0;
        for (ShopCartsBean cart : shopCarts) {
            // Counts every selected item, buyable or not, unlike isSelect, which looks only at
            // items that can be bought.
            if (cart.isSelect()) {
                selectNum++;
            }
        }
        return selectNum;
    }

    /**
     * The price of the selected items: each item's final price times its count.
     */
    public double getTotalMoney() {
        double totalMoney = 0;
        for (ShopCartsBean cart : shopCarts) {
            if (cart.isSelect()) {
                // num is parsed on each pass, and a non-numeric count throws
                // NumberFormatException. For example, 12.5 with "3" and 4.0 with "2" give 37.5 +
                // 8.0 = 45.5.
                totalMoney += cart.getShopGoodsSpecs().getFinalPrice() * Integer.parseInt(cart.getNum());
            }
        }
        return totalMoney;
    }

    public static class ShopCartsBean {
        private String id;
        private String brandId;
        private String goodId;
        private String specsId;
        /**
         * The count as a decimal string, as the cart screen parses and edits it.
         */
        private String num;
        /**
         * Set on the client; the server does not send it.
         */
        private boolean select;
        /**
         * True once the goods are taken off sale.
         */
        private boolean dismount;
        /**
         * Units left: at 0 the item is sold out, and a count above it is over stock.
         */
        private int stock;
        private ShopBean shopGoods;
        private ShopBean.ShopGoodsSpecsBean shopGoodsSpecs;

        public String getId() {
            return id;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getSpecsId() {
            return specsId;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isDismount() {
            return dismount;
        }

        public ShopBean getShopGoods() {
            return shopGoods;
        }

        public ShopBean.ShopGoodsSpecsBean getShopGoodsSpecs() {
            return shopGoodsSpecs;
        }

        /**
         * Sold out when no stock is left.
         */
        public boolean isShortSale() {
            // Stock at or below zero counts as sold out, so a negative stock is treated the same
            // as zero.
            return stock <= 0;
        }

        /**
         * On sale and in stock.
         */
        public boolean canBuy() {
            // For example, stock 3 and not dismounted is buyable, while stock 0, or a dismounted
            // item with stock 3, is not.
            return !dismount && !isShortSale();
        }

        /**
         * The check is strict: with stock 5, a count of 5 passes and 6 is over stock.
         */
        public boolean isOverStock(int num) {
            return num > stock;
        }
    }
}
