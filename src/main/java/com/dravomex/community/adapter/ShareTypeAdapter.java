/*
 * Lists share and post actions, showing each label as given and choosing its icon by matching the
 * exact label text. A label that matches no case leaves whatever icon the recycled view already
 * had. Only the "帮上榜" icon depends on state: isHelpOther picks the red or the plain version.
 */
package com.dravomex.community.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.community.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShareTypeAdapter extends CommonAllAdapter<String> {

    //“帮上榜”是否显示为选中状态
    private boolean isHelpOther;

    public ShareTypeAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_share_type;
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_content, item);

        ImageView img = holder.getView(R.id.img);
        switch (item) {
            case "微信好友":
                img.setImageResource(R.mipmap.img_fenxiang_wx);
                break;
            case "朋友圈":
                img.setImageResource(R.mipmap.img_fenxiang_pyq);
                break;
            case "微博":
                img.setImageResource(R.mipmap.img_fenxiang_sina);
                break;
            case "QQ":
                img.setImageResource(R.mipmap.img_fenxiang_qq);
                break;
            case "我要举报":
                img.setImageResource(R.mipmap.ic_share_report);
                break;
            case "不看TA":
                img.setImageResource(R.mipmap.ic_share_not_see);
                break;
            case "拉黑":
                img.setImageResource(R.mipmap.ic_share_block);
                break;
            case "帮上榜":
                // The red icon is chosen only while isHelpOther is true.
                img.setImageResource(isHelpOther ? R.mipmap.ic_share_help_other_red : R.mipmap.ic_share_help_other);
                break;
            case "复制链接":
                img.setImageResource(R.mipmap.ic_copy_url);
                break;
        }
    }

    public boolean isHelpOther() {
        return isHelpOther;
    }

    /**
     * Changing this does not redraw anything; rows already bound keep their icon until the caller
     * notifies the adapter.
     */
    public void setHelpOther(boolean helpOther) {
        isHelpOther = helpOther;
    }
}
