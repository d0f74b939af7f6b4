/*
 * Binds a list of strings to rows of the layout rlv_normal_bottom_list, one string per row.
 */
package hjt.com.base.adapter;

import android.content.Context;

import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.R;

import java.util.List;

/**
 * One text row per entry of NormalBottomListDialog.
 */
public class NormalBottomListAdapter extends CommonAllAdapter<String> {

    public NormalBottomListAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_normal_bottom_list;
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The row's tv_content view shows the entry's text unchanged; position is not used.
        holder.setText(R.id.tv_content, s);
    }
}
