/*
 * Shows a paged list of messages for the room id in the launching intent, and marks the loaded
 * messages read on the server. onCreate finds the views and builds the adapter, starts the
 * page-one fetch with the stored access token, then attaches the pull-to-refresh, load-more and
 * row-click handlers. Each page of JSON is parsed into nine parallel lists, which must stay
 * index-aligned because the adapter and the click handler read them all by one position. After
 * each non-empty page a mark-read request is sent, and a 401 reply clears the saved login and
 * opens the login screen.
 */
package com.dravomex.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.common.BaseAsynctask;
import com.dravomex.community.util.DataProvider;
import com.dravomex.community.util.StatusBarUtils;
import com.dravomex.community.util.ToastUtil;
import com.dravomex.community.view.CircleImageView;
import com.dravomex.community.view.MyListView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import hjt.com.base.utils.ArouterUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LetterListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout lin_letterlist_back;
    private PullToRefreshLayout pullToRefresh_letterlist;
    private MyListView list_letterlist;
    private SharedPreferences share_userinfo;
    /**
     * Read from the use_info preferences in getData; it is empty when no token is stored.
     */
    private String accessToken = "";
    private String roomId;
    private GetLetterListHistoryAsynctask getLetterListHistoryAsynctask;
    private EditSetReadAsynctask editSetReadAsynctask;

    /**
     * Set true when a page returns an empty data array, so loadMore shows a toast instead of
     * fetching; only a later non-empty page sets it back to false.
     */
    private boolean isLast = false;
    /**
     * Kept as a string for the request; loadMore parses it, adds one and writes it back, so "1"
     * becomes "2".
     */
    private String page = "1";
    private String pageSize = "20";


    private MyAdapter myAdapter;
    /**
     * Entry i of each list below belongs to the same message, and getCount takes the row count
     * from list_userId.
     */
    private List<String> list_msgType = new ArrayList<>();
    private List<String> list_id = new ArrayList<>();
    /**
     * Holds the id of the linked dynamic or question for each message, used as the target when the
     * row is tapped.
     */
    private List<String> list_skip_id = new ArrayList<>();
    private List<String> list_userId = new ArrayList<>();
    private List<String> list_createDate = new ArrayList<>();
    private List<String> list_content = new ArrayList<>();
    private List<String> list_userName = new ArrayList<>();
    private List<String> list_avatar = new ArrayList<>();
    /**
     * Holds the first resource URL for each message, or an empty string when there is none, so
     * getView knows when to hide the picture.
     */
    private List<String> list_ourl = new ArrayList<>();
    /**
     * Comma-joined ids of all loaded messages, written by the list task and read by the mark-read
     * task.
     */
    private String resourcesList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(LetterListActivity.this, R.color.white);
        setContentView(R.layout.activity_letter_list);
        // initUI must run first because it creates myAdapter, which the list task and clear() both
        // use.
        initUI();
        // getData reads the token and roomId that the request needs before it starts the first
        // fetch.
        getData();
        setLister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics SDK can time this screen's session.
        MobclickAgent.onResume(this);

    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    private void getData() {
        share_userinfo = this.getSharedPreferences("use_info", Context.MODE_PRIVATE);
        accessToken = share_userinfo.getString("accessToken", "");
        // Null when the intent carries no roomId; the value goes to the request unchanged.
        roomId = getIntent().getStringExtra("roomId");
        getLetterListHistoryAsynctask = new GetLetterListHistoryAsynctask();
        getLetterListHistoryAsynctask.execute();
    }


    private void initUI() {
        pullToRefresh_letterlist = (PullToRefreshLayout) findViewById(R.id.pullToRefresh_letterlist);
        lin_letterlist_back = (LinearLayout) findViewById(R.id.lin_letterlist_back);
        list_letterlist = (MyListView) findViewById(R.id.list_letterlist);
        list_letterlist.setSelector(new ColorDrawable(0));
        list_letterlist.setFocusable(false);
        myAdapter = new MyAdapter();
    }

    private void setLister() {
        lin_letterlist_back.setOnClickListener(this);
        pullToRefresh_letterlist.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Handler() posts to the calling thread's looper, and the reload runs only after
                // 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = "1";
                        // The lists are emptied before the page-one request so old rows are not
                        // kept next to the reloaded ones.
                        clear();
                        getLetterListHistoryAsynctask = new GetLetterListHistoryAsynctask();
                        getLetterListHistoryAsynctask.execute();
                        // The refresh indicator closes as soon as the request starts, not when its
                        // result arrives.
                        pullToRefresh_letterlist.finishRefresh();
                    }
                }, 1000);

            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Loading goes on only while the last fetched page had rows.
                        if (!isLast) {
                            int page_int = Integer.valueOf(page);
                            page_int += 1;
                            page = page_int + "";
                            getLetterListHistoryAsynctask = new GetLetterListHistoryAsynctask();
                            getLetterListHistoryAsynctask.execute();
                        } else {
                            ToastUtil.makeText(LetterListActivity.this, "我是有底线的");
                        }
                        pullToRefresh_letterlist.finishLoadMore();
                    }
                }, 1000);
            }
        });

        list_letterlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 1 and 13 open a dynamic's detail page and types 2 and 3 open answer
                // details, each with the linked id; only these four types are ever stored, so
                // every row matches one branch.
                if ("1".equals(list_msgType.get(position)) || "13".equals(list_msgType.get(position))) {
                    ArouterUtils.newDynamicDitails("" + list_skip_id.get(position));
                } else if ("2".equals(list_msgType.get(position)) || "3".equals(list_msgType.get(position))) {
                    Intent intent = new Intent(LetterListActivity.this, AnswerDetailsActivity.class);
                    intent.putExtra("id", "" + list_skip_id.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_letterlist_back:
                finish();
                break;
        }
    }

    private class GetLetterListHistoryAsynctask extends BaseAsynctask<Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the main thread and sends the current time in milliseconds as a string
            // along with the room id, page, page size and token.
            return DataProvider.getLetterListHistory(getBaseHander(), roomId, page, pageSize, accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                // The result is cast to String, and the JSON must carry code and msg, plus a data
                // array on success.
                JSONObject jsonObject = new JSONObject((String) o);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // An empty array means there are no more pages: isLast is set and the lists
                    // and adapter are left unchanged.
                    if (array.length() != 0) {
                        isLast = false;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String id = object.getString("id");
                            String createDate = object.getString("createDate");
                            // msgType and content are optional; a missing key falls back to an
                            // empty string instead of ending the parse.
                            String msgType = "";
                            try {
                                msgType = object.getString("msgType");
                            } catch (Exception e) {
                                msgType = "";
                            }
                            String content = "";
                            try {
                                content = object.getString("content");
                            } catch (Exception e) {
                                content = "";
                            }

                            // Each known type reads the same fields from a different place, then
                            // adds one entry to all nine lists. Every required read comes before
                            // the adds, so a missing field throws before any list grows, and the
                            // outer catch ends the rest of the page.
                            if ("3".equals(msgType)) {
                                // Type 3 takes the author from the top-level user object and the
                                // link target from the question's id.
                                JSONObject user = object.getJSONObject("user");
                                String userId = user.getString("userId");
                                String userName = user.getString("userName");
                                String avatar = user.getString("avatar");
                                JSONObject question = object.getJSONObject("question");
                                String id_2 = question.getString("id");

                                list_msgType.add(msgType);
                                list_id.add(id);
                                list_createDate.add(createDate);
                                list_content.add(content);
                                list_userId.add(userId);
                                list_userName.add(userName);
                                list_avatar.add(avatar);
                                list_skip_id.add(id_2);

                                // Only the first resource's ourl is kept; an empty or missing
                                // resources array stores an empty string so list_ourl stays
                                // aligned.
                                try {
                                    JSONArray resources = question.getJSONArray("resources");
                                    if (resources.length() != 0) {
                                        JSONObject resource = (JSONObject) resources.get(0);
                                        String ourl = resource.getString("ourl");
                                        list_ourl.add(ourl);
                                    } else {
                                        list_ourl.add("");
                                    }
                                } catch (Exception e) {
                                    list_ourl.add("");
                                }

                            } else if ("13".equals(msgType)) {

                                // Type 13 works like type 3, except that the target and picture
                                // come from the dynamic object.
                                JSONObject user = object.getJSONObject("user");
                                String userId = user.getString("userId");
                                String userName = user.getString("userName");
                                String avatar = user.getString("avatar");
                                JSONObject question = object.getJSONObject("dynamic");
                                String id_2 = question.getString("id");

                                list_msgType.add(msgType);
                                list_id.add(id);
                                list_createDate.add(createDate);
                                list_content.add(content);
                                list_userId.add(userId);
                                list_userName.add(userName);
                                list_avatar.add(avatar);
                                list_skip_id.add(id_2);

                                try {
                                    JSONArray resources = question.getJSONArray("resources");
                                    if (resources.length() != 0) {
                                        JSONObject resource = (JSONObject) resources.get(0);
                                        String ourl = resource.getString("ourl");
                                        list_ourl.add(ourl);
                                    } else {
                                        list_ourl.add("");
                                    }
                                } catch (Exception e) {
                                    list_ourl.add("");
                                }
                            }


                            else if ("2".equals(msgType)) {
                                // Type 2 reads both the author and the target from inside the
                                // question object.
                                JSONObject question = object.getJSONObject("question");
                                String id_2 = question.getString("id");
                                JSONObject user = question.getJSONObject("user");
                                String userId = user.getString("userId");
                                String userName = user.getString("userName");
                                String avatar = user.getString("avatar");

                                list_msgType.add(msgType);
                                list_id.add(id);
                                list_createDate.add(createDate);
                                list_content.add(content);
                                list_skip_id.add(id_2);
                                list_userId.add(userId);
                                list_userName.add(userName);
                                list_avatar.add(avatar);


                                try {
                                    JSONArray resources = question.getJSONArray("resources");
                                    if (resources.length() != 0) {
                                        JSONObject resource = (JSONObject) resources.get(0);
                                        String ourl = resource.getString("ourl");
                                        list_ourl.add(ourl);
                                    } else {
                                        list_ourl.add("");
                                    }
                                } catch (Exception e) {
                                    list_ourl.add("");
                                }
                            } else if ("1".equals(msgType)) {
                                // Type 1 takes the author from the top-level user, and the target
                                // and picture from the dynamic object, as type 13 does.
                                JSONObject user = object.getJSONObject("user");
                                String userId = user.getString("userId");
                                String userName = user.getString("userName");
                                String avatar = user.getString("avatar");
                                JSONObject question = object.getJSONObject("dynamic");
                                String id_2 = question.getString("id");

                                list_msgType.add(msgType);
                                list_id.add(id);
                                list_createDate.add(createDate);
                                list_content.add(content);
                                list_userId.add(userId);
                                list_userName.add(userName);
                                list_avatar.add(avatar);
                                list_skip_id.add(id_2);

                                try {
                                    JSONArray resources = question.getJSONArray("resources");
                                    if (resources.length() != 0) {
                                        JSONObject resource = (JSONObject) resources.get(0);
                                        String ourl = resource.getString("ourl");
                                        list_ourl.add(ourl);
                                    } else {
                                        list_ourl.add("");
                                    }
                                } catch (Exception e) {
                                    list_ourl.add("");
                                }
                            }

                        }

                        if (list_id.size() != 0) {
                            // rebuild the comma-separated id list from scratch for every page
                            resourcesList = "";
                            for (int m = 0; m < (list_id.size()); m++) {
                                resourcesList = resourcesList + "," + list_id.get(m);
                            }
                            // For example, ids a, b, c give ",a,b,c", and substring(1) drops the
                            // leading comma to leave "a,b,c"; the lists hold every loaded page, so
                            // ids from earlier pages are sent again.
                            resourcesList = resourcesList.substring(1, resourcesList.length());
                            editSetReadAsynctask = new EditSetReadAsynctask();
                            editSetReadAsynctask.execute();
                        }
                        // The adapter is attached here rather than in initUI, so the list has no
                        // adapter until the first non-empty page arrives.
                        list_letterlist.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        isLast = true;
                    }
                } else if (code == 401) {
                    // A 401 wipes the stored login fields, commit() writes them synchronously
                    // before LoginActivity starts, and then this screen closes.
                    SharedPreferences.Editor editor = share_userinfo.edit();
                    editor.putString("userId", "");
                    editor.putString("phone", "");
                    editor.putString("userName", "");
                    editor.putString("avatar", "");
                    editor.putString("accessToken", "");
                    editor.commit();
                    startActivity(new Intent(LetterListActivity.this, LoginActivity.class));
                    finish();
                } else {
                    // Any other code shows the server's msg as a toast.
                    ToastUtil.makeText(LetterListActivity.this, "" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Every stored message adds one user id, so this count matches the size of the other
            // eight lists.
            if (list_userId.size() != 0) {
                return list_userId.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            // No item object or id is provided, so the click handler works from the position
            // instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused, and a new item layout is inflated only when convertView is
            // null.
            if (view == null) {
                view = LayoutInflater.from(LetterListActivity.this).inflate(R.layout.item_megcenter_list, viewGroup, false);
            }
            CircleImageView cir_item_msgzx_img = (CircleImageView) view.findViewById(R.id.cir_item_msgzx_img);
            TextView tv_item_msgzx_uname = (TextView) view.findViewById(R.id.tv_item_msgzx_uname);
            TextView tv_item_msgzx_date = (TextView) view.findViewById(R.id.tv_item_msgzx_date);
            TextView tv_item_msgzx_content = (TextView) view.findViewById(R.id.tv_item_msgzx_content);
            ImageView img_item_msgzx_pic = (ImageView) view.findViewById(R.id.img_item_msgzx_pic);

            // Each call rebinds every view, so a reused row shows only row i's data.
            Glide.with(LetterListActivity.this).load(list_avatar.get(i)).into(cir_item_msgzx_img);
            // Tapping the avatar opens that user's personal page, and the listener captures i at
            // bind time so it always uses the current row.
            cir_item_msgzx_img.setOnClickListener(v -> PersonalCenterActivity.start(getContext(), list_userId.get(i)));
            tv_item_msgzx_uname.setText("" + list_userName.get(i));
            tv_item_msgzx_date.setText("" + list_createDate.get(i));
            tv_item_msgzx_content.setText("" + list_content.get(i));

            // Visibility is set in both branches because a recycled row may still carry the
            // previous row's state.
            if ("".equals(list_ourl.get(i))) {
                img_item_msgzx_pic.setVisibility(View.GONE);
            } else {
                img_item_msgzx_pic.setVisibility(View.VISIBLE);
                Glide.with(LetterListActivity.this).load(list_ourl.get(i)).into(img_item_msgzx_pic);
            }
            return view;
        }
    }

    /**
     * Empties all nine lists together so they stay aligned, then notifies the adapter so the view
     * drops the old rows.
     */
    private void clear() {
        list_msgType.clear();
        list_id.clear();
        list_skip_id.clear();
        list_userId.clear();
        list_createDate.clear();
        list_content.clear();
        list_userName.clear();
        list_avatar.clear();
        list_ourl.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Sends resourcesList to mark the loaded messages read. The reply changes no list or view and
     * only logs msg on code 200.
     */
    private class EditSetReadAsynctask extends BaseAsynctask<Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Reads resourcesList and accessToken at the moment it runs, so it sends whatever
            // values those fields hold then.
            return DataProvider.editSetRead(getBaseHander(), resourcesList, accessToken, System.currentTimeMillis() + "", getApplicationContext());
        }

        @Override
        protected void onPostExecute(Object o) {
            try {
                JSONObject jsonObject = new JSONObject((String) o);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 200) {
                    Log.e("HYT", "" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.onPostExecute(o);
        }
    }


}
