/*
 * Maps this module's 18 layout resource ids to their binding classes, and layout tags back to
 * resource ids. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local key, checks the root view's tag and builds the matching BindingImpl. getLayoutId does the
 * reverse lookup through InnerLayoutIdLookup. collectDependencies names the mappers of three other
 * modules, and convertBrIdToString reads the one-entry BR table. A new layout needs a constant, a
 * lookup entry, a switch case and a tag entry kept in step with one another.
 */
package com.dravomex.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.shop.databinding.ActivityAddAddressBindingImpl;
import com.dravomex.shop.databinding.ActivityAddressBindingImpl;
import com.dravomex.shop.databinding.ActivityCatOwnerBindingImpl;
import com.dravomex.shop.databinding.ActivityConfirmOrderBindingImpl;
import com.dravomex.shop.databinding.ActivityFlagshipStoreBindingImpl;
import com.dravomex.shop.databinding.ActivityFlashSaleBindingImpl;
import com.dravomex.shop.databinding.ActivityNewCustomersBindingImpl;
import com.dravomex.shop.databinding.ActivityPayResultBindingImpl;
import com.dravomex.shop.databinding.ActivityProductDetailBindingImpl;
import com.dravomex.shop.databinding.ActivitySelfGoodsTypeBindingImpl;
import com.dravomex.shop.databinding.ActivitySelfOperatedMallBindingImpl;
import com.dravomex.shop.databinding.ActivityShopDetailBindingImpl;
import com.dravomex.shop.databinding.ActivityShopRunBindingImpl;
import com.dravomex.shop.databinding.ActivityShoppingCartBindingImpl;
import com.dravomex.shop.databinding.FragmentShopBindingImpl;
import com.dravomex.shop.databinding.FragmentShopNewRecommandBindingImpl;
import com.dravomex.shop.databinding.FragmentShopRecommandBindingImpl;
import com.dravomex.shop.databinding.FragmentShopTaoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESS = 2;

  private static final int LAYOUT_ACTIVITYCATOWNER = 3;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 4;

  private static final int LAYOUT_ACTIVITYFLAGSHIPSTORE = 5;

  private static final int LAYOUT_ACTIVITYFLASHSALE = 6;

  private static final int LAYOUT_ACTIVITYNEWCUSTOMERS = 7;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 8;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYSELFGOODSTYPE = 10;

  private static final int LAYOUT_ACTIVITYSELFOPERATEDMALL = 11;

  private static final int LAYOUT_ACTIVITYSHOPDETAIL = 12;

  private static final int LAYOUT_ACTIVITYSHOPRUN = 13;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 14;

  private static final int LAYOUT_FRAGMENTSHOP = 15;

  private static final int LAYOUT_FRAGMENTSHOPNEWRECOMMAND = 16;

  private static final int LAYOUT_FRAGMENTSHOPRECOMMAND = 17;

  private static final int LAYOUT_FRAGMENTSHOPTAO = 18;

  /**
   * The capacity of 18 matches the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every layout listed here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; a layout in this table without a case falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address, LAYOUT_ACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cat_owner, LAYOUT_ACTIVITYCATOWNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flagship_store, LAYOUT_ACTIVITYFLAGSHIPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_sale, LAYOUT_ACTIVITYFLASHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_customers, LAYOUT_ACTIVITYNEWCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_goods_type, LAYOUT_ACTIVITYSELFGOODSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_operated_mall, LAYOUT_ACTIVITYSELFOPERATEDMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_detail, LAYOUT_ACTIVITYSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_run, LAYOUT_ACTIVITYSHOPRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_new_recommand, LAYOUT_FRAGMENTSHOPNEWRECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_recommand, LAYOUT_FRAGMENTSHOPRECOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_tao, LAYOUT_FRAGMENTSHOPTAO);
  }

  /**
   * Returns null for layouts outside this table. For a known layout, the root view's tag must be
   * exactly "layout/<name>_0", or an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_shop gives 15, which selects the FragmentShopBindingImpl
    // case, while an unknown id gives 0 and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so this is an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // The "_0" tag is the only accepted form; any other tag, including another layout's tag,
          // throws IllegalArgumentException naming the expected layout and the tag received.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATOWNER: {
          if ("layout/activity_cat_owner_0".equals(tag)) {
            return new ActivityCatOwnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_owner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLAGSHIPSTORE: {
          if ("layout/activity_flagship_store_0".equals(tag)) {
            return new ActivityFlagshipStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flagship_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHSALE: {
          if ("layout/activity_flash_sale_0".equals(tag)) {
            return new ActivityFlashSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flash_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCUSTOMERS: {
          if ("layout/activity_new_customers_0".equals(tag)) {
            return new ActivityNewCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFGOODSTYPE: {
          if ("layout/activity_self_goods_type_0".equals(tag)) {
            return new ActivitySelfGoodsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_goods_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELFOPERATEDMALL: {
          if ("layout/activity_self_operated_mall_0".equals(tag)) {
            return new ActivitySelfOperatedMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_self_operated_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPDETAIL: {
          if ("layout/activity_shop_detail_0".equals(tag)) {
            return new ActivityShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPRUN: {
          if ("layout/activity_shop_run_0".equals(tag)) {
            return new ActivityShopRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPNEWRECOMMAND: {
          if ("layout/fragment_shop_new_recommand_0".equals(tag)) {
            return new FragmentShopNewRecommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_new_recommand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPRECOMMAND: {
          if ("layout/fragment_shop_recommand_0".equals(tag)) {
            return new FragmentShopRecommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_recommand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPTAO: {
          if ("layout/fragment_shop_tao_0".equals(tag)) {
            return new FragmentShopTaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_tao is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's 18 layouts, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: for a known layout only views[0]'s tag is checked. Because no layout here
   * has a case in this method, every path ends in null, or in a RuntimeException when that tag is
   * missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/fragment_shop_0" gives
   * R.layout.fragment_shop, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and yields "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the androidx base adapters and of two library modules, so that their
   * layouts and ids can be resolved alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tong.lib.DataBinderMapperImpl());
    result.add(new hjt.com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id-to-name table in a nested class, so it is built only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId; its keys must match the strings that
   * getDataBinder tests, or a tag would resolve here but fail there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 18 matches the entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_cat_owner_0", R.layout.activity_cat_owner);
      sKeys.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
      sKeys.put("layout/activity_flagship_store_0", R.layout.activity_flagship_store);
      sKeys.put("layout/activity_flash_sale_0", R.layout.activity_flash_sale);
      sKeys.put("layout/activity_new_customers_0", R.layout.activity_new_customers);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_self_goods_type_0", R.layout.activity_self_goods_type);
      sKeys.put("layout/activity_self_operated_mall_0", R.layout.activity_self_operated_mall);
      sKeys.put("layout/activity_shop_detail_0", R.layout.activity_shop_detail);
      sKeys.put("layout/activity_shop_run_0", R.layout.activity_shop_run);
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_new_recommand_0", R.layout.fragment_shop_new_recommand);
      sKeys.put("layout/fragment_shop_recommand_0", R.layout.fragment_shop_recommand);
      sKeys.put("layout/fragment_shop_tao_0", R.layout.fragment_shop_tao);
    }
  }
}
