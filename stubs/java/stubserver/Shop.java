/*
 * Part of the stand-in for the app's server (see StubServer): the shop paths: banners,
 * goods with specs, brands, the flash sale, favourites (coupon goods) and their search, cart,
 * addresses, coupons, orders made from confirmed goods, logistics and the pay parameters.
 * Nothing is ever paid: an order stays "waiting for payment" (status 0) until it is closed.
 * Order status: -1 closed, 0 waiting for payment, 1 waiting to ship, 2 shipped, 3 finished.
 */
package stubserver;

import static stubserver.Store.arr;
import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.rows;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Shop extends Part {

    Shop(Store db) {
        super(db);
    }

    @Override
    void routes(Map<String, StubServer.Route> r) {
        r.put("mp/getAdvertList", q -> page(q, db.where("banners", o -> ids(q.s("imgType")).contains(s(o, "imgType"))), 20));
        r.put("mp/s/goods/getShopGoodsType", q -> db.t("goodsTypes"));
        r.put("mp/s/getShopBrands", q -> map(db.t("brands"), o -> brand(s(o, "id"), true)));
        r.put("mp/s/goods/list", q -> {
            List<JsonObject> l = like(eq(eq(goods(), "typeId", q.s("typeId")), "brandId", q.s("brandId")), q.s("keyword"), "title");
            if (q.s("noviceRecommend").equals("1")) l = eq(l, "noviceRecommend", "true");
            return page(q, map(sort(l, q.s("orderBy"), "salesVolume", g -> d(rows(arr(g, "shopGoodsSpecs")).get(0), "unitPrice")),
                    this::good), 10);
        });
        r.put("mp/s/goods/randomList", q -> {
            List<JsonObject> l = goods().stream().filter(g -> !s(g, "id").equals(q.s("id"))).collect(Collectors.toList());
            Collections.shuffle(l);
            return map(l.subList(0, Math.min(q.i("pageSize", 6), l.size())), this::good);
        });
        r.put("mp/s/goods/details", q -> good(Community.found(db.byId("goods", q.s("id")))));
        r.put("mp/s/flashSale/list", q -> page(q, map(goods().stream().filter(g -> flashSpec(g) != null)
                .collect(Collectors.toList()), this::flashGood), 10));

        // favourites: the coupon goods of the shop tabs
        r.put("mp/findV2Favorites", this::favorites);
        r.put("mp/findFavorites", this::favorites);
        r.put("mp/findV2FavoritesItem", this::favoriteItems);
        r.put("mp/findFavoritesItem", this::favoriteItems);
        r.put("mp/searchMaterial", q -> {
            List<JsonObject> l = sort(like(db.t("taoItems"), q.s("keyword"), "title", "nick"), q.s("orderBy"), "volume", this::taoPrice);
            JsonObject result = obj("map_data", map(page(q, l, 10), t -> obj("num_iid", s(t, "numIid"), "title", s(t, "title"),
                    "pict_url", s(t, "pictUrl"), "small_images", obj("string", ids(s(t, "smallImages"))), "nick", s(t, "nick"),
                    "volume", s(t, "volume"), "zk_final_price", s(t, "zkFinalPrice"), "reserve_price", s(t, "zkFinalPrice"),
                    "coupon_amount", s(t, "couponAmount"), "coupon_info", s(t, "couponInfo"), "seller_id", s(t, "sellerId"),
                    "coupon_start_time", s(t, "couponStartTime"), "coupon_end_time", s(t, "couponEndTime"),
                    "coupon_share_url", s(t, "couponClickUrl").replaceFirst("^https?:", ""), "item_url", s(t, "clickUrl"))));
            // the callers parse data as a JSON string
            return obj("tbk_dg_material_optional_response", obj("result_list", result)).toString();
        });

        // cart
        r.put("mp/s/findUserShopCartNum", q -> eq(db.t("carts"), "userId", q.me()).size());
        r.put("mp/s/shopCartList", q -> groups(newest(eq(db.t("carts"), "userId", q.me()), "createTime")));
        r.put("mp/s/addShopCart", q -> {
            String me = q.me(), specsId = q.s("specsId");
            JsonObject g = Community.found(db.byId("goods", q.s("goodId", "gooId")));
            if (spec(g, specsId) == null) throw fail("请选择规格");
            int n = Math.max(1, q.i("num", 1));
            for (JsonObject c : eq(db.t("carts"), "userId", me))
                if (specsId.equals(s(c, "specsId"))) {
                    c.addProperty("num", i(c, "num") + n);
                    return c;
                }
            return db.insert("carts", "c", obj("userId", me, "brandId", s(g, "brandId"), "goodId", s(g, "id"), "specsId", specsId, "num", n));
        });
        r.put("mp/s/editShopCart", q -> {
            JsonObject c = Community.own(db.byId("carts", q.s("id")), q.me());
            c.addProperty("num", Math.max(1, q.i("num", 1)));
            return c;
        });
        r.put("mp/s/delShopCart", q -> {
            String me = q.me();
            List<String> del = ids(q.s("id"));
            db.t("carts").removeIf(c -> me.equals(s(c, "userId")) && del.contains(s(c, "id")));
            return null;
        });
        r.put("mp/s/goods/confirmGoods", q -> groups(lines(q.s("item"))));

        // addresses
        r.put("mp/s/findShopUserAddress", q -> {
            List<JsonObject> l = newest(eq(db.t("addresses"), "userId", q.me()), "createTime");
            l.sort(Comparator.comparingInt(a -> -i(a, "isDefault")));
            return page(q, l, 100);
        });
        r.put("mp/s/editShopUserAddress", q -> {
            String me = q.me();
            if (q.s("contactName").isEmpty() || q.s("contactInfo").isEmpty() || q.s("detailAddress").isEmpty())
                throw fail("请填写完整的收货信息");
            JsonObject a = q.s("id").isEmpty() ? db.insert("addresses", "ad", obj("userId", me))
                    : Community.own(db.byId("addresses", q.s("id")), me);
            for (String k : new String[]{"contactName", "contactInfo", "provinceCity", "detailAddress"}) a.addProperty(k, q.s(k));
            boolean first = eq(db.t("addresses"), "userId", me).size() == 1;
            if (first || q.s("isDefault").equals("1"))
                eq(db.t("addresses"), "userId", me).forEach(x -> x.addProperty("isDefault", x == a ? 1 : 0));
            else a.addProperty("isDefault", 0);
            return a;
        });
        r.put("mp/s/delShopUserAddress", q -> {
            String me = q.me();
            JsonObject a = Community.own(db.byId("addresses", q.s("id")), me);
            db.t("addresses").remove(a);
            List<JsonObject> left = eq(db.t("addresses"), "userId", me);
            if (i(a, "isDefault") == 1 && !left.isEmpty()) left.get(0).addProperty("isDefault", 1);
            return null;
        });

        // coupons: "shopCoupons" are the kinds on offer, "userCoupons" the ones a user holds
        r.put("mp/s/findShopCoupon", q -> map(eq(db.t("shopCoupons"), "type", q.s("type")), c -> {
            JsonObject o = c.deepCopy();
            o.remove("exchangeCode");
            o.addProperty("isReceive", q.uid != null && held(q.uid, s(c, "id")));
            return o;
        }));
        r.put("mp/s/receiveCoupon", q -> {
            String me = q.me();
            List<JsonObject> got = new ArrayList<>();
            for (String id : ids(q.s("id"))) {
                JsonObject c = db.byId("shopCoupons", id);
                if (c == null) throw fail("优惠券不存在");
                if (!held(me, id)) got.add(give(me, c));
            }
            if (got.isEmpty()) throw fail("已经领取过了");
            return got;
        });
        r.put("mp/s/exchangeCoupon", q -> {
            String me = q.me();
            JsonObject c = db.find("shopCoupons", "exchangeCode", q.s("exchangeCode"));
            if (c == null || q.s("exchangeCode").isEmpty()) throw fail("兑换码无效");
            if (held(me, s(c, "id"))) throw fail("该兑换码已使用");
            return give(me, c);
        });
        r.put("mp/s/findUserCoupon", q -> page(q, newest(db.where("userCoupons", c -> q.me().equals(s(c, "userId"))
                && (q.s("type").equals("1") != usable(c))), "createTime"), 20));
        r.put("mp/s/findAvailableList", q -> {
            double amount = Double.parseDouble(q.s("achieve").isEmpty() ? "0" : q.s("achieve"));
            return page(q, map(db.where("userCoupons", c -> q.me().equals(s(c, "userId")) && usable(c)), c -> {
                JsonObject o = c.deepCopy();
                o.addProperty("o", d(c, "achieve") <= amount ? 1 : 0);
                return o;
            }), 20);
        });

        // orders and payment
        r.put("mp/s/order/wx/pay", q -> wxPay(create(q)));
        r.put("mp/s/order/ali/pay", q -> aliPay(create(q)));
        r.put("mp/s/order/wx/payByOrderId", q -> wxPay(List.of(unpaid(q))));
        r.put("mp/s/order/alipay/payByOrderId", q -> aliPay(List.of(unpaid(q))));
        r.put("mp/s/order/findOrderList", q -> page(q, map(newest(eq(eq(db.t("orders"), "userId", q.me()), "orderStatus",
                q.s("orderStatus")), "createTime"), this::order), 10));
        r.put("mp/s/order/findOrderById", q -> order(Community.own(db.byId("orders", q.s("orderId", "id")), q.me())));
        r.put("mp/s/order/closeOrder", q -> {
            JsonObject o = myOrder(q, 0);
            o.addProperty("orderStatus", -1);
            for (JsonObject line : lines(o)) {
                JsonObject spec = spec(db.byId("goods", s(line, "goodId")), s(line, "specsId"));
                if (spec != null) spec.addProperty("stock", i(spec, "stock") + i(line, "num"));
            }
            JsonObject c = db.byId("userCoupons", s(o, "couponId"));
            if (c != null) c.addProperty("isUse", 0);
            JsonObject u = db.user(s(o, "userId"));
            u.addProperty("costIntegral", i(u, "costIntegral") + i(o, "usedPoints"));
            notify(s(o, "userId"), "", 51, "订单" + s(o, "id") + "已取消", s(o, "id"), "system");
            return null;
        });
        r.put("mp/s/order/finishOrder", q -> {
            myOrder(q, 2).addProperty("orderStatus", 3);
            return null;
        });
        r.put("mp/s/order/delOrder", q -> {
            JsonObject o = Community.own(db.byId("orders", q.s("orderNo", "orderId")), q.me());
            if (i(o, "orderStatus") != -1 && i(o, "orderStatus") != 3) throw fail("订单进行中，不能删除");
            db.t("orders").remove(o);
            return null;
        });
        r.put("mp/s/order/findLogistics", q -> {
            JsonObject l = db.find("logistics", "number", q.s("logistics"));
            // the callers parse data as a JSON string
            return (l == null ? obj("status", "205", "msg", "没有物流信息", "result", null)
                    : obj("status", "0", "msg", "ok", "result", l)).toString();
        });
    }

    // ---- goods ----

    private List<JsonObject> goods() {
        return db.where("goods", g -> i(g, "dismount") == 0);
    }

    static JsonObject spec(JsonObject g, String specsId) {
        if (g == null) return null;
        for (JsonObject sp : rows(arr(g, "shopGoodsSpecs"))) if (specsId.equals(s(sp, "id"))) return sp;
        return null;
    }

    private static JsonObject flashSpec(JsonObject g) {
        for (JsonObject sp : rows(arr(g, "shopGoodsSpecs")))
            if (sp.has("shopFlashSale") && s(sp.getAsJsonObject("shopFlashSale"), "endTime").compareTo(Store.now()) > 0) return sp;
        return null;
    }

    /** A spec as ShopGoodsSpecsBean reads it: finalPrice is the flash-sale price while the sale runs. */
    private static JsonObject specOut(JsonObject g, JsonObject sp) {
        JsonObject o = sp.deepCopy();
        JsonObject sale = sp.has("shopFlashSale") ? sp.getAsJsonObject("shopFlashSale") : null;
        String now = Store.now();
        boolean running = sale != null && s(sale, "startTime").compareTo(now) <= 0 && s(sale, "endTime").compareTo(now) > 0;
        o.addProperty("goodId", s(g, "id"));
        o.addProperty("seckill", sale != null && s(sale, "endTime").compareTo(now) > 0);
        o.addProperty("finalPrice", num(running ? d(sale, "specialOffer") : d(sp, "unitPrice")));
        return o;
    }

    /** A goods row as ShopBean reads it. */
    private JsonObject good(JsonObject g) {
        JsonObject o = g.deepCopy();
        JsonArray specs = new JsonArray();
        rows(arr(g, "shopGoodsSpecs")).forEach(sp -> specs.add(specOut(g, sp)));
        o.add("shopGoodsSpecs", specs);
        o.add("shopBrand", brand(s(g, "brandId"), false));
        return o;
    }

    /** For the flash-sale lists: the spec on sale comes first. */
    private JsonObject flashGood(JsonObject g) {
        JsonObject o = good(g);
        JsonArray specs = new JsonArray();
        specs.add(specOut(g, flashSpec(g)));
        for (JsonElement sp : o.getAsJsonArray("shopGoodsSpecs"))
            if (!s(sp.getAsJsonObject(), "id").equals(s(flashSpec(g), "id"))) specs.add(sp);
        o.add("shopGoodsSpecs", specs);
        return o;
    }

    /** A brand as ShopBrandBean reads it; with its goods as a JSON string for the brand lists. */
    private JsonObject brand(String id, boolean withGoods) {
        JsonObject b = db.byId("brands", id);
        if (b == null) return obj("id", id, "name", "");
        JsonObject o = b.deepCopy();
        List<JsonObject> mine = eq(goods(), "brandId", id);
        o.addProperty("goodsOnSaleCount", mine.size());
        if (withGoods) {
            JsonArray a = new JsonArray();
            mine.stream().limit(3).forEach(g -> a.add(good(g)));
            o.addProperty("brandShopGoodsStr", a.toString());
        }
        return o;
    }

    /** orderBy "2": by sales; "3": price high to low; "4": price low to high; else as stored. */
    private static List<JsonObject> sort(List<JsonObject> l, String orderBy, String salesKey,
                                         java.util.function.ToDoubleFunction<JsonObject> price) {
        List<JsonObject> sorted = new ArrayList<>(l);
        if (orderBy.equals("2")) sorted.sort(Comparator.comparingDouble((JsonObject o) -> d(o, salesKey)).reversed());
        if (orderBy.equals("3")) sorted.sort(Comparator.comparingDouble(price).reversed());
        if (orderBy.equals("4")) sorted.sort(Comparator.comparingDouble(price));
        return sorted;
    }

    // ---- favourites ----

    private Object favorites(StubServer.Req q) {
        return page(q, eq(eq(db.t("favorites"), "type", q.s("type")), "category", q.s("category")), 20);
    }

    private Object favoriteItems(StubServer.Req q) {
        // an item sits in one or more favourites (favoritesIds); a category is that of its favourites
        String id = q.s("favoritesId"), category = q.s("category");
        List<JsonObject> l = db.where("taoItems", t -> id.isEmpty() ? category.isEmpty() || ids(s(t, "favoritesIds")).stream()
                .anyMatch(f -> category.equals(s(db.find("favorites", "favoritesId", f), "category")))
                : ids(s(t, "favoritesIds")).contains(id));
        return page(q, map(sort(l, q.s("sortNum"), "volume", this::taoPrice), t -> {
            JsonObject o = t.deepCopy();
            o.remove("favoritesIds");
            o.addProperty("reservePrice", s(t, "zkFinalPrice"));
            o.addProperty("discountPrice", num(taoPrice(t)));
            return o;
        }), 10);
    }

    private double taoPrice(JsonObject t) {
        return d(t, "zkFinalPrice") - d(t, "couponAmount");
    }

    // ---- cart and confirmed goods ----

    /** Goods lines from the app's JSON list [{num, brandId, gooId, specsId}]. */
    private static List<JsonObject> lines(String json) {
        List<JsonObject> l = new ArrayList<>();
        if (json.isEmpty()) return l;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            l.add(obj("goodId", s(x, "gooId").isEmpty() ? s(x, "goodId") : s(x, "gooId"), "specsId", s(x, "specsId"),
                    "brandId", s(x, "brandId"), "num", Math.max(1, i(x, "num"))));
        }
        return l;
    }

    /** Cart rows or confirmed lines grouped per brand, as ShopCartBean reads them. */
    private List<Object> groups(List<JsonObject> lines) {
        Map<String, List<Object>> byBrand = new LinkedHashMap<>();
        for (JsonObject c : lines) {
            JsonObject g = db.byId("goods", s(c, "goodId"));
            JsonObject sp = spec(g, s(c, "specsId"));
            if (sp == null) continue;
            byBrand.computeIfAbsent(s(g, "brandId"), k -> new ArrayList<>()).add(obj("id", s(c, "id"),
                    "brandId", s(g, "brandId"), "goodId", s(g, "id"), "specsId", s(sp, "id"), "num", s(c, "num"), "select", false,
                    "shopGoodsSpecs", specOut(g, sp), "shopGoods", obj("id", s(g, "id"), "title", s(g, "title"),
                            "dismount", i(g, "dismount")), "dismount", i(g, "dismount") != 0, "stock", i(sp, "stock")));
        }
        List<Object> out = new ArrayList<>();
        byBrand.forEach((brandId, items) -> out.add(obj("shopBrand", brand(brandId, false), "select", false, "shopCarts", items)));
        return out;
    }

    // ---- coupons ----

    private boolean held(String me, String couponId) {
        return db.count("userCoupons", c -> me.equals(s(c, "userId")) && couponId.equals(s(c, "couponId"))) > 0;
    }

    private JsonObject give(String me, JsonObject c) {
        return db.insert("userCoupons", "uc", obj("userId", me, "couponId", s(c, "id"), "achieve", num(d(c, "achieve")),
                "discount", num(d(c, "discount")), "isUse", 0,
                "endTime", Store.time(System.currentTimeMillis() + i(c, "termOfValidity") * 86400000L)));
    }

    private static boolean usable(JsonObject c) {
        return i(c, "isUse") == 0 && s(c, "endTime").compareTo(Store.now()) > 0;
    }

    // ---- orders ----

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : rows(arr(order, "goods")))
            for (JsonObject sp : rows(arr(g, "goodsSpecs")))
                l.add(obj("goodId", s(g, "goodId"), "specsId", s(sp, "specsId"), "num", s(sp, "payNum")));
        return l;
    }

    /**
     * Makes one order per brand from the confirmed goods (orderItemJson, or item), taking them out
     * of the cart (cartIds). The coupon and the points (deduction=true: 1 yuan per 100 points, at
     * most 6% of the price before the coupon, as ConfirmOrderActivity shows it) go to the first order.
     */
    private List<JsonObject> create(StubServer.Req q) {
        String me = q.me();
        JsonObject address = db.byId("addresses", q.s("addressId"));
        if (address == null || !me.equals(s(address, "userId"))) throw fail("请选择收货地址");
        List<JsonObject> lines = lines(q.s("orderItemJson", "item"));
        if (lines.isEmpty()) throw fail("请选择商品");
        Map<String, List<JsonObject>> byBrand = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject g = db.byId("goods", s(line, "goodId"));
            JsonObject sp = spec(g, s(line, "specsId"));
            if (sp == null || i(g, "dismount") != 0 || i(sp, "stock") < i(line, "num")) throw fail("您的订单中存在失效商品");
            total += d(specOut(g, sp), "finalPrice") * i(line, "num");
            byBrand.computeIfAbsent(s(g, "brandId"), k -> new ArrayList<>()).add(line);
        }
        JsonObject coupon = db.byId("userCoupons", q.s("couponId"));
        double discount = 0;
        if (coupon != null && me.equals(s(coupon, "userId")) && usable(coupon) && d(coupon, "achieve") <= total) {
            discount = d(coupon, "discount");
            coupon.addProperty("isUse", 1);
        } else coupon = null;
        JsonObject u = db.user(me);
        int points = q.s("deduction").equals("true")
                ? (int) Math.min(i(u, "costIntegral"), Math.round(total * 0.06 * 100)) : 0;
        u.addProperty("costIntegral", i(u, "costIntegral") - points);
        List<JsonObject> orders = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byBrand.entrySet()) {
            Map<String, JsonObject> byGood = new LinkedHashMap<>();
            double price = 0;
            int count = 0;
            for (JsonObject line : e.getValue()) {
                JsonObject g = db.byId("goods", s(line, "goodId"));
                JsonObject sp = spec(g, s(line, "specsId"));
                JsonObject out = specOut(g, sp);
                int n = i(line, "num");
                sp.addProperty("stock", i(sp, "stock") - n);
                g.addProperty("salesVolume", i(g, "salesVolume") + n);
                price += d(out, "finalPrice") * n;
                count += n;
                byGood.computeIfAbsent(s(g, "id"), k -> obj("goodId", k, "title", s(g, "title"), "goodsSpecs", new JsonArray()))
                        .getAsJsonArray("goodsSpecs").add(obj("id", s(sp, "id"), "specsId", s(sp, "id"), "icon", s(sp, "icon"),
                                "title", s(sp, "title"), "unitPrice", num(d(out, "finalPrice")), "payNum", n));
            }
            boolean first = orders.isEmpty();
            double off = first ? discount : 0, byPoints = first ? points / 100.0 : 0;
            JsonObject o = db.insert("orders", "o", obj("userId", me, "brandId", e.getKey(), "orderStatus", 0,
                    "payMode", 0, "goods", new ArrayList<>(byGood.values()),
                    "totalCount", count, "totalPrice", num(price), "discountMoney", num(off), "integralDeduction", num(byPoints),
                    "actualTotalPrice", num(Math.max(0, price - off - byPoints)), "couponId", first && coupon != null ? s(coupon, "id") : "",
                    "usedPoints", first ? points : 0, "logistics", "", "deliveryTime", "", "paymentTime", "",
                    "address", obj("contactName", s(address, "contactName"), "contactInfo", s(address, "contactInfo"),
                            "provinceCity", s(address, "provinceCity"), "detailAddress", s(address, "detailAddress"))));
            orders.add(o);
            notify(me, "", 50, "订单" + s(o, "id") + "已提交，请在30分钟内付款", s(o, "id"), "system");
        }
        List<String> cartIds = ids(q.s("cartIds"));
        db.t("carts").removeIf(c -> me.equals(s(c, "userId")) && cartIds.contains(s(c, "id")));
        return orders;
    }

    private JsonObject myOrder(StubServer.Req q, int status) {
        JsonObject o = Community.own(db.byId("orders", q.s("orderNo", "orderId")), q.me());
        if (i(o, "orderStatus") != status) throw fail("订单状态已改变");
        return o;
    }

    private JsonObject unpaid(StubServer.Req q) {
        try {
            return myOrder(q, 0);
        } catch (StubServer.Fail f) {
            throw fail("订单已失效");
        }
    }

    /** An order as OrderBean and OrderDetailBean read it. */
    private JsonObject order(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.add("orderAddress", o.get("address"));
        out.add("orderShopBrand", brand(s(o, "brandId"), false));
        return out;
    }

    private Object wxPay(List<JsonObject> orders) {
        String ids = orders.stream().map(o -> s(o, "id")).collect(Collectors.joining(","));
        orders.forEach(o -> o.addProperty("payMode", 1));
        JsonObject p = obj("appid", s(db.config, "wxAppId"), "mch_id", s(db.config, "wxMchId"), "prepay_id", "wx" + md5(ids).substring(0, 24),
                "package", "Sign=WXPay", "nonce_str", md5(ids + System.nanoTime()).substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case MD5 of this object's JSON text, with no merchant key. WeChat
        // Pay instead signs the sorted key=value pairs of the request, joined with the merchant's
        // API key. Likewise, prepay_id here is made from the order ids, while WeChat returns it
        // from its unified order call.
        p.addProperty("sign", md5(p.toString()).toUpperCase());
        return p;
    }

    private Object aliPay(List<JsonObject> orders) {
        String ids = orders.stream().map(o -> s(o, "id")).collect(Collectors.joining(","));
        double total = orders.stream().mapToDouble(o -> d(o, "actualTotalPrice")).sum();
        orders.forEach(o -> o.addProperty("payMode", 2));
        String info = "app_id=" + s(db.config, "aliAppId") + "&biz_content=" + obj("out_trade_no", ids, "total_amount", num(total))
                + "&method=alipay.trade.app.pay&timestamp=" + Store.now();
        // The sign is a hex MD5 of the order string. Alipay's app payment string is instead signed
        // with the merchant's RSA key and names its sign_type.
        return obj("aliResult", info + "&sign=" + md5(info));
    }

    private static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
