/*
 * Loads the channel list from the server as soon as it is constructed, and builds and shows the
 * full-screen picker only once that request succeeds, so a failed request shows nothing. The user
 * either taps one row or the "not choose" row, and the confirm button reports the chosen channel's
 * id, title and remark to the callback, or three empty strings when nothing was chosen. selectNum
 * is the only selection state shared between the click handlers.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.adapter.ChannelChooseAdapter;
import hjt.com.base.bean.circle.ChannelBean;
import hjt.com.base.retrofit.BaseObserver;
import hjt.com.base.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelChooseDialog {

    private Context context;
    private View view;
    private AlertDialog dialog;
    private List<ChannelBean> dataList = new ArrayList<>();
    /**
     * 0 means no channel is chosen; otherwise it is the list index plus one, so tapping position 2
     * stores 3 and confirm reads dataList.get(2).
     */
    private int selectNum;//选择的 板块序号
    private ChannelCallback callback;

    public ChannelChooseDialog(Context context, ChannelCallback callback) {
        this.context = context;
        this.callback = callback;
        // Returns before any view exists; initView and initDialog run later on the main thread
        // from the success callback.
        findDynamicChannelList();
    }

    /**
     * Must run after initView, because the builder takes the inflated view from the field.
     */
    private void initDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_channel_choose, null);
        ImageView img_correct = (ImageView) view.findViewById(R.id.img_correct);
        RecyclerView rlv = (RecyclerView) view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(context));
        ChannelChooseAdapter adapter = new ChannelChooseAdapter(context, dataList);
        rlv.setAdapter(adapter);

        //adapter条目点击
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Hides the "not choose" check mark so that only one option shows as selected.
                img_correct.setVisibility(View.GONE);
                adapter.setSelectNum(position);
                // Offset by one so that 0 stays reserved for "no channel".
                selectNum = position + 1;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //点击空白
        view.findViewById(R.id.rl_empty).setOnClickListener(v -> dialog.dismiss());
        // A no-op listener makes the content area clickable, so taps inside it are consumed here
        // and do nothing.
        view.findViewById(R.id.ll_content).setOnClickListener(v -> {
        });
        //点击取消
        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        //点击不选择
        view.findViewById(R.id.ll_notChoose).setOnClickListener(v -> {
            img_correct.setVisibility(View.VISIBLE);
            selectNum = 0;
            // -1 matches no row position, so no list row stays marked while "not choose" is
            // active.
            adapter.setSelectNum(-1);
        });
        //点击确定
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Subtracting one turns selectNum back into a list index, for example 1 reads
            // dataList.get(0).
            if (selectNum != 0){
                //选择了一个板块
                callback.onSure(dataList.get(selectNum - 1).getId(),
                        dataList.get(selectNum - 1).getTitle(),
                        dataList.get(selectNum - 1).getRemark());
            }else {
                //不选东东
                callback.onSure("","","");
            }
            dialog.dismiss();
        });
    }

    //查找动态板块列表
    private void findDynamicChannelList() {
        Map<String, String> params = ParamUtils.getNormalParamsMap();
        RetrofitUtils.init()
                .findDynamicChannelList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChannelBean>>() {
                    @Override
                    public void onSuccess(BaseRespone<List<ChannelBean>> respone) {
                        List<ChannelBean> data = respone.getData();
                        // Rows are appended to the list the adapter will use, and initView must
                        // come before initDialog so the dialog gets a view.
                        dataList.addAll(data);
                        initView();
                        initDialog();
                    }
                });
    }

    /**
     * Receives the confirmed choice; all three strings are empty when the user chose not to pick a
     * channel.
     */
    public interface ChannelCallback{
        void onSure(String channelId, String title, String content);
    }
}
