/*
 * Binds article cards that show a rounded cover image, a title and an introduction, and opens the
 * article's page in the in-app web view when a card is tapped.
 */
package com.dravomex.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dravomex.circle.R;
import com.tong.lib.adapter.recyclerview.CommonAllAdapter;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.bean.circle.ArticleBean;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.GlideUtils;

import java.util.List;

public class EncyclopediasAdapter extends CommonAllAdapter<ArticleBean> {
    public EncyclopediasAdapter(Context context, List<ArticleBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rlv_encyclopedias;
    }

    @Override
    protected void convert(ViewHolder holder, ArticleBean bean, int position) {
        // The cover is loaded from the article's roll picture URL with a corner radius of 4.
        GlideUtils.loadConerImage((ImageView)holder.getView(R.id.img),bean.getRollPictureUrl(),4);
        holder.setText(R.id.tv_name,bean.getTitle())
                .setText(R.id.tv_content,bean.getIntrodution())
                .setOnClickListener(R.id.cl_content,v ->{
                    // The article id is appended as the id query parameter of a fixed page
                    // address, so each card opens its own article.
                    ArouterUtils.webview("https://h5.articles.example/register/#/pages/article_details/article_details?id="+bean.getId());
                });
    }
}
