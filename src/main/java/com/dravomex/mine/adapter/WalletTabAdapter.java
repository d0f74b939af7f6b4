/*
 * Shows string tabs with at most one selected row: selectNum holds the selected position, which is
 * marked by img_select and by the selected state of rl_content, and one shared flag shows or hides
 * img_secondToAccount on every row.
 */
package com.dravomex.mine.adapter;

import android.content.Context;

import com.dravomex.mine.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WalletTabAdapter extends CommonAllAdapter<String> {
    /**
     * -1 matches no adapter position, so no row starts selected.
     */
    private int selectNum=-1;
    private boolean isSecondToAccount;

    public WalletTabAdapter(Context context, List<String> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_wallet_tab ;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_content,item).setVisible(R.id.img_select,selectNum==position).setVisible(R.id.img_secondToAccount,isSecondToAccount);
        holder.getView(R.id.rl_content).setSelected(selectNum==position);
    }

    /**
     * This does not refresh the list; rows pick up the new flag only when they are next bound, for
     * example after setSelectNum.
     */
    public void setSecondToAccount(boolean secondToAccount) {
        isSecondToAccount = secondToAccount;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        notifyDataSetChanged();
    }
}
