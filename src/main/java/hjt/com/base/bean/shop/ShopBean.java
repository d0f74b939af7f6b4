/*
 * Holds one goods item of the shop: id, title, brand id, sales volume, its brand, media resources,
 * purchasable specs and display parameters. Order details and cart groups reuse the brand type,
 * and the spec type supplies the final price that the cart multiplies by each item's count.
 * ShopBean itself is not Serializable, though its resource and brand types are, so those parts can
 * be serialized alone but the whole item cannot.
 */
package hjt.com.base.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopBean {
    private String id;
    private String title;
    private String brandId;
    private String salesVolume;
    private ShopBrandBean shopBrand;
    private List<ResourcesBean> resources;
    private List<ShopGoodsSpecsBean> shopGoodsSpecs;
    private List<ShopGoodsParamsBean> shopGoodsParams;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public ShopBrandBean getShopBrand() {
        return shopBrand;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public List<ShopGoodsSpecsBean> getShopGoodsSpecs() {
        return shopGoodsSpecs;
    }

    public List<ShopGoodsParamsBean> getShopGoodsParams() {
        return shopGoodsParams;
    }

    /**
     * This class and ShopBrandBean are Serializable without a serialVersionUID. The JVM therefore
     * derives one from each class's shape, and any field change makes forms written before it fail
     * to read.
     */
    public static class ResourcesBean implements Serializable {
        private String type;
        private String ourl;
        private int width;
        private int height;

        public String getType() {
            return type;
        }

        public String getOurl() {
            return ourl;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Carries the brand's name, icons, images, remark, a goods string and the on-sale count as a
     * string. ShopCartBean groups cart items under it.
     */
    public static class ShopBrandBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String iconV2;
        private String remark;
        private String bgImg;
        private String brandBanner;
        private String brandShopGoodsStr;
        private String goodsOnSaleCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconV2() {
            return iconV2;
        }

        public String getRemark() {
            return remark;
        }

        public String getBgImg() {
            return bgImg;
        }

        public String getBrandBanner() {
            return brandBanner;
        }

        public String getBrandShopGoodsStr() {
            return brandShopGoodsStr;
        }

        public String getGoodsOnSaleCount() {
            return goodsOnSaleCount;
        }
    }

    /**
     * One key and value pair of the item's parameter list, both strings.
     */
    public static class ShopGoodsParamsBean {
        private String paramKey;
        private String paramValue;

        public String getParamKey() {
            return paramKey;
        }

        public String getParamValue() {
            return paramValue;
        }
    }

    /**
     * A spec carries three prices as doubles. ShopCartBean.getTotalMoney reads finalPrice, so a
     * spec with finalPrice 12.5 and count "3" adds 37.5 to its shop's total.
     */
    public static class ShopGoodsSpecsBean {
        private String id;
        private String goodId;
        private String title;
        private String icon;
        private double unitPrice;
        private double guidancePrice;
        private double finalPrice;
        /**
         * seckill and shopFlashSale are separate fields and nothing here ties one to the other, so
         * a reader checks shopFlashSale for null before using it.
         */
        private boolean seckill;
        private ShopFlashSaleBean shopFlashSale;

        public String getId() {
            return id;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public double getGuidancePrice() {
            return guidancePrice;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public boolean isSeckill() {
            return seckill;
        }

        public ShopFlashSaleBean getShopFlashSale() {
            return shopFlashSale;
        }

        /**
         * A flash sale window: start and end times as strings, total and surplus quantities as
         * ints, and the special offer price as a double.
         */
        public static class ShopFlashSaleBean {
            private String startTime;
            private String endTime;
            private int totalQuantity;
            private int surplusQuantity;
            private double specialOffer;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getSurplusQuantity() {
                return surplusQuantity;
            }

            public double getSpecialOffer() {
                return specialOffer;
            }
        }
    }
}
