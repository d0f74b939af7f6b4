/*
 * Lists talent nicknames and puts the TextView of the chosen row into selected state so its
 * styling shows. The chosen index is held here, and setSelectNum redraws all rows.
 */
package hjt.com.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.R;
import hjt.com.base.bean.main.TalentBean;

import java.util.List;

/**
 * 达人适配器
 */

public class TalentAdapter extends CommonAllAdapter<TalentBean> {

    /**
     * Starts at 0, so the first row shows as selected before any choice is made.
     */
    private int selectNum = 0;

    public TalentAdapter(Context context, List<TalentBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_talent;
    }

    @Override
    protected void convert(ViewHolder holder, TalentBean bean, int position) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(bean.getNick());
        tvContent.setSelected(selectNum == position);
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        // Rebinds every row so the previously selected row loses its selected state.
        notifyDataSetChanged();
    }

}
