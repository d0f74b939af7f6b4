/*
 * Shows one shop item built entirely from intent extras, with no network call. init fills a
 * picture pager, the title, prices, shop line and the coupon box, and initEvent wires the back
 * button and two buy targets to WebActivity. hasCoupon reads the extra "couponExist" each time it
 * is called, so the coupon box, the buy label and the chosen link always agree.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;

import hjt.com.base.adapter.ImageFullAdapter;
import hjt.com.base.bean.circle.CircleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's item from its callers' extras: its pictures ("list_img"), title, prices, shop and
 * sales, and its coupon ("couponExist" "0": coupon_info, valid start_time to end_time); the
 * button opens the coupon's link, or the item's without a coupon, in the web page.
 */
public class CouponDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_coupon_details;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        List<CircleListBean.ResourcesBean> pictures = new ArrayList<>();
        // A missing "list_img" extra gives an empty pager instead of a null loop. Each url becomes
        // a ResourcesBean with only ourl set, the form ImageFullAdapter takes.
        ArrayList<String> urls = intent.getStringArrayListExtra("list_img");
        for (String url : urls == null ? new ArrayList<String>() : urls) {
            CircleListBean.ResourcesBean picture = new CircleListBean.ResourcesBean();
            picture.setOurl(url);
            pictures.add(picture);
        }
        ((ViewPager) findViewById(R.id.vp)).setAdapter(new ImageFullAdapter(getContext(), pictures, intent.getStringExtra("nick")));
        ((TextView) findViewById(R.id.tv_goods_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_price)).setText("券后 ￥" + intent.getStringExtra("zk_final_price")
                + "    原价 ￥" + intent.getStringExtra("reserve_price"));
        ((TextView) findViewById(R.id.tv_shop)).setText(intent.getStringExtra("nick") + "    月销 " + intent.getStringExtra("volume"));
        TextView tvCoupon = findViewById(R.id.tv_coupon);
        // Without a coupon the box is hidden but its text is still filled.
        tvCoupon.setVisibility(hasCoupon() ? View.VISIBLE : View.GONE);
        tvCoupon.setText("券 ￥" + intent.getStringExtra("coupon_info") + "\n使用期限：" + intent.getStringExtra("start_time")
                + " - " + intent.getStringExtra("end_time"));
        ((TextView) findViewById(R.id.tv_buy)).setText(hasCoupon() ? "领券购买" : "去购买");
    }

    private boolean hasCoupon() {
        // Only the exact string "0" means a coupon; any other value, or a missing extra, means
        // none.
        return "0".equals(getIntent().getStringExtra("couponExist"));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        // One listener serves both the buy button and the coupon box. With a coupon it opens
        // couponClickUrl, otherwise clickUrl, passed as "str_url" to WebActivity.
        View.OnClickListener buy = v -> startActivity(new Intent(getContext(), WebActivity.class)
                .putExtra("str_url", getIntent().getStringExtra(hasCoupon() ? "couponClickUrl" : "clickUrl")));
        findViewById(R.id.tv_buy).setOnClickListener(buy);
        findViewById(R.id.tv_coupon).setOnClickListener(buy);
    }
}
