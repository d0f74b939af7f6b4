/*
 * Shows one private-letter room and sends letters, or answers to letter requests, in it. onCreate
 * reads the room, the other user and their name from the intent, wires the list adapter and the
 * send button, then calls reload. Every successful write (a sent letter, an agreed or refused
 * request) calls reload again. reload fetches the newest 20 letters and redraws the list, then
 * checkSure relabels the send button and the fetched letters are marked read. dataList is shared
 * by the adapter and the history callback, and the callbacks run on the main thread because of
 * observeOn.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravomex.community.R;
import com.dravomex.community.util.ToastUtil;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.bean.mine.CheckSureBean;
import hjt.com.base.bean.mine.SystemMsgBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;
import hjt.com.base.utils.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 私信: the room ("roomId") of the user and another ("uid", "uname"), such as customer service.
 * Letters go straight in where checkSure allows it (customer service, or a request one of the two
 * agreed to); else the first one asks the other, who agrees or refuses. Both go by sendLetterReq.
 */
@Route(path = "/main/chatDetails")
public class ChatDetailsActivity extends BaseActivity {
    /**
     * Read from the intent extras in onCreate; uid is the other user and goes out as "userId"
     * through params, while roomId keys both the history fetch and each sent letter.
     */
    private String uid, roomId, uname;
    private EditText et_chat_content;
    private TextView tv_chat_send;
    /**
     * Backing list of chatAdapter, held oldest first; each successful history fetch replaces its
     * whole contents.
     */
    private final List<SystemMsgBean> dataList = new ArrayList<>();
    private CommonAllAdapter<SystemMsgBean> chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        uid = getIntent().getStringExtra("uid");
        roomId = getIntent().getStringExtra("roomId");
        uname = getIntent().getStringExtra("uname");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(uname);
        et_chat_content = (EditText) findViewById(R.id.et_chat_content);
        tv_chat_send = (TextView) findViewById(R.id.tv_chat_send);
        findViewById(R.id.tv_chat_back).setOnClickListener(v -> finish());

        RecyclerView rlv_chat = (RecyclerView) findViewById(R.id.rlv_chat);
        rlv_chat.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new CommonAllAdapter<SystemMsgBean>(this, dataList) {
            @Override
            protected int getLayoutId() {
                return R.layout.item_chat_details;
            }

            @Override
            protected void convert(ViewHolder holder, SystemMsgBean letter, int pos) {
                // A letter counts as the user's own when its userId equals ParamUtils.UserId; its
                // sender line then reads 我, otherwise the other user's name.
                boolean isMine = ParamUtils.UserId.equals(letter.getUserId());
                // A request (msgType 21) carries its id in questionId, and its answer in remarks.
                boolean isRequest = letter.getMsgType() == 21;
                // An answered request shows its answer in full-width brackets after the content.
                // The agree/refuse bar appears only on requests from the other user that have no
                // answer yet. Both buttons send the letter's questionId as "id" and reload the
                // room on success.
                holder.setText(R.id.tv_chat_name, (isMine ? "我" : uname) + "  " + letter.getCreateDate())
                        .setText(R.id.tv_chat_content, letter.getContent()
                                + (isRequest && !StringUtil.isEmpty(letter.getRemarks()) ? "（" + letter.getRemarks() + "）" : ""))
                        .setVisible(R.id.ll_chat_req, isRequest && !isMine && StringUtil.isEmpty(letter.getRemarks()))
                        .setOnClickListener(R.id.tv_chat_agree, v -> write(RetrofitUtils.init().agreeReq(request(letter)), ChatDetailsActivity.this::reload))
                        .setOnClickListener(R.id.tv_chat_refuse, v -> write(RetrofitUtils.init().refuseReq(request(letter)), ChatDetailsActivity.this::reload));
            }
        };
        rlv_chat.setAdapter(chatAdapter);

        // The text is trimmed before sending. The field is cleared and the room reloaded only on
        // success; on any other code, write shows the server's message and the text stays in the
        // box.
        tv_chat_send.setOnClickListener(v -> {
            Map<String, String> map = params();
            map.put("roomId", roomId);
            map.put("content", et_chat_content.getText().toString().trim());
            write(RetrofitUtils.init().sendLetterReq(map), () -> {
                et_chat_content.setText("");
                reload();
            });
        });
        // First load; checkSure and the read mark follow from the history callback.
        reload();
    }

    /** The session's parameters, with the other user as "userId". */
    private Map<String, String> params() {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("userId", uid);
        return map;
    }

    /**
     * Parameters for agreeReq and refuseReq: the request letter's questionId as "id".
     */
    private Map<String, String> request(SystemMsgBean letter) {
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("id", letter.getQuestionId());
        return map;
    }

    /**
     * Decides only the send button's label. Letters go straight in when the pair has a relation
     * (isCheackRelat), or when either user's id is a key of kfMap; otherwise the button offers a
     * request. sendLetterReq is used in both cases.
     */
    private void checkSure() {
        RetrofitUtils.init().checkSure(params())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckSureBean>() {
                    @Override
                    public void onSuccess(BaseRespone<CheckSureBean> respone) {
                        CheckSureBean sure = respone.getData();
                        Map<String, String> kfMap = sure.getKfMap();
                        // && binds tighter than ||, so kfMap is only consulted when isCheackRelat
                        // is false. For example, with no relation and kfMap holding uid, the label
                        // is 发送.
                        boolean isOpen = sure.isCheackRelat()
                                || kfMap != null && (kfMap.containsKey(uid) || kfMap.containsKey(ParamUtils.UserId));
                        tv_chat_send.setText(isOpen ? "发送" : "发送私信请求");
                    }
                });
    }

    /** The newest page of the room, shown oldest first, and marked read. */
    private void getLetterListHistory() {
        // Always page 1 of size 20, so only the newest 20 letters are shown and older ones are
        // never fetched here.
        Map<String, String> map = ParamUtils.getNormalParamsMap();
        map.put("roomId", roomId);
        map.put("page", "1");
        map.put("pageSize", "20");
        RetrofitUtils.init().getLetterListHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SystemMsgBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<SystemMsgBean>> respone) {
                        List<String> ids = new ArrayList<>();
                        dataList.clear();
                        for (SystemMsgBean letter : respone.getData()) {
                            // Inserting each letter at index 0 reverses the page: a page [c, b, a]
                            // becomes [a, b, c], oldest at the top.
                            dataList.add(0, letter);
                            ids.add(letter.getId());
                        }
                        chatAdapter.notifyDataSetChanged();
                        // Runs after every successful fetch, so each reload from a write also
                        // refreshes the send label.
                        checkSure();
                        // All fetched ids, joined by commas as "resourcesList", are marked read in
                        // one call; an empty page makes no call. The empty callback means success
                        // does nothing more, while another code still shows its message.
                        if (!ids.isEmpty()) {
                            Map<String, String> read = ParamUtils.getNormalParamsMap();
                            read.put("resourcesList", String.join(",", ids));
                            write(RetrofitUtils.init().editSetRead(read), () -> {
                            });
                        }
                    }
                });
    }

    /** A write (a letter, an answer to a request, the read mark): then onDone, else the refusal shown. */
    private void write(Observable<BaseRespone<Object>> call, Runnable onDone) {
        // Subscribes on the io scheduler and observes on the main thread, so onDone and the toast
        // may touch views. Cases other than onSuccess and onOtherCodeResult are left to
        // BaseObserver.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(BaseRespone<Object> respone) {
                        onDone.run();
                    }

                    @Override
                    public void onOtherCodeResult(BaseRespone<Object> respone) {
                        ToastUtil.makeText(ChatDetailsActivity.this, respone.getMsg());
                    }
                });
    }

    /** The room's letters, then whether a letter goes straight in. */
    private void reload() {
        // The one refresh point handed to write callbacks; it only delegates, and checkSure
        // follows from the history callback.
        getLetterListHistory();
    }
}
