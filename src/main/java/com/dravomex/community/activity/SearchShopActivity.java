/*
 * Runs a product search screen. The keyword, the chosen sort order and a page number go to a
 * remote material-search endpoint, and each result is split across fourteen parallel string lists
 * plus a list of image lists, all indexed by the same row position. A list adapter and a grid
 * adapter both read those lists, and a toggle decides which of the two views is visible. A new
 * search, a sort change or a pull-down refresh resets the lists through clearAll and restarts at
 * page 1, while pull-up appends the next page. The RxJava callback in searchMaterial fills the
 * lists on the main thread, and tapping a row copies that position's values from every list into
 * an Intent for the coupon details screen.
 */
package com.dravomex.community.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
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
import com.tong.lib.utils.JsonMapper;
import com.tong.lib.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.bean.shop.NetworkSearchBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path string, so the screen can be opened by route.
 */
@Route(path = "/main/searchShop")
public class SearchShopActivity extends com.tong.lib.base.BaseActivity implements View.OnClickListener {
    /**
     * Opened on the "use_info" preferences in getData; loadMore reuses this instance, while
     * refresh reopens it.
     */
    private SharedPreferences share_userinfo;
    /**
     * Read in getData and read again before each refresh and each load-more.
     */
    private String accessToken = "";
    //上边
    private PullToRefreshLayout pullToRefresh_searchshop;
    private ImageView img_searchshopp_back;
    private EditText et_searchshop;//搜索的数据
    private TextView tv_searchshop_sousuo;
    private LinearLayout lin_searchshopp_type;
    private ImageView img_searchshop_type;
    /**
     * True shows the list view and false shows the grid view; the type button flips it, and
     * onSuccess reads it after each response to pick the visible view.
     */
    private boolean b_type = true;
    //排列条件选择
    private LinearLayout lin_searchshop_zh, lin_searchshop_zh1, lin_searchshop_xl1, lin_searchshop_jg1, lin_searchshop_xl, lin_searchshop_zh2, lin_searchshop_xl2, lin_searchshop_jg2, lin_searchshop_jg, lin_searchshop_zh3, lin_searchshop_xl3, lin_searchshop_jg3;
    /**
     * Price icons for the three copies of the price button; each sort branch in onClick gives all
     * three the same image so the copies stay in step.
     */
    private ImageView img_searchshop_jg3, img_searchshop_jg2, img_searchshop_jg1;
    /**
     * is_jiage is true when price is the current sort. A price tap then flips is_price and sends
     * "3" or "4". From another sort it always starts at "4". At launch both flags start as true
     * and false, so the first price tap flips is_price to true and sends "3".
     */
    private boolean is_jiage = true, is_price = false;

    private MyListView listview_searchshop;
    private MyGridView gridView_searchshop;
    /**
     * Both adapters read the same parallel lists; they are only attached to their views in
     * onSuccess, after the first response.
     */
    private ListViewdapter listViewdapter;
    private GridViewdapter gridViewdapter;

    /**
     * A new instance is created for every request, and only the most recent one is referenced
     * here.
     */
    private FindFavoritesItemSearchAsynctask findFavoritesItemSearchAsynctask;
    /**
     * Entry i of every list describes the same product, and i is also the adapter position and the
     * click position. searchMaterial adds exactly one entry to each list per result and clearAll
     * empties them all together, which keeps the lengths equal.
     */
    private List<String> list_pict_url = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private List<String> list_reserve_price = new ArrayList<>();
    private List<String> list_zk_final_price = new ArrayList<>();
    private List<String> list_nick = new ArrayList<>();
    private List<String> list_volume = new ArrayList<>();
    private List<String> list_start_time=new ArrayList<>();
    private List<String> list_end_time=new ArrayList<>();
    private List<String> list_coupon_info=new ArrayList<>();
    /**
     * "0" when the result carried coupon info, "1" when it did not; the adapters and the details
     * Intent both read this marker.
     */
    private List<String> list_couponExist=new ArrayList<>();
    /**
     * Each entry is the result's coupon share URL with "https:" prefixed in searchMaterial.
     */
    private List<String> list_couponClickUrl=new ArrayList<>();
    private List<String> list_clickUrl=new ArrayList<>();
    private List<String> list_sellerId=new ArrayList<>();
    private List<String> list_numIid=new ArrayList<>();
    /**
     * 图片轮播
     */
    private List<List<String>> list_list_img = new ArrayList<>();
    /**
     * 物料Id
     */
    private String favoritesId = "";

    /**
     * The text watcher sets this to the trimmed field text on every edit, and the search action
     * sets it to the untrimmed text; the sort buttons only search when it is non-empty.
     */
    private String keyword = "";
    /**
     * orderBy is "" for the zh buttons, "2" for xl, and "3" or "4" for price. page is kept as text
     * and parsed in loadMore, so "1" becomes "2".
     */
    private String orderBy = "", page = "1";
    /**
     * Set true when a response parses but has no items, which makes loadMore show a toast instead
     * of requesting. A page with items resets it to false, and clearAll leaves it unchanged.
     */
    private boolean isLast = false;
    /**
     * Bumped on every clearAll; a response from an earlier generation is dropped.
     */
    private volatile int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before initUI looks up views, and setLister runs after initUI because
        // every listener it adds needs those views.
        super.onCreate(savedInstanceState);
        // The light status bar flag only exists from API 23 on, so older devices just get the
        // white bar color set on the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StatusBarUtils.setWindowStatusBarColor(SearchShopActivity.this, R.color.white);
        setContentView(R.layout.activity_search_shop);

        initUI();
        getData();
        setLister();
    }

    @Override
    protected int getLayoutResID() {
        // The layout is set with setContentView in onCreate rather than returned here.
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initDataBinding(int layoutResID) {

    }

    /**
     * Looks up every view and creates both adapters without attaching them. Each sort option has
     * three buttons (suffixes 1 to 3) inside three containers (zh, xl, jg), and onClick shows one
     * container at a time.
     */
    private void initUI() {
        pullToRefresh_searchshop = (PullToRefreshLayout) findViewById(R.id.pullToRefresh_searchshop);
        //上边title
        img_searchshopp_back = (ImageView) findViewById(R.id.img_searchshopp_back);
        et_searchshop = (EditText) findViewById(R.id.et_searchshop);
        tv_searchshop_sousuo = (TextView) findViewById(R.id.tv_searchshop_sousuo);

        lin_searchshopp_type = (LinearLayout) findViewById(R.id.lin_searchshopp_type);
        img_searchshop_type = (ImageView) findViewById(R.id.img_searchshop_type);

        //排列方式
        lin_searchshop_zh = (LinearLayout) findViewById(R.id.lin_searchshop_zh);
        lin_searchshop_zh1 = (LinearLayout) findViewById(R.id.lin_searchshop_zh1);
        lin_searchshop_xl1 = (LinearLayout) findViewById(R.id.lin_searchshop_xl1);
        lin_searchshop_jg1 = (LinearLayout) findViewById(R.id.lin_searchshop_jg1);
        lin_searchshop_xl = (LinearLayout) findViewById(R.id.lin_searchshop_xl);
        lin_searchshop_zh2 = (LinearLayout) findViewById(R.id.lin_searchshop_zh2);
        lin_searchshop_xl2 = (LinearLayout) findViewById(R.id.lin_searchshop_xl2);
        lin_searchshop_jg2 = (LinearLayout) findViewById(R.id.lin_searchshop_jg2);
        lin_searchshop_jg = (LinearLayout) findViewById(R.id.lin_searchshop_jg);
        lin_searchshop_zh3 = (LinearLayout) findViewById(R.id.lin_searchshop_zh3);
        lin_searchshop_xl3 = (LinearLayout) findViewById(R.id.lin_searchshop_xl3);
        lin_searchshop_jg3 = (LinearLayout) findViewById(R.id.lin_searchshop_jg3);
        img_searchshop_jg3 = (ImageView) findViewById(R.id.img_searchshop_jg3);
        img_searchshop_jg2 = (ImageView) findViewById(R.id.img_searchshop_jg2);
        img_searchshop_jg1 = (ImageView) findViewById(R.id.img_searchshop_jg1);
        //数据
        listview_searchshop = (MyListView) findViewById(R.id.listview_searchshop);
        listview_searchshop.setSelector(new ColorDrawable(0));//去掉点击时黄色底
        listview_searchshop.setFocusable(false);
        listViewdapter = new ListViewdapter();

        gridView_searchshop = (MyGridView) findViewById(R.id.gridView_searchshop);
        gridView_searchshop.setSelector(new ColorDrawable(0));//去掉点击时黄色底
        gridView_searchshop.setFocusable(false);
        gridViewdapter = new GridViewdapter();
    }

    private void getData() {
        // A missing token yields the empty string default, not null.
        share_userinfo = getSharedPreferences("use_info",
                MODE_PRIVATE);
        accessToken = share_userinfo.getString("accessToken", "");
    }

    /**
     * Wires the back, type and sort buttons to onClick, both item click handlers, pull-to-refresh,
     * and the text and IME listeners on the search field.
     */
    private void setLister() {
        img_searchshopp_back.setOnClickListener(this);
        lin_searchshopp_type.setOnClickListener(this);

        // All nine sort buttons share the same onClick, which groups them by prefix.
        lin_searchshop_zh1.setOnClickListener(this);
        lin_searchshop_zh2.setOnClickListener(this);
        lin_searchshop_zh3.setOnClickListener(this);
        lin_searchshop_xl1.setOnClickListener(this);
        lin_searchshop_xl2.setOnClickListener(this);
        lin_searchshop_xl3.setOnClickListener(this);
        lin_searchshop_jg1.setOnClickListener(this);
        lin_searchshop_jg2.setOnClickListener(this);
        lin_searchshop_jg3.setOnClickListener(this);

        tv_searchshop_sousuo.setOnClickListener(this);
        // The position indexes all fourteen parallel lists and list_list_img, so it relies on
        // their equal lengths. Every field the details screen shows is passed as a separate extra.
        listview_searchshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchShopActivity.this, CouponDetailsActivity.class);
                intent.putStringArrayListExtra("list_img", (ArrayList<String>) list_list_img.get(position));
                intent.putExtra("title", list_title.get(position));
                intent.putExtra("zk_final_price", list_zk_final_price.get(position));
                intent.putExtra("reserve_price", list_reserve_price.get(position));
                intent.putExtra("nick", list_nick.get(position));
                intent.putExtra("volume", list_volume.get(position));

                intent.putExtra("start_time",list_start_time.get(position));
                intent.putExtra("end_time",list_end_time.get(position));
                intent.putExtra("sellerId",list_sellerId.get(position));
                intent.putExtra("numIid", list_numIid.get(position));
                intent.putExtra("coupon_info", list_coupon_info.get(position));
                intent.putExtra("couponExist", list_couponExist.get(position));
                intent.putExtra("couponClickUrl", list_couponClickUrl.get(position));
                intent.putExtra("clickUrl", list_clickUrl.get(position));
                startActivity(intent);
            }
        });
        // Sends the same extras as the list view handler, so the details screen gets the same data
        // whichever view is visible.
        gridView_searchshop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(SearchShopActivity.this, CouponDetailsActivity.class);
                intent.putStringArrayListExtra("list_img", (ArrayList<String>) list_list_img.get(position));
                intent.putExtra("title", list_title.get(position));
                intent.putExtra("zk_final_price", list_zk_final_price.get(position));
                intent.putExtra("reserve_price", list_reserve_price.get(position));
                intent.putExtra("nick", list_nick.get(position));
                intent.putExtra("volume", list_volume.get(position));

                intent.putExtra("start_time",list_start_time.get(position));
                intent.putExtra("end_time",list_end_time.get(position));
                intent.putExtra("sellerId",list_sellerId.get(position));
                intent.putExtra("numIid", list_numIid.get(position));
                intent.putExtra("coupon_info", list_coupon_info.get(position));
                intent.putExtra("couponExist", list_couponExist.get(position));
                intent.putExtra("couponClickUrl", list_couponClickUrl.get(position));
                intent.putExtra("clickUrl", list_clickUrl.get(position));
                startActivity(intent);
            }
        });
        // Both callbacks wait one second on the main looper before acting; finish is called right
        // after the request starts, not after its response.
        pullToRefresh_searchshop.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Preferences are reopened here, so a token saved since launch is picked
                        // up.
                        share_userinfo = getSharedPreferences("use_info",
                                MODE_PRIVATE);
                        accessToken = share_userinfo.getString("accessToken",
                                "");
                        // clearAll bumps the generation, so any response still pending from before
                        // the refresh is dropped in onSuccess.
                        clearAll();
                        page = "1";
                        // Runs with the current keyword and orderBy, even if the keyword is empty.
                        findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                        findFavoritesItemSearchAsynctask.execute();
                        pullToRefresh_searchshop.finishRefresh();
                    }
                }, 1000);
            }

            @Override
            public void loadMore() {
                // Reuses the preferences instance from getData.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        accessToken = share_userinfo.getString("accessToken",
                                "");
                        // While the last page was not empty, page text "2" is parsed, incremented
                        // and stored as "3", and the new page is appended without clearing. Once
                        // an empty page has arrived, a toast is shown instead.
                        if (!isLast) {
                            int value_page = Integer.valueOf(page);
                            value_page += 1;
                            page = String.valueOf(value_page);
                            findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                            findFavoritesItemSearchAsynctask.execute();
                        } else {
                            ToastUtil.makeText(SearchShopActivity.this, "我是有底线的");
                        }
                        pullToRefresh_searchshop.finishLoadMore();

                    }
                }, 1000);
            }
        });
        //edittext输入监听
        et_searchshop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps keyword in sync on every edit, so the sort buttons use the current text
                // even before search is pressed.
                keyword = et_searchshop.getText().toString().trim();
                // Clearing the field hides both views and puts the button back to "搜索" but leaves
                // the lists filled; the next search clears them.
                if ("".equals(keyword) || keyword == null) {
                    tv_searchshop_sousuo.setText("搜索");
                    listview_searchshop.setVisibility(View.GONE);
                    gridView_searchshop.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 搜索按钮
         */
        et_searchshop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for the search action only, so other IME actions keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchinfo = et_searchshop.getText().toString();
                    // An empty field does nothing, but the action is still consumed.
                    if (!"".equals(searchinfo)) {
                        // The label "取消" means results are showing, so this press clears them
                        // instead of searching.
                        if ("取消".equals(tv_searchshop_sousuo.getText().toString().trim())) {
                            listview_searchshop.setVisibility(View.GONE);
                            gridView_searchshop.setVisibility(View.GONE);
                            page = "1";
                            clearAll();
                            tv_searchshop_sousuo.setText("搜索");
                            // Setting the text to "" fires afterTextChanged, which sets keyword to
                            // "", so later sort taps show the prompt toast instead of searching.
                            et_searchshop.setText("");
                        } else {
                            // The label changes before the request returns; onSuccess sets it
                            // again when a page has items.
                            tv_searchshop_sousuo.setText("取消");

                            // Unlike the text watcher, this keeps surrounding spaces in the
                            // keyword sent to the server.
                            keyword = searchinfo;
                            page = "1";
                            // Each clearAll bumps searchGeneration, so a response to any earlier
                            // request is ignored once this one starts.
                            clearAll();
                            if (!"".equals(keyword) && keyword != null) {
                                clearAll();
                                page = "1";
                                findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                                findFavoritesItemSearchAsynctask.execute();
                            } else {
                                clearAll();
                                listview_searchshop.setVisibility(View.GONE);
                                gridView_searchshop.setVisibility(View.GONE);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empties all fifteen lists in one place so they keep equal lengths, then notifies both
     * adapters so neither view keeps rows for removed items.
     */
    private void clearAll() {
        searchGeneration++;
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

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session calls here and in onPause come in pairs, one for each resume and pause
        // of the screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; each group of three sort buttons shares one branch.
        switch (v.getId()) {
            case R.id.img_searchshopp_back://返回

                finish();
                break;
            case R.id.lin_searchshopp_type://切换类型

                // Only the visibility and the icon change; both adapters already hold the same
                // data, so no new request is made.
                b_type = !b_type;
                if (b_type) {
                    img_searchshop_type.setBackgroundResource(R.mipmap.img_shop_listview);
                    listview_searchshop.setVisibility(View.VISIBLE);
                    gridView_searchshop.setVisibility(View.GONE);
                } else {
                    img_searchshop_type.setBackgroundResource(R.mipmap.img_shop_gridview);
                    listview_searchshop.setVisibility(View.GONE);
                    gridView_searchshop.setVisibility(View.VISIBLE);
                }
                break;

            //排列方式
            case R.id.lin_searchshop_zh1:
            case R.id.lin_searchshop_zh2:
            case R.id.lin_searchshop_zh3:
                // Default ordering: orderBy is cleared and is_jiage is dropped, so the next price
                // tap starts at "4". All three price icons are reset.
                is_jiage = false;
                img_searchshop_jg1.setBackgroundResource(R.mipmap.img_tabfive_jg);
                img_searchshop_jg2.setBackgroundResource(R.mipmap.img_tabfive_jg);
                img_searchshop_jg3.setBackgroundResource(R.mipmap.img_tabfive_jg);

                orderBy = "";
                // Only the zh container is shown, which marks this sort as active.
                lin_searchshop_zh.setVisibility(View.VISIBLE);
                lin_searchshop_xl.setVisibility(View.GONE);
                lin_searchshop_jg.setVisibility(View.GONE);

                // A keyword is required. Without one a toast asks for a product name and no
                // request is made, but orderBy and the visible container have already changed.
                if (!"".equals(keyword) && keyword != null) {

                    clearAll();
                    page = "1";
                    findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                    findFavoritesItemSearchAsynctask.execute();
                } else {
                    ToastUtil.makeText(SearchShopActivity.this, "请输入商品名称");
                }

                break;
            case R.id.lin_searchshop_xl1:
            case R.id.lin_searchshop_xl2:
            case R.id.lin_searchshop_xl3:
                // Same steps as the zh branch, but with orderBy "2" and the xl container shown.
                is_jiage = false;
                img_searchshop_jg1.setBackgroundResource(R.mipmap.img_tabfive_jg);
                img_searchshop_jg2.setBackgroundResource(R.mipmap.img_tabfive_jg);
                img_searchshop_jg3.setBackgroundResource(R.mipmap.img_tabfive_jg);

                orderBy = "2";
                lin_searchshop_zh.setVisibility(View.GONE);
                lin_searchshop_xl.setVisibility(View.VISIBLE);
                lin_searchshop_jg.setVisibility(View.GONE);

                if (!"".equals(keyword) && keyword != null) {

                    clearAll();
                    page = "1";
                    findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                    findFavoritesItemSearchAsynctask.execute();
                } else {
                    ToastUtil.makeText(SearchShopActivity.this, "请输入商品名称");
                }
                break;
            case R.id.lin_searchshop_jg1:
            case R.id.lin_searchshop_jg2:
            case R.id.lin_searchshop_jg3:
                // Worked case: from xl, the first price tap takes the else branch and sends "4"
                // with the _sx icons. A second tap flips is_price and sends "3" with the _jx
                // icons, and a third sends "4" again.
                if (is_jiage) {
                    is_price = !is_price;
                    if (is_price) {
                        img_searchshop_jg1.setBackgroundResource(R.mipmap.img_tabfive_jg_jx);
                        img_searchshop_jg2.setBackgroundResource(R.mipmap.img_tabfive_jg_jx);
                        img_searchshop_jg3.setBackgroundResource(R.mipmap.img_tabfive_jg_jx);
                        orderBy = "3";
                    } else {
                        img_searchshop_jg1.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                        img_searchshop_jg2.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                        img_searchshop_jg3.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                        orderBy = "4";
                    }
                } else {
                    img_searchshop_jg1.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                    img_searchshop_jg2.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                    img_searchshop_jg3.setBackgroundResource(R.mipmap.img_tabfive_jg_sx);
                    is_jiage = true;
                    orderBy = "4";
                }
                // The price container is shown whichever price order was picked.
                lin_searchshop_zh.setVisibility(View.GONE);
                lin_searchshop_xl.setVisibility(View.GONE);
                lin_searchshop_jg.setVisibility(View.VISIBLE);
                // Same keyword check as the other sort branches; orderBy and the icons are set
                // either way.
                if (!"".equals(keyword) && keyword != null) {

                    clearAll();
                    page = "1";
                    findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                    findFavoritesItemSearchAsynctask.execute();
                } else {
                    ToastUtil.makeText(SearchShopActivity.this, "请输入商品名称");
                }
                break;
            // Same search or cancel logic as the IME search action in setLister.
            case R.id.tv_searchshop_sousuo:
                //搜索按钮
                String searchinfo = et_searchshop.getText().toString();
                if (!"".equals(searchinfo)) {
                    if ("取消".equals(tv_searchshop_sousuo.getText().toString().trim())) {
                        listview_searchshop.setVisibility(View.GONE);
                        gridView_searchshop.setVisibility(View.GONE);
                        page = "1";

                        clearAll();
                        tv_searchshop_sousuo.setText("搜索");
                        // Setting the text to "" fires the text watcher, which sets keyword to "".
                        et_searchshop.setText("");
                    } else {
                        // The keyword is taken untrimmed, as in the IME handler.
                        tv_searchshop_sousuo.setText("取消");
                        keyword = searchinfo;
                        page = "1";
                        clearAll();
                        if (!"".equals(keyword) && keyword != null) {
                            clearAll();
                            page = "1";
                            findFavoritesItemSearchAsynctask = new FindFavoritesItemSearchAsynctask();
                            findFavoritesItemSearchAsynctask.execute();
                        } else {
                            clearAll();
                            listview_searchshop.setVisibility(View.GONE);
                            gridView_searchshop.setVisibility(View.GONE);

                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts each search from a background task. doInBackground only subscribes to the request, so
     * the results arrive in searchMaterial's onSuccess, not in onPostExecute.
     */
    private class FindFavoritesItemSearchAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... objects) {

            hideSolfKeyboard(et_searchshop);
            // Reads the keyword, orderBy and page fields as they are when the task runs, not when
            // it was created.
            searchMaterial(keyword, orderBy, page);

            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }
    }

    /**
     * Row count comes from list_title alone, and the other lists are indexed by the same position.
     * getItem and getItemId return fixed values, because the click handlers read the lists
     * directly by position.
     */
    private class ListViewdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Both branches return list_title's size; an empty list gives 0 rows.
            if (list_title.size() != 0) {
                return list_title.size();
            } else {
                return 0;
            }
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
            View view = convertView;
            // Each call inflates and fills a new row, so a row never keeps another item's data.
                view = LayoutInflater.from(SearchShopActivity.this).inflate(R.layout.item_shop_listview, parent, false);
                ImageView img_item_list_shop_pic = (ImageView) view.findViewById(R.id.img_item_list_shop_pic);
                TextView tv_item_list_shop_title = (TextView) view.findViewById(R.id.tv_item_list_shop_title);
                TextView tv_item_list_shop_money = (TextView) view.findViewById(R.id.tv_item_list_shop_money);
                TextView tv_item_list_shop_money1 = (TextView) view.findViewById(R.id.tv_item_list_shop_money1);
                TextView tv_item_list_shop_name = (TextView) view.findViewById(R.id.tv_item_list_shop_name);
                TextView tv_item_list_shop_num = (TextView) view.findViewById(R.id.tv_item_list_shop_num);
                TextView tv_item_list_shop_pname = (TextView) view.findViewById(R.id.tv_item_list_shop_pname);

                View rl_coupon= (View) view.findViewById(R.id.rl_coupon);
                TextView tv_couponNum= (TextView) view.findViewById(R.id.tv_couponNum);

                // Glide loads the picture URL asynchronously into this row's image view.
                Glide.with(SearchShopActivity.this).load(list_pict_url.get(position)).into(img_item_list_shop_pic);
                tv_item_list_shop_title.setText("" + list_title.get(position));
                tv_item_list_shop_money.setText("" + list_zk_final_price.get(position));
                // The reserve price is shown with a ¥ prefix and struck through, next to the
                // current price above.
                tv_item_list_shop_money1.setText("￥"+list_reserve_price.get(position));
                tv_item_list_shop_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
                tv_item_list_shop_name.setText("" + list_nick.get(position));
                tv_item_list_shop_num.setText("月销" + list_volume.get(position));

                // When the marker is "0", the price label reads "券后" and the coupon badge shows
                // the amount from list_coupon_info. Otherwise the label reads "价格" and the badge
                // is hidden.
                if ("0".equals(list_couponExist.get(position))){
                    tv_item_list_shop_pname.setText("券后");

                    rl_coupon.setVisibility(View.VISIBLE);
                    tv_couponNum.setText("券丨￥"+list_coupon_info.get(position));
                }else {
                    tv_item_list_shop_pname.setText("价格");

                    rl_coupon.setVisibility(View.GONE);
                }
            return view;
        }
    }


    /**
     * Same data and row count as the list adapter, but with a grid cell layout and no coupon
     * badge.
     */
    private class GridViewdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (list_title.size() != 0) {
                return list_title.size();
            } else {
                return 0;
            }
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
            View view = convertView;
                view = LayoutInflater.from(SearchShopActivity.this).inflate(R.layout.item_shop_gridview, parent, false);
                CustomRoundAngleImageView1 img_item_grid_shop_pic = (CustomRoundAngleImageView1) view.findViewById(R.id.img_item_grid_shop_pic);
                TextView tv_item_grid_shop_title = (TextView) view.findViewById(R.id.tv_item_grid_shop_title);
                TextView tv_item_grid_shop_money = (TextView) view.findViewById(R.id.tv_item_grid_shop_money);
                TextView tv_item_grid_shop_money1 = (TextView) view.findViewById(R.id.tv_item_grid_shop_money1);
                TextView tv_item_grid_shop_name = (TextView) view.findViewById(R.id.tv_item_grid_shop_name);
                TextView tv_item_grid_shop_num = (TextView) view.findViewById(R.id.tv_item_grid_shop_num);
                TextView tv_item_grid_shop_pname = (TextView) view.findViewById(R.id.tv_item_grid_shop_pname);

                // The picture is loaded into the rounded image view of the grid cell.
                Glide.with(SearchShopActivity.this).load(list_pict_url.get(position)).into(img_item_grid_shop_pic);
                tv_item_grid_shop_title.setText("" + list_title.get(position));
                tv_item_grid_shop_money.setText("" + list_zk_final_price.get(position));
                tv_item_grid_shop_money1.setText("￥"+list_reserve_price.get(position));
                tv_item_grid_shop_money1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
                tv_item_grid_shop_name.setText("" + list_nick.get(position));
                tv_item_grid_shop_num.setText("月销" + list_volume.get(position));
                // Only the price label changes with the coupon marker; the grid cell has no badge
                // to show or hide.
                if ("0".equals(list_couponExist.get(position))){
                    tv_item_grid_shop_pname.setText("券后");
                }else {
                    tv_item_grid_shop_pname.setText("价格");
                }
            return view;
        }
    }

    /**
     * 素材搜索
     */
    private void searchMaterial(String keyword, String orderBy, String pageNo) {
        // Captures the generation at request time so onSuccess can tell whether a clearAll has
        // happened since.
        final int requestGeneration = searchGeneration;
        //定义参数
        Map<String, String> paramsMap = ParamUtils.getNormalParamsMap();
        // The page size is fixed at 10 and the platform at "0", and both are added to the common
        // parameters from ParamUtils.
        paramsMap.put("keyword", keyword);
        paramsMap.put("orderBy", orderBy);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", "10");
        paramsMap.put("platform", "0");
        // The request runs on the io scheduler and the callback on the main thread, so the list
        // changes and view updates in onSuccess happen on the UI thread.
        RetrofitUtils.init().searchMaterial(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        // A response older than the latest clearAll is discarded before it can
                        // append items to the new result set.
                        if (requestGeneration != searchGeneration) {
                            return;
                        }
                        Object data = respone.getData();
                        // The data object is turned into text with its toString and parsed by
                        // JsonMapper into NetworkSearchBean.
                        String s = data + "";
                        NetworkSearchBean mNetworkSearchBean = JsonMapper.nonDefaultMapper().fromJson(s, NetworkSearchBean.class);
                        // A missing response object, body or result list skips everything below,
                        // so the lists, isLast and the views stay as they were.
                        if (mNetworkSearchBean != null && mNetworkSearchBean.getTbk_dg_material_optional_response() != null
                                && mNetworkSearchBean.getTbk_dg_material_optional_response().getResult_list() != null) {

                            List<NetworkSearchBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean> map_data = mNetworkSearchBean.getTbk_dg_material_optional_response().getResult_list().getMap_data();

                            // An empty page sets isLast, which stops further load-more requests
                            // until a page with items arrives.
                            if (map_data.size() > 0) {
                                for (int i = 0; i < map_data.size(); i++) {
                                    list_pict_url.add(map_data.get(i).getPict_url());
                                    list_title.add(map_data.get(i).getTitle());
                                    list_nick.add(map_data.get(i).getNick());
                                    // Volume and, below, seller and item ids are turned into
                                    // strings by concatenation so they fit the string lists.
                                    list_volume.add(map_data.get(i).getVolume() + "");

                                    //优惠券信息
                                    list_start_time.add(map_data.get(i).getCoupon_start_time());
                                    list_end_time.add(map_data.get(i).getCoupon_end_time());

                                    // Without coupon info, both price lists get the same formatted
                                    // zk_final_price, and the coupon text is "".
                                    if (StringUtil.isEmpty(map_data.get(i).getCoupon_info())) {
                                        list_couponExist.add("1");//没有优惠券
                                        list_coupon_info.add("");
                                        list_reserve_price.add(StringUtil.getDouble(map_data.get(i).getZk_final_price()));
                                        list_zk_final_price.add(StringUtil.getDouble(map_data.get(i).getZk_final_price()));
                                    } else {
                                        list_couponExist.add("0");//有优惠券
                                        // list_coupon_info stores StringUtil.getFront of
                                        // coupon_amount, not the coupon_info text itself.
                                        list_coupon_info.add(StringUtil.getFront(map_data.get(i).getCoupon_amount()));
                                        list_reserve_price.add(StringUtil.getDouble(map_data.get(i).getZk_final_price()));
                                        String coupon_amount=map_data.get(i).getCoupon_amount();
                                        // An empty coupon amount is treated as "0", so the
                                        // subtraction below leaves the price unchanged.
                                        if (StringUtil.isEmpty(coupon_amount)) {
                                            coupon_amount="0";
                                        }
                                        // Example: zk_final_price "25.5" with coupon_amount "5"
                                        // gives 20.5, which StringUtil.getDouble formats into the
                                        // current-price list, while 25.5 goes to the reserve list.
                                        float value = Float.valueOf(map_data.get(i).getZk_final_price()) - Float.valueOf(coupon_amount);
                                        list_zk_final_price.add(StringUtil.getDouble("" + value));
                                    }
                                    // The share URL gets "https:" prefixed before it is stored.
                                    list_couponClickUrl.add("https:"+map_data.get(i).getCoupon_share_url());
                                    list_clickUrl.add(map_data.get(i).getItem_url());
                                    list_sellerId.add(map_data.get(i).getSeller_id()+"");
                                    list_numIid.add(map_data.get(i).getNum_iid()+"");
                                    /**
                                     * 图片url处理
                                     */
                                    List<String> list_img = new ArrayList<>();
                                    if (map_data.get(i).getSmall_images() != null && map_data.get(i).getSmall_images().getString() != null) {
                                        list_img = map_data.get(i).getSmall_images().getString();
                                    }
                                    list_list_img.add(list_img);
                                }
                                isLast = false;
                                // A page with items sets the button to "取消", so the next press
                                // clears the results.
                                tv_searchshop_sousuo.setText("取消");
                            } else {
                                isLast = true;
                            }
                            // The adapters are attached here on every successful response and then
                            // notified, so both views reflect the updated lists.
                            listview_searchshop.setAdapter(listViewdapter);
                            listViewdapter.notifyDataSetChanged();

                            gridView_searchshop.setAdapter(gridViewdapter);
                            gridViewdapter.notifyDataSetChanged();
                            // Matches the visible view and the type icon to b_type, which can
                            // differ from what was shown before the response.
                            if (b_type) {
                                img_searchshop_type.setBackgroundResource(R.mipmap.img_shop_listview);
                                listview_searchshop.setVisibility(View.VISIBLE);
                                gridView_searchshop.setVisibility(View.GONE);
                            } else {
                                img_searchshop_type.setBackgroundResource(R.mipmap.img_shop_gridview);
                                listview_searchshop.setVisibility(View.GONE);
                                gridView_searchshop.setVisibility(View.VISIBLE);
                            }

                        }


                    }


                });
    }

}
