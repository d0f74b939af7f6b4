package com.dravomex.community.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.activity.AboutUsActivity;
import com.dravomex.community.activity.AddReminder1Activity;
import com.dravomex.community.activity.ChosePetsActivity;
import com.dravomex.community.activity.FeedbackActivity;
import com.dravomex.community.activity.FollowAndFansActivity;
import com.dravomex.community.activity.GetThumbsUpActivity;
import com.dravomex.community.activity.IdAuthenticationActivity;
import com.dravomex.community.activity.LevelDescriptionActivity;
import com.dravomex.community.activity.LoginActivity;
import com.dravomex.community.activity.MessageCenterActivity;
import com.dravomex.community.activity.MyCollectionActivity;
import com.dravomex.community.activity.MyDynamicsActivity;
import com.dravomex.community.activity.MyPetActivity;
import com.dravomex.community.activity.MyThumbsActivity;
import com.dravomex.community.activity.NearBrowseActivity;
import com.dravomex.community.activity.PictureDisplayActivity;
import com.dravomex.community.activity.RecordActivity;
import com.dravomex.community.activity.RemindItemActivity;
import com.dravomex.community.activity.SettingActivity;
import com.dravomex.community.activity.ShareActivity;
import com.dravomex.community.activity.WebActivity;
import com.dravomex.community.adapter.FunctionAdapter;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.ToastUtil;
import com.dravomex.community.view.CircleImageView;
import com.dravomex.community.view.ObservableScrollView;
import com.dravomex.mine.utils.MineParams;
import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.ArouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFourFragment extends BaseFragment implements View.OnClickListener {
    private ObservableScrollView scroll_tabfour_mypets2;
    private LinearLayout lin_tabfour_xcxx, lin_tabfour_wdtw, lin_tabfour_wdhd, lin_tabfour_wdsc;
    private LinearLayout lin_tabfour_wdtj, lin_tabfour_yjfk, lin_tabfour_gywm, lin_tabfour_tcdl;
    private CircleImageView cir_tabfour_pic;
    private TextView tv_tabfour_uname, tv_tabfour_uid, tv_tabfour_msg1, tv_tabfour_msg2;
    private TextView tv_tabfour_huozan, tv_tabfour_guanzhu, tv_tabfour_fensi;
    private LinearLayout lin_tabfour_guanzhu, lin_tabfour_fens;
    private LinearLayout lin_tabfour_wddt, lin_tabfour_tjtx;
    private LinearLayout lin_tabfour_setremind, lin_tabfour_jjsc;
    private LinearLayout lin_tabfour_setting, lin_tabfour_sfrz;
    private LinearLayout lin_tabfour_wzgd, lin_tabfour_zjll, lin_tabfour_huozan;
    private LinearLayout lin_tabfour_mypets2, lin_tabfour_mypets1;
    private LinearLayout lin_tabfour1_addpet, lin_layout_pet1, lin_layout_pet2;
    private ImageView img_tabfour_msg, img_tabfour_leve1, img_tabfour_leve2, img_tabfour_leve3;
    private View inflate;

    private String accessToken = "", phone = "";
    private GetUserInfoAsynctask getUserInfoAsynctask;
    private ArrayList<String> userAvatar = new ArrayList<String>();
    private String userName, userId;
    private String systemMsgCount, totalMsgCount, otherMsgCount;
    private FindNoReadletterCountAsynctask findNoReadletterCountAsynctask;
    private FindPetListByUserAsynctask findPetListByUserAsynctask;
    private List<String> list_picUrl = new ArrayList<String>();
    private List<String> list_id = new ArrayList<String>();
    private List<String> list_petName = new ArrayList<String>();

    private String str_url1 = "https://mp.weixin.qq.com/s?__biz=MzAwNjc3MzY0Nw==&mid=2247484225&idx=2" +
            "&sn=5c510b094a18dc0b02feacedef3b4358&chksm=9b090da1ac7e84b7e31fc9c0fc1cd6a46b1bccd739e31140709ee1462e1d99c2d29078dc3c57" +
            "&token=1890999838&lang=zh_CN#rd";
    private String str_url2 = "https://mp.weixin.qq.com/s?__biz=MzAwNjc3MzY0Nw==&mid=2247484225&idx=1" +
            "&sn=70cae8d65fdab48611c4cfc299a091a2&chksm=9b090da1ac7e84b763e31c376351e5b327e225643f1a03da8b363be1102a20d5e85c7bf26366" +
            "&token=1890999838&lang=zh_CN#rd";
    private SharedPreferences share_userinfo;
    private LinearLayout mLinearLayout;
    private FunctionAdapter functionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_tab_four, container, false);
            initUI();
            getData();
            setLister();
        }
        return inflate;
    }

    private void setLister() {
        MineParams.getInstance().init();
        lin_tabfour_wddt.setOnClickListener(this);
        lin_tabfour_xcxx.setOnClickListener(this);
        lin_tabfour_wdtw.setOnClickListener(this);
        lin_tabfour_wdhd.setOnClickListener(this);
        lin_tabfour_wdsc.setOnClickListener(this);
        lin_tabfour_wzgd.setOnClickListener(this);
        lin_tabfour_zjll.setOnClickListener(this);
        lin_tabfour_wdtj.setOnClickListener(this);
        lin_tabfour_yjfk.setOnClickListener(this);
        lin_tabfour_gywm.setOnClickListener(this);
        lin_tabfour_tcdl.setOnClickListener(this);
        img_tabfour_msg.setOnClickListener(this);
        lin_tabfour_sfrz.setOnClickListener(this);
        img_tabfour_leve1.setOnClickListener(this);
        lin_tabfour_guanzhu.setOnClickListener(this);
        lin_tabfour_fens.setOnClickListener(this);
        lin_tabfour_setting.setOnClickListener(this);
        lin_tabfour_tjtx.setOnClickListener(this);
        tv_tabfour_uname.setOnClickListener(this);
        lin_tabfour_huozan.setOnClickListener(this);
        lin_tabfour_setremind.setOnClickListener(this);
        lin_tabfour_jjsc.setOnClickListener(this);
        lin_tabfour1_addpet.setOnClickListener(this);
        lin_layout_pet1.setOnClickListener(this);
        lin_layout_pet2.setOnClickListener(this);
        cir_tabfour_pic.setOnClickListener(this);
        inflate.findViewById(R.id.tv_checkMore).setOnClickListener(this);
        inflate.findViewById(R.id.ll_order0).setOnClickListener(this);
        inflate.findViewById(R.id.ll_order1).setOnClickListener(this);
        inflate.findViewById(R.id.ll_order2).setOnClickListener(this);
        inflate.findViewById(R.id.ll_order3).setOnClickListener(this);
        inflate.findViewById(R.id.ll_order4).setOnClickListener(this);
        inflate.findViewById(R.id.img_isCanEat).setOnClickListener(this);

        functionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (position) {
                    case 0:
                        //地址
                        ArouterUtils.address("");
                        break;
                    case 1:
                        //优惠券
                        ArouterUtils.navigation("/mine/coupon");
                        break;
                    case 2:
                        //我的动态
                        startActivity(new Intent(getContext(), MyDynamicsActivity.class));
                        break;
                    case 3:
                        //问答
                        ArouterUtils.navigation("/mine/QA");
                        break;
                    case 4:
                        //我的收藏
                        startActivity(new Intent(getContext(), MyCollectionActivity.class));
                        break;
                    case 5:
                        //邀请有奖
                        ArouterUtils.webview(UrlConstants.URL_INVITATION);
                        break;
                    case 6:
                        //钱包
                        ArouterUtils.navigation("/mine/wallet");
                        break;
                    case 7:
                        //意见反馈
                        ArouterUtils.navigation("/main/feedBack");
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void getData() {
        share_userinfo = getActivity().getSharedPreferences("use_info", 0);
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        phone = share_userinfo.getString("phone", "");
    }

    private void initUI() {
        lin_tabfour_wddt = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wddt);
        lin_tabfour_xcxx = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_xcxx);
        lin_tabfour_wdtw = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wdtw);
        lin_tabfour_wdhd = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wdhd);
        lin_tabfour_wdsc = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wdsc);
        lin_tabfour_wzgd = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wzgd);
        lin_tabfour_zjll = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_zjll);
        lin_tabfour_wdtj = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_wdtj);
        lin_tabfour_yjfk = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_yjfk);
        lin_tabfour_gywm = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_gywm);
        lin_tabfour_tcdl = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_tcdl);
        cir_tabfour_pic = (CircleImageView) inflate.findViewById(R.id.cir_tabfour_pic);
        tv_tabfour_uname = (TextView) inflate.findViewById(R.id.tv_tabfour_uname);
        tv_tabfour_uid = (TextView) inflate.findViewById(R.id.tv_tabfour_uid);
        img_tabfour_leve1 = (ImageView) inflate.findViewById(R.id.img_tabfour_leve1);
        img_tabfour_leve2 = (ImageView) inflate.findViewById(R.id.img_tabfour_leve2);
        img_tabfour_leve3 = (ImageView) inflate.findViewById(R.id.img_tabfour_leve3);
        tv_tabfour_huozan = (TextView) inflate.findViewById(R.id.tv_tabfour_huozan);
        tv_tabfour_guanzhu = (TextView) inflate.findViewById(R.id.tv_tabfour_guanzhu);
        tv_tabfour_fensi = (TextView) inflate.findViewById(R.id.tv_tabfour_fensi);
        img_tabfour_msg = (ImageView) inflate.findViewById(R.id.img_tabfour_msg);
        tv_tabfour_msg1 = (TextView) inflate.findViewById(R.id.tv_tabfour_msg1);
        tv_tabfour_msg2 = (TextView) inflate.findViewById(R.id.tv_tabfour_msg2);
        lin_tabfour_sfrz = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_sfrz);
        lin_tabfour_guanzhu = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_guanzhu);
        lin_tabfour_fens = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_fens);
        lin_tabfour_setting = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_setting);
        lin_tabfour_tjtx = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_tjtx);
        lin_tabfour_huozan = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_huozan);
        lin_tabfour_setremind = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_setremind);
        lin_tabfour_jjsc = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_jjsc);
        scroll_tabfour_mypets2 = (ObservableScrollView) inflate.findViewById(R.id.scroll_tabfour_mypets2);
        lin_tabfour_mypets2 = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_mypets2);
        mLinearLayout = (LinearLayout) inflate.findViewById(R.id.linear_tabfour_mypet);
        lin_tabfour_mypets1 = (LinearLayout) inflate.findViewById(R.id.lin_tabfour_mypets1);
        lin_tabfour1_addpet = (LinearLayout) inflate.findViewById(R.id.lin_tabfour1_addpet);
        lin_layout_pet1 = (LinearLayout) inflate.findViewById(R.id.lin_layout_pet1);
        lin_layout_pet2 = (LinearLayout) inflate.findViewById(R.id.lin_layout_pet2);

        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add("");
        }

        RecyclerView rlv_function = (RecyclerView) inflate.findViewById(R.id.rlv_function);
        rlv_function.setLayoutManager(new GridLayoutManager(getContext(), 4));
        functionAdapter = new FunctionAdapter(getContext(), list);
        rlv_function.setAdapter(functionAdapter);
        rlv_function.setNestedScrollingEnabled(false);



    }

    @Override
    public void onStop() {
        super.onStop();
        Glide.get(getActivity()).clearMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TabFourFragment");
        userId = share_userinfo.getString("userId", "");
        accessToken = share_userinfo.getString("accessToken", "");
        phone = share_userinfo.getString("phone", "");
        if ("".equals(accessToken)) {
            tv_tabfour_uname.setText("请先登录");
            tv_tabfour_huozan.setText("0");
            tv_tabfour_guanzhu.setText("0");
            tv_tabfour_fensi.setText("0");
            cir_tabfour_pic.setImageResource(R.mipmap.img_default_picture);
            tv_tabfour_uid.setVisibility(View.INVISIBLE);
            img_tabfour_leve1.setVisibility(View.INVISIBLE);
            img_tabfour_leve2.setVisibility(View.INVISIBLE);
            img_tabfour_leve3.setVisibility(View.INVISIBLE);
            tv_tabfour_msg1.setVisibility(View.INVISIBLE);
            tv_tabfour_msg2.setVisibility(View.INVISIBLE);
            lin_tabfour_mypets1.setVisibility(View.VISIBLE);
            lin_tabfour_mypets2.setVisibility(View.GONE);
        } else {
            getUserInfoAsynctask = new GetUserInfoAsynctask();
            getUserInfoAsynctask.execute();
            findNoReadletterCountAsynctask = new FindNoReadletterCountAsynctask();
            findNoReadletterCountAsynctask.execute();
            findPetListByUserAsynctask = new FindPetListByUserAsynctask();
            findPetListByUserAsynctask.execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TabFourFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getUserInfoAsynctask != null) {
            getUserInfoAsynctask.cancel(true);
            findNoReadletterCountAsynctask.cancel(true);
            findPetListByUserAsynctask.cancel(true);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_isCanEat:
                ArouterUtils.webview("http://h5.sample-host.example/eat/#/?petType=");
                break;
            case R.id.lin_tabfour_wddt://我的动态
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_dynamic");
                    startActivity(new Intent(getContext(), MyDynamicsActivity.class));
                }
                break;
            case R.id.lin_tabfour_xcxx://寻宠信息
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_seek");
                    startActivity(new Intent(getContext(), ChosePetsActivity.class));
                }
                break;
            case R.id.lin_tabfour_wdtw://我的提问
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_question");
                    ArouterUtils.navigation("/mine/QA");
                }
                break;
            case R.id.lin_tabfour_wdhd://我的回答
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_answer");
                    ArouterUtils.navigation("/mine/QA");
                }
                break;
            case R.id.lin_tabfour_wdsc://我的收藏
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_collect");
                    startActivity(new Intent(getContext(), MyCollectionActivity.class));
                }
                break;
            case R.id.lin_tabfour_wzgd://我赠的点赞
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyThumbsActivity.class));
                }
                break;
            case R.id.lin_tabfour_zjll://最近浏览
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_history");
                    startActivity(new Intent(getContext(), NearBrowseActivity.class));
                }
                break;
            case R.id.lin_tabfour_wdtj://我的推荐
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ShareActivity.class).putExtra("type", "3"));
                    ToastUtil.makeText(getContext(), "把爱宠大陆推进给好友");
                }
                break;
            case R.id.lin_tabfour_yjfk://意见反馈
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), FeedbackActivity.class));
                }
                break;
            case R.id.lin_tabfour_gywm://关于我们
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), AboutUsActivity.class));
                }
                break;
            case R.id.lin_tabfour_tcdl://退出登录
                SettingActivity.logout(getContext());
                onResume();
                break;
            case R.id.img_tabfour_msg://未读信息
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_message");
                    startActivity(new Intent(getContext(), MessageCenterActivity.class));
                }
                break;
            case R.id.lin_tabfour_sfrz://身份认证
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "apply_id");
                    startActivity(new Intent(getContext(), IdAuthenticationActivity.class));
                }
                break;
            case R.id.img_tabfour_leve1://会员等级
                if ("".equals(accessToken)) { //判断
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LevelDescriptionActivity.class));
                }
                break;
            case R.id.lin_tabfour_guanzhu://我的关注
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_follow");
                    intent = new Intent(getContext(), FollowAndFansActivity.class);
                    intent.putExtra("userId", "" + userId);
                    intent.putExtra("type", "gz");
                    startActivity(intent);
                }
                break;
            case R.id.lin_tabfour_fens://我的粉丝
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_fans");
                    intent = new Intent(getContext(), FollowAndFansActivity.class);
                    intent.putExtra("userId", "" + userId);
                    intent.putExtra("type", "fs");
                    startActivity(intent);
                }
                break;
            case R.id.lin_tabfour_huozan://获赞
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_favor");
                    startActivity(new Intent(getContext(), GetThumbsUpActivity.class));
                }
                break;
            case R.id.lin_tabfour_setremind://设置提醒
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_alert");
                    startActivity(new Intent(getContext(), RemindItemActivity.class));
                }
                break;
            case R.id.lin_tabfour_setting://设置
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                }
                break;
            case R.id.lin_tabfour_jjsc://积分兑换
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    //跳转到积分商品列表
                    ArouterUtils.navigation("/mine/integralExchange");
                }

                break;
            case R.id.lin_tabfour_tjtx://添加提醒
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), AddReminder1Activity.class));
                }
                break;
            case R.id.cir_tabfour_pic:  //头像
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    intent = new Intent(getContext(), PictureDisplayActivity.class);
                    intent.putExtra("images", userAvatar);
                    intent.putExtra("pos", 0);
                    intent.putExtra("name", "" + userName);
                    startActivity(intent);
                }
                break;
            case R.id.tv_tabfour_uname: //个人信息
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.lin_layout_pet1: //显示webview
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("str_url", "" + str_url1);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.lin_layout_pet2:
                intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("str_url", "" + str_url2);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.lin_tabfour1_addpet: //添加宠物
                if ("".equals(accessToken)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "mine_addPet");
                    ArouterUtils.addPets("0", "", false);
                }
                break;
            case R.id.ll_order0: //购物车
                ARouter.getInstance().build("/shop/shoppingCart").navigation();
                break;
            case R.id.ll_order1: //待付款
                ARouter.getInstance().build("/mine/myOrder").withInt("pos", 1).navigation();
                break;
            case R.id.ll_order2: //待发货
                ARouter.getInstance().build("/mine/myOrder").withInt("pos", 2).navigation();
                break;
            case R.id.ll_order3: //待收货
                ARouter.getInstance().build("/mine/myOrder").withInt("pos", 3).navigation();
                break;
            case R.id.ll_order4: //售后记录
                ArouterUtils.webview(UrlConstants.URL_AFTER_SALE);
                break;
            case R.id.tv_checkMore://查看全部订单
                ARouter.getInstance().build("/mine/myOrder").withInt("pos", 0).navigation();
                break;
            default:
                break;
        }
    }

    //动态添加宠物
    private void addPetsData() {
        mLinearLayout.removeAllViews(); //先移除全部view再添加

        for (int i = 0; i < list_id.size(); i++) {
            View view;
            if ("".equals(list_id.get(i))) {
                view = LayoutInflater.from(getContext()).inflate
                        (R.layout.layout_addpets1, mLinearLayout, false);
                LinearLayout lin_layout_addp = (LinearLayout) view.findViewById(R.id.lin_layout_addp);
                view.setId(i);
                view.setTag("第" + i + "位");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("".equals(accessToken)) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), MyPetActivity.class));
                        }
                    }
                });
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_addpets, mLinearLayout, false);
                CircleImageView cir_tabfour_petshead = (CircleImageView) view.findViewById(R.id.cir_tabfour_petshead);
                TextView tv_tabfour_petname = (TextView) view.findViewById(R.id.tv_tabfour_petname);

                tv_tabfour_petname.setText("" + list_petName.get(i));
                Glide.with(getActivity()).load(list_picUrl.get(i)).into(cir_tabfour_petshead);
                view.setId(i);
                view.setTag("第" + i + "位");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        for (int j = 0; j < list_id.size(); j++) {
                            if (j == id) {
                                if ("".equals(accessToken)) {
                                    startActivity(new Intent(getContext(), LoginActivity.class));
                                    return;
                                } else {//记录页
                                    Intent intent = new Intent(getContext(), RecordActivity.class);
                                    intent.putExtra("id", "" + list_id.get(j));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }
            mLinearLayout.addView(view); //动态添加到父类对象中
        }

    }

    //获取用户个人信息
    private class GetUserInfoAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            return DataProvider.getUserInfo(getBaseHander(), accessToken, "" + System.currentTimeMillis(), getContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                userAvatar.clear();
                JSONObject jsonObject = new JSONObject((String) o);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    userName = data.getString("userName");
                    String avatar = data.getString("avatar");
                    userAvatar.add(avatar);
                    String authStatus = data.getString("authStatus");
                    String endorsementsNum = data.getString("endorsementsNum");
                    String fansCount = data.getString("fansCount");
                    String followCount = data.getString("followCount");
                    JSONObject level = data.getJSONObject("level");
                    String icon = level.getString("icon");

                    tv_tabfour_uid.setVisibility(View.VISIBLE);
                    img_tabfour_leve1.setVisibility(View.VISIBLE);
                    img_tabfour_leve2.setVisibility(View.VISIBLE);
                    img_tabfour_leve3.setVisibility(View.VISIBLE);
                    tv_tabfour_uname.setText("" + userName);
                    tv_tabfour_uid.setText("ID：" + userId);
                    Glide.with(getActivity()).load(avatar).into(cir_tabfour_pic);
                    Glide.with(getActivity()).load(icon).into(img_tabfour_leve1);
                    tv_tabfour_huozan.setText("" + endorsementsNum);
                    tv_tabfour_guanzhu.setText("" + followCount);
                    tv_tabfour_fensi.setText("" + fansCount);

                    if ("0".equals(authStatus)) {
                        img_tabfour_leve2.setVisibility(View.INVISIBLE);
                        img_tabfour_leve3.setVisibility(View.INVISIBLE);
                    } else if ("2".equals(authStatus)) {
                        img_tabfour_leve2.setBackgroundResource(R.mipmap.img_daren1);
                        img_tabfour_leve3.setBackgroundResource(R.mipmap.img_daren);
                    } else if ("1".equals(authStatus)) {
                        img_tabfour_leve2.setBackgroundResource(R.mipmap.img_shouyi1);
                        img_tabfour_leve3.setBackgroundResource(R.mipmap.img_shouyi);
                    }

                } else if (code == 401) {
                    SharedPreferences.Editor edit = share_userinfo.edit();
                    edit.putString("userId", "");
                    edit.putString("phone", "");
                    edit.putString("userName", "");
                    edit.putString("avatar", "");
                    edit.putString("accessToken", "");
                    edit.commit();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ToastUtil.makeText(getContext(), "" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }


    //未读信息条数
    private class FindNoReadletterCountAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            return DataProvider.findNoReadletterCount(getBaseHander(), accessToken, "" + System.currentTimeMillis(), getContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                JSONObject jsonObject = new JSONObject((String) o);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    systemMsgCount = data.getString("systemMsgNoReadCount");
                    totalMsgCount = data.getString("noReadTotal");
                    int system = Integer.valueOf(systemMsgCount);
                    int totalMsg = Integer.valueOf(totalMsgCount);
                    otherMsgCount = String.valueOf(totalMsg - system);

                    if ("0".equals(totalMsgCount)) {
                        tv_tabfour_msg1.setVisibility(View.INVISIBLE);
                        tv_tabfour_msg2.setVisibility(View.INVISIBLE);
                        return;
                    } else if (Integer.valueOf(otherMsgCount) > 0) {
                        tv_tabfour_msg1.setVisibility(View.VISIBLE);
                        tv_tabfour_msg1.setText("" + otherMsgCount);
                        tv_tabfour_msg2.setVisibility(View.INVISIBLE);
                        return;
                    } else if ("0".equals(otherMsgCount) && Integer.valueOf(systemMsgCount) > 0) {
                        tv_tabfour_msg1.setVisibility(View.INVISIBLE);
                        tv_tabfour_msg2.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }


    private class FindPetListByUserAsynctask extends BaseAsynctask<Object> {

        @Override
        protected Object doInBackground(Object... params) {
            return DataProvider.findPetListByUser(getBaseHander(), "1", "20", accessToken,
                    "" + System.currentTimeMillis(), getContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                list_picUrl.clear();
                list_id.clear();
                list_petName.clear();
                JSONObject jsonObject = new JSONObject((String) o);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data.length() != 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonOgData = (JSONObject) data.get(i);
                            String petid = jsonOgData.getString("id");
                            String petName = jsonOgData.getString("petName");
                            String petSex = jsonOgData.getString("petSex");
                            String picUrl = jsonOgData.getString("picUrl");
                            String isDel = jsonOgData.getString("isDel");
                            String petType = jsonOgData.getString("petType");
                            String birthday = jsonOgData.getString("birthday");
                            String HomeTime = jsonOgData.getString("homeTime");
                            String createTime = "";
                            try {
                                createTime = jsonOgData.getString("createTime");
                            } catch (Exception e) {

                            }
                            list_id.add(petid);
                            list_picUrl.add(picUrl);
                            list_petName.add(petName);
                        }
                        // trailing empty entry renders the "add pet" item
                        list_id.add("");
                        list_picUrl.add("");
                        list_petName.add("");
                    }
                    if (list_picUrl.size() != 0) {
                        addPetsData();
                        lin_tabfour_mypets1.setVisibility(View.GONE);
                        lin_tabfour_mypets2.setVisibility(View.VISIBLE);
                    } else {
                        lin_tabfour_mypets1.setVisibility(View.VISIBLE);
                        lin_tabfour_mypets2.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }


}
