/*
 * Turns data-binding layout resource ids and root-view tags from this module into generated
 * binding objects. A static SparseIntArray maps each resource id to a small local constant.
 * getDataBinder switches on that constant, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl. getLayoutId goes the other
 * way, from a tag string to the resource id, through a HashMap held in a nested class, and
 * convertBrIdToString maps binding-variable ids to names. collectDependencies returns three other
 * mappers, so lookups this class answers with null or 0 can be tried against them.
 */
package com.dravomex.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravomex.mine.databinding.ActivityConfirmExchangeBindingImpl;
import com.dravomex.mine.databinding.ActivityCouponBindingImpl;
import com.dravomex.mine.databinding.ActivityExchangeHistoryBindingImpl;
import com.dravomex.mine.databinding.ActivityExchangeSuccessBindingImpl;
import com.dravomex.mine.databinding.ActivityIntegralDetailBindingImpl;
import com.dravomex.mine.databinding.ActivityIntegralExchangeBindingImpl;
import com.dravomex.mine.databinding.ActivityIntegralProductBindingImpl;
import com.dravomex.mine.databinding.ActivityLogisticsInfoBindingImpl;
import com.dravomex.mine.databinding.ActivityMineRunBindingImpl;
import com.dravomex.mine.databinding.ActivityMyOrderBindingImpl;
import com.dravomex.mine.databinding.ActivityMyPetChooseBindingImpl;
import com.dravomex.mine.databinding.ActivityMyQustionsAndAnswersBindingImpl;
import com.dravomex.mine.databinding.ActivityOfiicialCertificationBindingImpl;
import com.dravomex.mine.databinding.ActivityOrderDetailBindingImpl;
import com.dravomex.mine.databinding.ActivityShieldBlockBindingImpl;
import com.dravomex.mine.databinding.ActivitySignInBindingImpl;
import com.dravomex.mine.databinding.ActivitySystemMsgBindingImpl;
import com.dravomex.mine.databinding.ActivityWalletBindingImpl;
import com.dravomex.mine.databinding.ActivityWebViewBindingImpl;
import com.dravomex.mine.databinding.ActivityWithdrawalRecordBindingImpl;
import com.dravomex.mine.databinding.FragmentCouponBindingImpl;
import com.dravomex.mine.databinding.FragmentMyAnswersBindingImpl;
import com.dravomex.mine.databinding.FragmentMyQuestionsBindingImpl;
import com.dravomex.mine.databinding.FragmentOrderBindingImpl;
import com.dravomex.mine.databinding.FragmentShieldBlockBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  将本模块的布局映射到对应的绑定类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25, one per layout. Value 0 is left unused because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCONFIRMEXCHANGE = 1;

  private static final int LAYOUT_ACTIVITYCOUPON = 2;

  private static final int LAYOUT_ACTIVITYEXCHANGEHISTORY = 3;

  private static final int LAYOUT_ACTIVITYEXCHANGESUCCESS = 4;

  private static final int LAYOUT_ACTIVITYINTEGRALDETAIL = 5;

  private static final int LAYOUT_ACTIVITYINTEGRALEXCHANGE = 6;

  private static final int LAYOUT_ACTIVITYINTEGRALPRODUCT = 7;

  private static final int LAYOUT_ACTIVITYLOGISTICSINFO = 8;

  private static final int LAYOUT_ACTIVITYMINERUN = 9;

  private static final int LAYOUT_ACTIVITYMYORDER = 10;

  private static final int LAYOUT_ACTIVITYMYPETCHOOSE = 11;

  private static final int LAYOUT_ACTIVITYMYQUSTIONSANDANSWERS = 12;

  private static final int LAYOUT_ACTIVITYOFIICIALCERTIFICATION = 13;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSHIELDBLOCK = 15;

  private static final int LAYOUT_ACTIVITYSIGNIN = 16;

  private static final int LAYOUT_ACTIVITYSYSTEMMSG = 17;

  private static final int LAYOUT_ACTIVITYWALLET = 18;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 19;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 20;

  private static final int LAYOUT_FRAGMENTCOUPON = 21;

  private static final int LAYOUT_FRAGMENTMYANSWERS = 22;

  private static final int LAYOUT_FRAGMENTMYQUESTIONS = 23;

  private static final int LAYOUT_FRAGMENTORDER = 24;

  private static final int LAYOUT_FRAGMENTSHIELDBLOCK = 25;

  /**
   * Maps a resource id to a local id. The initial capacity of 25 equals the number of entries put
   * in the static block, so the array does not have to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each resource id put here also needs a case in getDataBinder and a tag key in
    // InnerLayoutIdLookup. A local id with no matching case falls out of the switch and returns
    // null, even though its layout is known.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_exchange, LAYOUT_ACTIVITYCONFIRMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_history, LAYOUT_ACTIVITYEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_success, LAYOUT_ACTIVITYEXCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_detail, LAYOUT_ACTIVITYINTEGRALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_exchange, LAYOUT_ACTIVITYINTEGRALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_product, LAYOUT_ACTIVITYINTEGRALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics_info, LAYOUT_ACTIVITYLOGISTICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_run, LAYOUT_ACTIVITYMINERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_pet_choose, LAYOUT_ACTIVITYMYPETCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qustions_and_answers, LAYOUT_ACTIVITYMYQUSTIONSANDANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ofiicial_certification, LAYOUT_ACTIVITYOFIICIALCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shield_block, LAYOUT_ACTIVITYSHIELDBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_msg, LAYOUT_ACTIVITYSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_answers, LAYOUT_FRAGMENTMYANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_questions, LAYOUT_FRAGMENTMYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shield_block, LAYOUT_FRAGMENTSHIELDBLOCK);
  }

  /**
   * Creates the binding for a single inflated root view. It returns null for layouts outside this
   * module and throws when a known layout's root has no tag or an unexpected one. Example:
   * R.layout.activity_wallet looks up to 18, so only a view tagged "layout/activity_wallet_0"
   * produces an ActivityWalletBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0. That fails the positive test below,
    // so the method skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals in each case, so a tag of another type or with a
      // different spelling goes to that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to a layout variant, so it is rejected before the
      // switch. This throws a RuntimeException rather than the IllegalArgumentException used for a
      // wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact match on the "_0" tag constructs the binding
      // and anything else throws. No case breaks out, so a layout that has a case never reaches
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIRMEXCHANGE: {
          if ("layout/activity_confirm_exchange_0".equals(tag)) {
            return new ActivityConfirmExchangeBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch, such as another layout's tag on
          // this root, shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_confirm_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEHISTORY: {
          if ("layout/activity_exchange_history_0".equals(tag)) {
            return new ActivityExchangeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESUCCESS: {
          if ("layout/activity_exchange_success_0".equals(tag)) {
            return new ActivityExchangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALDETAIL: {
          if ("layout/activity_integral_detail_0".equals(tag)) {
            return new ActivityIntegralDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALEXCHANGE: {
          if ("layout/activity_integral_exchange_0".equals(tag)) {
            return new ActivityIntegralExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALPRODUCT: {
          if ("layout/activity_integral_product_0".equals(tag)) {
            return new ActivityIntegralProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSINFO: {
          if ("layout/activity_logistics_info_0".equals(tag)) {
            return new ActivityLogisticsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINERUN: {
          if ("layout/activity_mine_run_0".equals(tag)) {
            return new ActivityMineRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPETCHOOSE: {
          if ("layout/activity_my_pet_choose_0".equals(tag)) {
            return new ActivityMyPetChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_pet_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQUSTIONSANDANSWERS: {
          if ("layout/activity_my_qustions_and_answers_0".equals(tag)) {
            return new ActivityMyQustionsAndAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qustions_and_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFIICIALCERTIFICATION: {
          if ("layout/activity_ofiicial_certification_0".equals(tag)) {
            return new ActivityOfiicialCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ofiicial_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIELDBLOCK: {
          if ("layout/activity_shield_block_0".equals(tag)) {
            return new ActivityShieldBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shield_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_sign_in_0".equals(tag)) {
            return new ActivitySignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMSG: {
          if ("layout/activity_system_msg_0".equals(tag)) {
            return new ActivitySystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYANSWERS: {
          if ("layout/fragment_my_answers_0".equals(tag)) {
            return new FragmentMyAnswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_answers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYQUESTIONS: {
          if ("layout/fragment_my_questions_0".equals(tag)) {
            return new FragmentMyQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIELDBLOCK: {
          if ("layout/fragment_shield_block_0".equals(tag)) {
            return new FragmentShieldBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shield_block is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local id
    // has no case in the switch.
    return null;
  }

  /**
   * Variant for bindings that span several root views. A null or empty array returns null before
   * any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module only the tag of views[0] is examined, and a missing tag
      // throws. There is no switch that constructs a binding here, so every path, tagged or not,
      // ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. Both a null tag and an unknown tag
   * give 0, which callers must treat as no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers class initialization of InnerLayoutIdLookup. The 25-entry
    // map is therefore built only when a tag lookup is first needed, not when this mapper is
    // created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly on a missed key would
    // throw a NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 maps to "_all", the same value BR._all
   * holds; any other id gets SparseArray's default of null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers of the modules this one depends on: the androidx base-adapters mapper and
   * two other modules' mappers. A new list and new mapper instances are created on every call;
   * none are cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tong.lib.DataBinderMapperImpl());
    result.add(new hjt.com.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable name table. It is initialized on the first convertBrIdToString call
   * rather than when this mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 pairs with BR._all, so the two values must stay equal for the name lookup to match
      // the declared id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId. Each key is the same "layout/<name>_0"
   * string that getDataBinder compares against, so a tag accepted there also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, the same 25 layouts listed in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Example: "layout/activity_wallet_0" gives R.layout.activity_wallet, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into local id 18. A layout added to only one of the two
      // tables makes getLayoutId and getDataBinder disagree about it.
      sKeys.put("layout/activity_confirm_exchange_0", com.dravomex.mine.R.layout.activity_confirm_exchange);
      sKeys.put("layout/activity_coupon_0", com.dravomex.mine.R.layout.activity_coupon);
      sKeys.put("layout/activity_exchange_history_0", com.dravomex.mine.R.layout.activity_exchange_history);
      sKeys.put("layout/activity_exchange_success_0", com.dravomex.mine.R.layout.activity_exchange_success);
      sKeys.put("layout/activity_integral_detail_0", com.dravomex.mine.R.layout.activity_integral_detail);
      sKeys.put("layout/activity_integral_exchange_0", com.dravomex.mine.R.layout.activity_integral_exchange);
      sKeys.put("layout/activity_integral_product_0", com.dravomex.mine.R.layout.activity_integral_product);
      sKeys.put("layout/activity_logistics_info_0", com.dravomex.mine.R.layout.activity_logistics_info);
      sKeys.put("layout/activity_mine_run_0", com.dravomex.mine.R.layout.activity_mine_run);
      sKeys.put("layout/activity_my_order_0", com.dravomex.mine.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_pet_choose_0", com.dravomex.mine.R.layout.activity_my_pet_choose);
      sKeys.put("layout/activity_my_qustions_and_answers_0", com.dravomex.mine.R.layout.activity_my_qustions_and_answers);
      sKeys.put("layout/activity_ofiicial_certification_0", com.dravomex.mine.R.layout.activity_ofiicial_certification);
      sKeys.put("layout/activity_order_detail_0", com.dravomex.mine.R.layout.activity_order_detail);
      sKeys.put("layout/activity_shield_block_0", com.dravomex.mine.R.layout.activity_shield_block);
      sKeys.put("layout/activity_sign_in_0", com.dravomex.mine.R.layout.activity_sign_in);
      sKeys.put("layout/activity_system_msg_0", com.dravomex.mine.R.layout.activity_system_msg);
      sKeys.put("layout/activity_wallet_0", com.dravomex.mine.R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", com.dravomex.mine.R.layout.activity_web_view);
      sKeys.put("layout/activity_withdrawal_record_0", com.dravomex.mine.R.layout.activity_withdrawal_record);
      sKeys.put("layout/fragment_coupon_0", com.dravomex.mine.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_my_answers_0", com.dravomex.mine.R.layout.fragment_my_answers);
      sKeys.put("layout/fragment_my_questions_0", com.dravomex.mine.R.layout.fragment_my_questions);
      sKeys.put("layout/fragment_order_0", com.dravomex.mine.R.layout.fragment_order);
      sKeys.put("layout/fragment_shield_block_0", com.dravomex.mine.R.layout.fragment_shield_block);
    }
  }
}
