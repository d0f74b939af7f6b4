/*
 * Binds a list of ChannelBean items into rows that show the title and remark. A check image marks
 * at most one row, the one whose position equals selectNum, and the divider is hidden under the
 * last row. The selected index is held only in this adapter, and setSelectNum redraws every row so
 * the previous mark clears.
 */
package hjt.com.base.adapter;

import android.content.Context;

import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.R;
import hjt.com.base.bean.circle.ChannelBean;

import java.util.List;

/**
 * 频道选择适配器
 */

public class ChannelChooseAdapter extends CommonAllAdapter<ChannelBean> {

    /**
     * The value -1 matches no position, so no row is checked until a choice is made.
     */
    private int selectNum = -1;

    public ChannelChooseAdapter(Context context, List<ChannelBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_channel_choose;
    }

    @Override
    protected void convert(ViewHolder holder, ChannelBean bean, int position) {
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_content, bean.getRemark())
                .setVisible(R.id.img_correct, selectNum == position)
                .setVisible(R.id.line_bottom, position != mDatas.size() - 1);
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        // A full refresh is needed because both the old and the new selected rows must rebind.
        notifyDataSetChanged();
    }

}
