/*
 * Maps a search answer nested four levels deep: the response wraps result_list, which wraps
 * map_data, a list of items. Each item carries its picture, title, shop nickname, sales volume,
 * coupon window and amount, prices and links, seller and item ids, and a list of small images. The
 * getters keep the snake-case names of their fields.
 */
package hjt.com.base.bean.shop;

import java.util.List;

/**
 * A goods search answer. Its keys are those of the search service, in snake case.
 */
public class NetworkSearchBean {
    /**
     * Items sit at getTbk_dg_material_optional_response().getResult_list().getMap_data(). No level
     * is checked here, so a missing level makes that chain throw NullPointerException.
     */
    private TbkDgMaterialOptionalResponseBean tbk_dg_material_optional_response;

    public TbkDgMaterialOptionalResponseBean getTbk_dg_material_optional_response() {
        return tbk_dg_material_optional_response;
    }

    public static class TbkDgMaterialOptionalResponseBean {
        private ResultListBean result_list;

        public ResultListBean getResult_list() {
            return result_list;
        }

        public static class ResultListBean {
            private List<MapDataBean> map_data;

            public List<MapDataBean> getMap_data() {
                return map_data;
            }

            /**
             * Prices and the coupon amount are strings, while volume is an int and both ids are
             * longs. A price such as "19.90" must be parsed before it can be compared or summed.
             */
            public static class MapDataBean {
                private String pict_url;
                private String title;
                private String nick;
                private int volume;
                private String coupon_start_time;
                private String coupon_end_time;
                private String coupon_info;
                private String coupon_amount;
                private String zk_final_price;
                private String reserve_price;
                private String coupon_share_url;
                private String item_url;
                /**
                 * The ids are longs here, while ShopTaoBean keeps numIid and sellerId as strings,
                 * so moving an item from one to the other needs a conversion such as
                 * String.valueOf.
                 */
                private long seller_id;
                private long num_iid;
                private SmallImagesBean small_images;

                public String getPict_url() {
                    return pict_url;
                }

                public String getTitle() {
                    return title;
                }

                public String getNick() {
                    return nick;
                }

                public int getVolume() {
                    return volume;
                }

                public String getCoupon_start_time() {
                    return coupon_start_time;
                }

                public String getCoupon_end_time() {
                    return coupon_end_time;
                }

                public String getCoupon_info() {
                    return coupon_info;
                }

                public String getCoupon_amount() {
                    return coupon_amount;
                }

                public String getZk_final_price() {
                    return zk_final_price;
                }

                public String getReserve_price() {
                    return reserve_price;
                }

                public String getCoupon_share_url() {
                    return coupon_share_url;
                }

                public String getItem_url() {
                    return item_url;
                }

                public long getSeller_id() {
                    return seller_id;
                }

                public long getNum_iid() {
                    return num_iid;
                }

                public SmallImagesBean getSmall_images() {
                    return small_images;
                }

                /**
                 * The images sit one level down, in a list named string, so they are read as
                 * getSmall_images().getString().
                 */
                public static class SmallImagesBean {
                    private List<String> string;

                    public List<String> getString() {
                        return string;
                    }
                }
            }
        }
    }
}
