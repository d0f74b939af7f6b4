/*
 * Shows a paged list of shop items for the favorites group passed in the intent, in either a list
 * or a grid chosen by the "pos" extra. Each item is stored as one entry in each of a set of
 * parallel lists, which both adapters and both click listeners read by position. A fetch goes from
 * FindFavoritesItemAsynctask to findFavoritesItem, whose Retrofit/RxJava callback appends the new
 * items on the main thread and then resets the adapters. Pull-to-refresh clears everything and
 * requests page 1 again, while load-more asks for the next page until a response holds fewer or
 * more than 50 items.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;
import com.dravomex.community.view.CustomRoundAngleImageView1;
import com.dravomex.community.view.MyGridView;
import com.dravomex.community.view.MyListView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.shop.ShopTaoBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 *   商品列表
 */
@Route(path = "/main/commodityList")
public class CommodityListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tapping this container ends the screen through onClick.
     */
    private LinearLayout lin_commoditylist_back;//返回
    /**
     * The background image is chosen from pos in getData, so it matches the layout mode.
     */
    private ImageView img_commoditylist_title;//头部背景
    private PullToRefreshLayout pullToRefresh_commodity;//刷新容器
    /**
     * Only one of the list and the grid is shown, depending on pos, but both adapters read the
     * same data lists.
     */
    private MyListView listview_commodity;//列表
    private MyGridView gridView_commodity;//列表
    private GridViewdapter gridViewdapter;
    private ListViewdapter listViewdapter;
    /**
     * Layout mode from the "pos" extra, defaulting to 0: 0, 1 and 3 use the list with a different
     * row layout each, and 2 uses the grid.
     */
    private int pos;
    private String accessToken = "";
    private String phone = "";
    /**
     * Preferences file "use_info", read once in getData to fill userId, accessToken and phone.
     */
    private SharedPreferences share_userinfo;
    private String userId;
    /**
     * Read from the intent and sent as the "favoritesId" request parameter. It is null if the
     * extra is absent.
     */
    private String favoritesId;
    /**
     * Badge texts for pos 0 rows. One is picked at random each time a row is built, so the same
     * row can show a different badge after scrolling.
     */
    private String[] strings = {"超值速抢","清仓特卖","大牌直降"};

    /**
     * All of these lists are appended together in onSuccess, so index i in every list describes
     * the same item. The size of list_title drives getCount of both adapters.
     */
    private List<String> list_pict_url = new ArrayList<>();//主图url
    private List<String> list_title = new ArrayList<>();//商品名称
    private List<String> list_reserve_price = new ArrayList<>();//原价
    private List<String> list_zk_final_price = new ArrayList<>();//券后价
    private List<String> list_nick = new ArrayList<>();//店名
    private List<String> list_volume = new ArrayList<>();//销量
    private List<String> list_start_time = new ArrayList<>();//开始时间
    private List<String> list_end_time = new ArrayList<>();//结束时间
    private List<String> list_coupon_info = new ArrayList<>();//券的金额
    private List<String> list_couponExist = new ArrayList<>();//是否有券
    private List<String> list_couponClickUrl = new ArrayList<>();//券的链接地址
    private List<String> list_clickUrl = new ArrayList<>();//点击链接地址
    private List<String> list_sellerId = new ArrayList<>();//店id
    private List<String> list_numIid = new ArrayList<>();//商品id
    /**
     * Each entry is an ArrayList of image URLs, which lets the click listeners cast it for
     * putStringArrayListExtra.
     */
    private List<List<String>> list_list_img = new ArrayList<>();//商品图片集合列表
    /**
     * Page number kept as a string. Load-more parses it and adds one, and refresh resets it to
     * "1".
     */
    private String page = "1";
    /**
     * Set in onSuccess whenever a page's size is not 50. While true, load-more only shows a toast.
     */
    private boolean isLast = false;
    /**
     * Sent as "sortNum". It is not reassigned in this class.
     */
    private String orderBy = "0";
    /**
     * Always holds the most recently started task, since every request creates a new instance.
     */
    private FindFavoritesItemAsynctask findFavoritesItemAsynctask;
    /**
     * Read from the intent; getStringExtra gives null when the extra is missing.
     */
    private String petType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps must run in this order: initUI finds the views and attaches the adapters,
        // getData then toggles those views and starts the first fetch, and setLister wires the
        // events.
        super.onCreate(savedInstanceState);
        // Colours the status bar before the layout is inflated.
        StatusBarUtils.setWindowStatusBarColor(CommodityListActivity.this, R.color.red1);
        setContentView(R.layout.activity_commodity_list);
        initUI();
        getData();
        setLister();
    }

    private void initUI() {
        img_commoditylist_title = findViewById(R.id.img_commoditylist_title);
        lin_commoditylist_back = findViewById(R.id.lin_commoditylist_back);
        pullToRefresh_commodity = findViewById(R.id.pullToRefresh_commodity);
        listview_commodity = findViewById(R.id.listview_commodity);
        // A transparent selector removes the press highlight, and non-focusable lets the
        // surrounding refresh layout keep touch handling.
        listview_commodity.setSelector(new ColorDrawable(0));
        listview_commodity.setFocusable(false);
        // The adapter is attached while the lists are still empty, so getCount returns 0 until the
        // first response arrives.
        listViewdapter = new ListViewdapter();
        listview_commodity.setAdapter(listViewdapter);
        gridView_commodity = findViewById(R.id.gridView_commodity);
        gridView_commodity.setSelector(new ColorDrawable(0));
        gridView_commodity.setFocusable(false);
        gridViewdapter = new GridViewdapter();
        gridView_commodity.setAdapter(gridViewdapter);
    }

    private void getData() {
        share_userinfo = getSharedPreferences("use_info", Context.MODE_PRIVATE);
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        phone = share_userinfo.getString("phone", "");
        Intent intent =getIntent();
        favoritesId = intent.getStringExtra("favoritesId");
        // Example: pos 2 hides the list, shows the grid and uses img_mrjx as the header. Any value
        // other than 0 to 3 leaves both visibility and header as they are in the layout.
        pos = intent.getIntExtra("pos",0);
        petType = intent.getStringExtra("petType");
        Log.e("favoritesId==", "" + favoritesId);
        if(pos == 0){
            gridView_commodity.setVisibility(View.GONE);
            listview_commodity.setVisibility(View.VISIBLE);
            img_commoditylist_title.setBackgroundResource(R.mipmap.img_baoyou);
        }else if(pos == 2){
            gridView_commodity.setVisibility(View.VISIBLE);
            listview_commodity.setVisibility(View.GONE);
            img_commoditylist_title.setBackgroundResource(R.mipmap.img_mrjx);
        }else if(pos == 1){
            gridView_commodity.setVisibility(View.GONE);
            listview_commodity.setVisibility(View.VISIBLE);
            img_commoditylist_title.setBackgroundResource(R.mipmap.img_tbbk);
        }else if(pos == 3){
            gridView_commodity.setVisibility(View.GONE);
            listview_commodity.setVisibility(View.VISIBLE);
            img_commoditylist_title.setBackgroundResource(R.mipmap.img_tjbd);
        }
        // First load. page is still "1" here.
        findFavoritesItemAsynctask = new FindFavoritesItemAsynctask();
        findFavoritesItemAsynctask.execute();
    }

    private void setLister() {
        lin_commoditylist_back.setOnClickListener(this);
        // Copies every field of the tapped item from the parallel lists into extras for
        // CouponDetailsActivity. The position indexes the lists directly, because getItem returns
        // null.
        listview_commodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommodityListActivity.this, CouponDetailsActivity.class);
                intent.putStringArrayListExtra("list_img", (ArrayList<String>) list_list_img.get(position));
                intent.putExtra("title", list_title.get(position));
                intent.putExtra("zk_final_price", list_zk_final_price.get(position));
                intent.putExtra("reserve_price", list_reserve_price.get(position));
                intent.putExtra("nick", list_nick.get(position));
                intent.putExtra("volume", list_volume.get(position));
                intent.putExtra("start_time", list_start_time.get(position));
                intent.putExtra("end_time", list_end_time.get(position));
                intent.putExtra("sellerId", list_sellerId.get(position));
                intent.putExtra("numIid", list_numIid.get(position));
                intent.putExtra("coupon_info", list_coupon_info.get(position));
                intent.putExtra("couponExist", list_couponExist.get(position));
                intent.putExtra("couponClickUrl", list_couponClickUrl.get(position));
                intent.putExtra("clickUrl", list_clickUrl.get(position));
                startActivity(intent);
            }
        });
        // Same hand-off as the list listener, used when the grid is shown in mode 2.
        gridView_commodity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommodityListActivity.this, CouponDetailsActivity.class);
                intent.putStringArrayListExtra("list_img", (ArrayList<String>) list_list_img.get(position));
                intent.putExtra("title", list_title.get(position));
                intent.putExtra("zk_final_price", list_zk_final_price.get(position));
                intent.putExtra("reserve_price", list_reserve_price.get(position));
                intent.putExtra("nick", list_nick.get(position));
                intent.putExtra("volume", list_volume.get(position));
                intent.putExtra("start_time", list_start_time.get(position));
                intent.putExtra("end_time", list_end_time.get(position));
                intent.putExtra("sellerId", list_sellerId.get(position));
                intent.putExtra("numIid", list_numIid.get(position));
                intent.putExtra("coupon_info", list_coupon_info.get(position));
                intent.putExtra("couponExist", list_couponExist.get(position));
                intent.putExtra("couponClickUrl", list_couponClickUrl.get(position));
                intent.putExtra("clickUrl", list_clickUrl.get(position));
                startActivity(intent);
            }
        });

        pullToRefresh_commodity.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Runs on a main-thread Handler after 500 ms. finishRefresh is called right after
                // the request is started, not when its data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before the page-1 request stops fresh results from being
                        // appended after the old ones, which would break the index alignment the
                        // listeners rely on.
                        clearAll();
                        page = "1";
                        findFavoritesItemAsynctask = new FindFavoritesItemAsynctask();
                        findFavoritesItemAsynctask.execute();
                        pullToRefresh_commodity.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: page "2" becomes 3 and is stored as "3" before the next
                        // request.
                        if (!isLast) {
                            int tag = Integer.valueOf(page) + 1;
                            page = String.valueOf(tag);
                            findFavoritesItemAsynctask = new FindFavoritesItemAsynctask();
                            findFavoritesItemAsynctask.execute();
                        } else {
                            // Shown instead of a request once the last page has been reached.
                            ToastUtil.makeText(CommodityListActivity.this, "我是有底线的");
                        }
                        // The load-more spinner stops whether or not a request was made.
                        pullToRefresh_commodity.finishLoadMore();
                    }
                }, 500);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Only the back container is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.lin_commoditylist_back:
                finish();
                break;
        }
    }

    //Listview数据
    private class ListViewdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Both branches give list_title.size(), so the count is 0 when empty.
            return list_title.size() != 0 ? list_title.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Items are not exposed through the adapter. Callers use the position with the
            // activity's lists.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
                // A new row view is inflated on every call and convertView is not reused. The
                // layout and fields depend on pos.
                if (pos == 0) {
                    convertView = LayoutInflater.from(CommodityListActivity.this).inflate(R.layout.item_commodity_baoyou, parent, false);
                    CustomRoundAngleImageView1 img_item_commodity_baoyou_pic = convertView.findViewById(R.id.img_item_commodity_baoyou_pic);
                    TextView tv_item_commodity_baoyou_title = convertView.findViewById(R.id.tv_item_commodity_baoyou_title);
                    TextView tv_item_commodity_baoyou_num = convertView.findViewById(R.id.tv_item_commodity_baoyou_num);
                    TextView tv_item_commodity_baoyou_money = convertView.findViewById(R.id.tv_item_commodity_baoyou_money);
                    TextView tv_item_commodity_baoyou_money1 = convertView.findViewById(R.id.tv_item_commodity_baoyou_money1);
                    TextView tv_item_commodity_baoyou_random = convertView.findViewById(R.id.tv_item_commodity_baoyou_random);
                    TextView tv_couponNum = convertView.findViewById(R.id.tv_couponNum);
                    // Glide loads the main image asynchronously into the rounded image view.
                    Glide.with(CommodityListActivity.this).load(list_pict_url.get(position)).into(img_item_commodity_baoyou_pic);
                    tv_item_commodity_baoyou_title.setText("" + list_title.get(position));
                    // Shows the discount price from onSuccess next to the struck-through value
                    // stored as the reserve price.
                    tv_item_commodity_baoyou_money.setText("￥" + list_zk_final_price.get(position));
                    tv_item_commodity_baoyou_money1.setText("￥" + list_reserve_price.get(position));
                    // Strikes through the original price text.
                    tv_item_commodity_baoyou_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Coupon amount with a currency prefix.
                    tv_couponNum.setText("券丨￥" + list_coupon_info.get(position));
                    tv_item_commodity_baoyou_num.setText("月销" + list_volume.get(position));
                    Random random = new Random();
                    // nextInt(3) gives 0 to 2, so one of the three badge strings is shown.
                    tv_item_commodity_baoyou_random.setText(strings[random.nextInt(strings.length)]);
                } else if (pos == 1) {
                    // Mode 1 row with ranking medals for the top three items.
                    convertView = LayoutInflater.from(CommodityListActivity.this).inflate(R.layout.item_commodity_tbbp, parent, false);
                    ImageView img_item_commodity_tbbp_pic = convertView.findViewById(R.id.img_item_commodity_tbbp_pic);
                    ImageView img_item_commodity_ranking_pic = convertView.findViewById(R.id.img_item_commodity_ranking_pic);
                    TextView tv_item_commodity_tbbp_title = convertView.findViewById(R.id.tv_item_commodity_tbbp_title);
                    TextView tv_item_commodity_tbbp_money = convertView.findViewById(R.id.tv_item_commodity_tbbp_money);
                    TextView tv_item_commodity_tbbp_money1 = convertView.findViewById(R.id.tv_item_commodity_tbbp_money1);
                    TextView tv_item_commodity_tbbp_name = convertView.findViewById(R.id.tv_item_commodity_tbbp_name);
                    TextView tv_item_commodity_tbbp_num = convertView.findViewById(R.id.tv_item_commodity_tbbp_num);
                    TextView tv_item_commodity_tbbp_pname = convertView.findViewById(R.id.tv_item_commodity_tbbp_pname);
                    TextView tv_couponNum = convertView.findViewById(R.id.tv_couponNum);
                    // Positions 0, 1 and 2 show medal images 1, 2 and 3; for example, position 1
                    // uses img_ranking_pic2. Every later row hides the medal.
                    if (position == 0) {
                        img_item_commodity_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic1);
                    } else if (position == 1) {
                        img_item_commodity_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic2);
                    } else if (position == 2) {
                        img_item_commodity_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic3);
                    } else {
                        img_item_commodity_ranking_pic.setVisibility(View.GONE);
                    }
                    Glide.with(CommodityListActivity.this).load(list_pict_url.get(position)).into(img_item_commodity_tbbp_pic);
                    tv_item_commodity_tbbp_title.setText("" + list_title.get(position));
                    tv_couponNum.setText("券丨￥" + list_coupon_info.get(position));
                    tv_item_commodity_tbbp_money.setText("" + list_zk_final_price.get(position));
                    tv_item_commodity_tbbp_money1.setText("￥" + list_reserve_price.get(position));
                    tv_item_commodity_tbbp_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_item_commodity_tbbp_name.setText("" + list_nick.get(position));
                    // Volume is shown with the "件" suffix here, unlike the "月销" prefix in the
                    // other modes.
                    tv_item_commodity_tbbp_num.setText(list_volume.get(position) + "件");
                    // couponExist holds the stringified value from the bean. "0" labels the price
                    // "券后", and anything else labels it "价格".
                    if("0".equals(list_couponExist.get(position))){
                        tv_item_commodity_tbbp_pname.setText("券后");
                    }else{
                        tv_item_commodity_tbbp_pname.setText("价格");
                    }

                } else if (pos == 3) {
                    // Mode 3 row, built like mode 1 but with its own layout and a "月销" volume
                    // prefix.
                    convertView = LayoutInflater.from(CommodityListActivity.this).inflate(R.layout.item_commodity_tjbd, parent, false);
                    ImageView img_item_commodity_tjbd_pic = convertView.findViewById(R.id.img_item_commodity_tjbd_pic);
                    ImageView img_item_commodity_tjbd_ranking_pic = convertView.findViewById(R.id.img_item_commodity_tjbd_ranking_pic);
                    TextView tv_item_commodity_tjbd_title = convertView.findViewById(R.id.tv_item_commodity_tjbd_title);
                    TextView tv_item_commodity_tjbd_money = convertView.findViewById(R.id.tv_item_commodity_tjbd_money);
                    TextView tv_item_commodity_tjbd_money1 = convertView.findViewById(R.id.tv_item_commodity_tjbd_money1);
                    TextView tv_item_commodity_tjbd_name = convertView.findViewById(R.id.tv_item_commodity_tjbd_name);
                    TextView tv_item_commodity_tjbd_num = convertView.findViewById(R.id.tv_item_commodity_tjbd_num);
                    TextView tv_item_commodity_tjbd_pname = convertView.findViewById(R.id.tv_item_commodity_tjbd_pname);
                    TextView tv_couponNum = convertView.findViewById(R.id.tv_couponNum);
                    if (position == 0) {
                        img_item_commodity_tjbd_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_tjbd_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic1);
                    } else if (position == 1) {
                        img_item_commodity_tjbd_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_tjbd_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic2);
                    } else if (position == 2) {
                        img_item_commodity_tjbd_ranking_pic.setVisibility(View.VISIBLE);
                        img_item_commodity_tjbd_ranking_pic.setBackgroundResource(R.mipmap.img_ranking_pic3);
                    } else {
                        img_item_commodity_tjbd_ranking_pic.setVisibility(View.GONE);
                    }
                    Glide.with(CommodityListActivity.this).load(list_pict_url.get(position)).into(img_item_commodity_tjbd_pic);
                    tv_item_commodity_tjbd_title.setText("" + list_title.get(position));
                    tv_couponNum.setText("券丨￥" + list_coupon_info.get(position));
                    tv_item_commodity_tjbd_money.setText("" + list_zk_final_price.get(position));
                    tv_item_commodity_tjbd_money1.setText("￥" + list_reserve_price.get(position));
                    tv_item_commodity_tjbd_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_item_commodity_tjbd_name.setText("" + list_nick.get(position));
                    tv_item_commodity_tjbd_num.setText("月销" + list_volume.get(position));
                    if("0".equals(list_couponExist.get(position))){
                        tv_item_commodity_tjbd_pname.setText("券后");
                    }else{
                        tv_item_commodity_tjbd_pname.setText("价格");
                    }
                }
            return convertView;
        }
    }

    //Gridview数据
    private class GridViewdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list_title.size() != 0 ? list_title.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // The grid only renders mode 2 rows.
                if (pos == 2) {
                    convertView = LayoutInflater.from(CommodityListActivity.this).inflate(R.layout.item_commodity_mrtj, parent, false);
                    CustomRoundAngleImageView1 img_item_commodity_mrtj_pic = convertView.findViewById(R.id.img_item_commodity_mrtj_pic);
                    LinearLayout lin_item_commodity_mrtj_pic = convertView.findViewById(R.id.lin_item_commodity_mrtj_pic);
                    TextView tv_item_commodity_mrtj_title = convertView.findViewById(R.id.tv_item_commodity_mrtj_title);
                    TextView tv_item_commodity_mrtj_money = convertView.findViewById(R.id.tv_item_commodity_mrtj_money);
                    TextView tv_item_commodity_mrtj_money1 = convertView.findViewById(R.id.tv_item_commodity_mrtj_money1);
                    TextView tv_item_commodity_mrtj_name = convertView.findViewById(R.id.tv_item_commodity_mrtj_name);
                    TextView tv_item_commodity_mrtj_num = convertView.findViewById(R.id.tv_item_commodity_mrtj_num);
                    TextView tv_item_commodity_mrtj_pname = convertView.findViewById(R.id.tv_item_commodity_mrtj_pname);
                    TextView tv_couponNum = convertView.findViewById(R.id.tv_couponNum);
                    // Rows 0 to 9 show the picture overlay and row 10 onward hides it. This counts
                    // across all loaded pages, because positions keep running past 50.
                    if (position < 10) {
                        lin_item_commodity_mrtj_pic.setVisibility(View.VISIBLE);
                    } else {
                        lin_item_commodity_mrtj_pic.setVisibility(View.GONE);
                    }
                    Glide.with(CommodityListActivity.this).load(list_pict_url.get(position)).into(img_item_commodity_mrtj_pic);
                    tv_item_commodity_mrtj_title.setText("" + list_title.get(position));
                    tv_couponNum.setText("券丨￥" + list_coupon_info.get(position));
                    tv_item_commodity_mrtj_money.setText("" + list_zk_final_price.get(position));
                    tv_item_commodity_mrtj_money1.setText("￥" + list_reserve_price.get(position));
                    tv_item_commodity_mrtj_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_item_commodity_mrtj_name.setText("" + list_nick.get(position));
                    tv_item_commodity_mrtj_num.setText("月销" + list_volume.get(position));
                    if("0".equals(list_couponExist.get(position))){
                        tv_item_commodity_mrtj_pname.setText("券后");
                    }else{
                        tv_item_commodity_mrtj_pname.setText("价格");
                    }
                }
            return convertView;
        }
    }

    /**
     * Empties every parallel list together so they stay aligned, then notifies both adapters so
     * the views show no rows.
     */
    private void clearAll() {
        list_pict_url.clear();
        list_title.clear();
        list_reserve_price.clear();
        list_zk_final_price.clear();
        list_nick.clear();
        list_volume.clear();
        list_start_time.clear();
        list_end_time.clear();
        list_coupon_info.clear();
        list_couponExist.clear();
        list_couponClickUrl.clear();
        list_clickUrl.clear();
        list_sellerId.clear();
        list_numIid.clear();
        list_list_img.clear();
        listViewdapter.notifyDataSetChanged();
        gridViewdapter.notifyDataSetChanged();
    }

    /**
     * 推广选品列表
     */
    private class FindFavoritesItemAsynctask extends BaseAsynctask<Object> {
        /**
         * The background work only builds and subscribes the Retrofit call. The network work
         * itself runs on the RxJava io scheduler, so this returns before any data arrives.
         */
        @Override
        protected Object doInBackground(Object... params) {
            findFavoritesItem();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    private void findFavoritesItem(){
        // Starts from the common parameter map and adds the paging and filter fields.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("category","");//类目ID
        map.put("favoritesId",favoritesId);//选品组ID
        // The current page number is sent each time, so changes to page must happen before
        // execute.
        map.put("pageNo",""+page);//页码
        // Must stay in step with the size check in onSuccess, which treats any page size other
        // than 50 as the last page.
        map.put("pageSize","50");
        map.put("platform","2");//平台类型
        map.put("sortNum",orderBy);//排序方式
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the lists and adapters are only changed on the UI thread.
        RetrofitUtils.init().findV2FavoritesItem(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ShopTaoBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ShopTaoBean>> baseRespone) {
                        List<ShopTaoBean> taoBeanList = baseRespone.getData();
                        // Example: 50 items leaves isLast false, while 37 or 0 items sets it true.
                        isLast = taoBeanList.size() != 50 ? true : false;
                        for(int i= 0; i < taoBeanList.size(); i++){
                            ShopTaoBean taoBean = taoBeanList.get(i);
                            list_pict_url.add(taoBean.getPictUrl());
                            list_title.add(taoBean.getTitle());
                            // The bean's zkFinalPrice is stored as the reserve (struck-through)
                            // price, and its discountPrice as the displayed final price.
                            list_reserve_price.add(taoBean.getZkFinalPrice());
                            list_zk_final_price.add(""+taoBean.getDiscountPrice());
                            list_nick.add(taoBean.getNick());
                            list_volume.add(taoBean.getVolume());
                            list_start_time.add(taoBean.getCouponStartTime());
                            list_end_time.add(taoBean.getCouponEndTime());
                            list_coupon_info.add(taoBean.getCouponAmount());
                            // String concatenation turns the coupon flag into text such as "0",
                            // which the row views compare against.
                            list_couponExist.add(""+taoBean.getCouponExist());
                            list_couponClickUrl.add(taoBean.getCouponClickUrl());
                            list_clickUrl.add(taoBean.getClickUrl());
                            list_sellerId.add(taoBean.getSellerId());
                            list_numIid.add(taoBean.getNumIid());
                            List<String> list_img = new ArrayList<>();
                            // smallImages is split on commas. Each entry not starting with "http"
                            // gets "https:" prepended, so an entry beginning with "//" becomes an
                            // https URL.
                            String strImg = taoBean.getSmallImages();
                            String[] strImg_s = strImg.split(",");
                            for(int j = 0; j < strImg_s.length; j++){
                                list_img.add(strImg_s[j].startsWith("http") == true?strImg_s[j]:"https:" + strImg_s[j]);
                            }
                            // Adding the image list last keeps it at the same index as the item's
                            // other fields.
                            list_list_img.add(list_img);
                        }
                        // Re-attaching each adapter and notifying it redraws the views with the
                        // appended rows.
                        listview_commodity.setAdapter(listViewdapter);
                        listViewdapter.notifyDataSetChanged();
                        gridView_commodity.setAdapter(gridViewdapter);
                        gridViewdapter.notifyDataSetChanged();
                    }
                });
    }



}
