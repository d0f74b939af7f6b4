/*
 * Shows a full-screen, animated dialog listing strings and reports the tapped row to a callback.
 * The constructor builds the view before creating the dialog. The click handlers refer to the
 * dialog field, but they only run after a tap, by which time initDialog has set it.
 */
package hjt.com.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tong.lib.adapter.recyclerview.MultiItemTypeAdapter;
import com.tong.lib.mvp.Callback;
import com.tong.lib.utils.StringUtil;

import hjt.com.base.R;
import hjt.com.base.adapter.NormalBottomListAdapter;

import java.util.List;

public class NormalBottomListDialog {
    private AlertDialog dialog;
    private Callback callback;
    private Context mContext;
    private List<String> dataList;
    private View view;

    public NormalBottomListDialog(Context mContext, List<String> dataList, Callback callback) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.callback = callback;

        initView();
        initDialog();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal_bottom_list, null);
        // Tapping the root container closes the dialog without calling the callback.
        view.findViewById(R.id.rl_content).setOnClickListener(v->dialog.dismiss());

        RecyclerView rlv = view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        NormalBottomListAdapter adapter = new NormalBottomListAdapter(mContext, dataList);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Closes the dialog first, then reports the zero-based position in dataList
                // through callback.Success.
                dialog.dismiss();

                callback.Success(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    private void initDialog() {
        dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .show();
        // The window exists only after show(), so the animation style is applied afterwards.
        dialog.getWindow().setWindowAnimations(R.style.dialog_anim);
        StringUtil.setDialogFullScreen(dialog);
    }
}
