/*
 * Reads the first text item on the clipboard, clears the clipboard, and searches products using
 * that text as the keyword, first page, ten results. The dialog is shown only when the first
 * result's title equals the clipboard text exactly, the result carries coupon info, and the owning
 * Activity is still alive. It then shows the product image, title, coupon amount, price after
 * coupon and the struck-through price. "Get coupon" copies the result into a ShopTaoBean, passes
 * it to the MainService found through ARouter, and dismisses the dialog.
 */
package hjt.com.base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.bean.shop.NetworkSearchBean;
import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.service.MainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class CouponDialog {

    private Context context;
    /**
     * First search result; it is set before initView runs and is then read by both initView and
     * initCouponDetail.
     */
    private NetworkSearchBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean mapDataBean;
    private AlertDialog dialog;
    private View view;

    public CouponDialog(Context context) {
        this.context = context;
        initInfo();
    }

    private void initInfo() {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null){
            ClipData Clip = clipboardManager.getPrimaryClip();
            // Guards against an empty clip so that getItemAt(0) is not called out of range.
            if (Clip != null && Clip.getItemCount() > 0){
                ClipData.Item item = Clip.getItemAt(0);
                if (item != null && item.getText() != null){
                    String primaryClipInfo = item.getText().toString();
                    if (!StringUtil.isEmpty(primaryClipInfo)){
                        // Clears the clipboard before searching, so a later dialog does not search
                        // for the same copied text again.
                        clearClipboard();
                        // Empty sort, and page "1", the first page.
                        searchMaterial(primaryClipInfo,"","1");
                    }
                }
            }
        }
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);

        // Loads the product picture with a 3 dp corner radius through GlideUtils.
        if (view.findViewById(R.id.img_product).getContext() != null) {
            GlideUtils.loadConerImage((ImageView) view.findViewById(R.id.img_product), mapDataBean.getPict_url(), 3);
        }
        TextView tv_productName = (TextView) view.findViewById(R.id.tv_productName);
        tv_productName.setText(mapDataBean.getTitle());

        TextView tv_couponNum = (TextView) view.findViewById(R.id.tv_couponNum);
        tv_couponNum.setText("券丨￥" + mapDataBean.getCoupon_amount());

        // An empty coupon amount counts as zero, so the final price equals the discounted price.
        String coupon_amount = mapDataBean.getCoupon_amount();
        if (StringUtil.isEmpty(coupon_amount)) {
            coupon_amount = "0";
        }
        // The final price is the discounted price minus the coupon, for example "30" and "5" give
        // 25.0, shown as "￥25.0". Float.valueOf throws NumberFormatException on non-numeric text.
        float finalPrice = Float.valueOf(mapDataBean.getZk_final_price()) - Float.valueOf(coupon_amount);
        TextView tv_finalPrice = (TextView) view.findViewById(R.id.tv_finalPrice);
        tv_finalPrice.setText("￥" + finalPrice);

        SpannableString spannableString = new SpannableString("￥" + mapDataBean.getZk_final_price());
        StrikethroughSpan span = new StrikethroughSpan();
        // Strikes through the whole string, including the currency sign.
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv_orginPrice = (TextView) view.findViewById(R.id.tv_orginPrice);
        tv_orginPrice.setText(spannableString);

        view.findViewById(R.id.tv_getCoupon).setOnClickListener(v -> {
            // The coupon detail page is started before this dialog closes.
            initCouponDetail();
            dialog.dismiss();
        });
        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        StringUtil.setDialogFullScreen(dialog);
    }

    /**
     * Returns true for an Activity that is finishing or destroyed; any other kind of Context
     * counts as alive.
     */
    private boolean isContextFinished() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    //★ 商品搜索
    private void searchMaterial(String keyWord, String sort, String page) {
        Map<String, String> params = ParamUtils.getNormalParamsMap();//★
        params.put("keyword", keyWord);    //商品搜索关键词
        params.put("orderBy", sort);    //排序字段
        params.put("pageNo", page);    //页码，传入page
        params.put("pageSize", "10");    //每页数量
        // The request asks for ten items per page; the keyword, sort and page arguments fill the
        // other fields.
        params.put("platform", "0");    //返回物料链接类型

        RetrofitUtils.init()
                .searchMaterial(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        Object data = respone.getData();
                        // Converts the response data to a string and parses it into
                        // NetworkSearchBean; a null bean, response or result list stops here with
                        // no dialog.
                        NetworkSearchBean networkSearchBean = JsonMapper.nonDefaultMapper().fromJson(data + "", NetworkSearchBean.class);
                        if (networkSearchBean != null && networkSearchBean.getTbk_dg_material_optional_response() != null
                                && networkSearchBean.getTbk_dg_material_optional_response().getResult_list() != null) {
                            List<NetworkSearchBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean> list = networkSearchBean.getTbk_dg_material_optional_response().getResult_list().getMap_data();
                            if (list.size() > 0) {
                                mapDataBean = list.get(0);
                                // Exact title match plus non-empty coupon info decide whether this
                                // result counts as the copied product, and the liveness check
                                // keeps the dialog off a closing Activity.
                                if (keyWord.equals(mapDataBean.getTitle()) && !StringUtil.isEmpty(mapDataBean.getCoupon_info())
                                        && !isContextFinished()) {
                                    initView();
                                    initDialog();
                                }
                            }
                        }
                    }
                });
    }

    private void initCouponDetail() {
        ShopTaoBean shopTaoBean = new ShopTaoBean();

        // Joins the small image URLs with commas, for example [a, b, c] becomes "a,b,c"; an empty
        // list leaves an empty string.
        String s = "";
        List<String> string = mapDataBean.getSmall_images().getString();
        for (int i = 0; i < string.size(); i++) {
            if (s.equals("")) {
                s = string.get(i);
            } else {
                s = s + "," + string.get(i);
            }
        }
        shopTaoBean.setSmallImages(s);
        shopTaoBean.setTitle(mapDataBean.getTitle());
        shopTaoBean.setZkFinalPrice(mapDataBean.getZk_final_price());
        //优惠券额度
        shopTaoBean.setCouponAmount(mapDataBean.getCoupon_amount());
        shopTaoBean.setReservePrice(mapDataBean.getReserve_price());
        shopTaoBean.setNick(mapDataBean.getNick());
        // Numeric fields are turned into strings by appending an empty string.
        shopTaoBean.setVolume(mapDataBean.getVolume() + "");
        shopTaoBean.setCouponStartTime(mapDataBean.getCoupon_start_time());
        shopTaoBean.setCouponEndTime(mapDataBean.getCoupon_end_time());
        shopTaoBean.setSellerId(mapDataBean.getSeller_id() + "");
        shopTaoBean.setNumIid(mapDataBean.getNum_iid() + "");
        shopTaoBean.setCouponInfo(mapDataBean.getCoupon_info());
        // Marks the coupon as not existing and builds the coupon link by putting "https:" in front
        // of the share URL.
        shopTaoBean.setCouponExist(0);
        shopTaoBean.setCouponClickUrl("https:" + mapDataBean.getCoupon_share_url());

        //搜索时，clickUrl从 item_url 字段获取
        shopTaoBean.setClickUrl(mapDataBean.getItem_url());

        // Looks up the service registered at "/main/service" through ARouter and casts it to
        // MainService.
        MainService mainService = (MainService) ARouter.getInstance().build("/main/service").navigation();
        mainService.startCouponDetails(shopTaoBean);
    }

    public void clearClipboard() {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            try {
                // Replaces the primary clip with itself and then sets the text to null; any
                // exception is swallowed so clearing never stops the search.
                cmb.setPrimaryClip(cmb.getPrimaryClip());
                cmb.setText(null);
            } catch (Exception e) {
            }
        }
    }
}
