/*
 * Supplies the title, row adapter and request for BaseListActivity's generic user list; that class
 * owns dataList and calls load with a map for this screen to fill.
 */
package com.dravomex.community.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dravomex.circle.adapter.SearchUserAdapter;
import com.tong.lib.retrofit.BaseRespone;

import hjt.com.base.bean.circle.QuestionsBean;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The users that "userId" follows ("type" "gz") or that follow them ("fs"); each row opens the
 * user's page and follows or unfollows them.
 */
public class FollowAndFansActivity extends BaseListActivity<QuestionsBean.UserBean> {

    @Override
    protected String title() {
        // Any type other than "fs", including a missing one, gets the followed-users title.
        return "fs".equals(getIntent().getStringExtra("type")) ? "我的粉丝" : "我的关注";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new SearchUserAdapter(getContext(), dataList);
    }

    @Override
    protected Observable<BaseRespone<List<QuestionsBean.UserBean>>> load(Map<String, String> map) {
        // Both extras go to the server unchanged: userId as "uid" and type as "type".
        map.put("uid", getIntent().getStringExtra("userId"));
        map.put("type", getIntent().getStringExtra("type"));
        return RetrofitUtils.init().findFollowList(map);
    }
}
