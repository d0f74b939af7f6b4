/*
 * Binds a staggered grid of posts from parallel lists that share an index: list_img holds the
 * media URL, and list_content, list_headpic, list_uname and list_thumbs hold the text, avatar,
 * name and like count. getItemCount uses only list_img, so every other list must be at least as
 * long as it. An item whose URL ends in "mp4" shows the img1 overlay, and tapping it opens
 * VideoFullPlayActivity. Each item's text is title followed by its content, with the title part
 * coloured. Plain clicks and long clicks pass the item position to optional listeners.
 */
package com.dravomex.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.dravomex.community.activity.VideoFullPlayActivity;
import com.dravomex.community.view.CircleImageView;
import com.dravomex.community.view.CustomRoundAngleImageView1;

import hjt.com.base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.MyViewHolder> {
    private Context context;
    private List<String> list_img;
    private String title;
    private List<String> list_content;
    private List<String> list_headpic;
    private List<String> list_uname;
    private List<String> list_thumbs;

    /**
     * Keeps the given list references; all five lists are indexed by the same position.
     */
    public DetailsStillsAdapter(Context context, List<String> list_img, String title, List<String> list_content, List<String> list_headpic, List<String> list_uname, List<String> list_thumbs) {
        this.context = context;
        this.list_img = list_img;
        this.title = title;
        this.list_content = list_content;
        this.list_headpic = list_headpic;
        this.list_uname = list_uname;
        this.list_thumbs = list_thumbs;
        for (int i = 0; i < list_img.size(); i++) {
            int min = 250;
            Random random = new Random();
            int s = random.nextInt(100) + min;
            heights.add(s);
        }
    }

    // 声明自定义的监听接口
    public interface OnItemClickListener {
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * May be null, in which case item clicks are ignored.
     */
    private OnItemClickListener listener;

    // 声明自定义的长点击监听接口
    public interface OnItemLongClickListener {
        void onClick(int pos);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * May be null, in which case long presses are still consumed but nothing else happens.
     */
    private OnItemLongClickListener longClickListener;


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_staggere_grid_item, null, false);
        return new MyViewHolder(view);
    }

    List<Integer> heights = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        //动态设置图片的高度
        ViewGroup.LayoutParams layoutParams = holder.img.getLayoutParams();
        // Holders are recycled, so the height is set again on every bind: 300 px for the first
        // item and 400 px for all others, which staggers the first column.
        if (position == 0) {
            layoutParams.height = 300;
        } else {
            layoutParams.height = 400;
        }
        holder.img.setLayoutParams(layoutParams);

        if (holder.img != null) {
            String videoUrl = list_img.get(position);
            // The type is the last three characters of the URL, so "x/clip.mp4" gives "mp4". The
            // check is case-sensitive, so "MP4" goes down the image path.
            String type = videoUrl.substring(videoUrl.length() - 3, videoUrl.length());
            if ("mp4".equals(type)) {
                holder.img1.setVisibility(View.VISIBLE);
                holder.img.setVisibility(View.VISIBLE);
                // Glide is given the video URL directly and shows a still frame from it as the
                // thumbnail.
                Glide.with(context).load(list_img.get(position)).into(holder.img);
            } else {
                holder.img1.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(holder.img, list_img.get(position));
            }
        }

        if (holder.tv_title != null) {
            // The colour span covers only the first title.length() characters, so with title
            // "#Cats " and content "hi" only "#Cats " is blue. title must not be null.
            String content = title + list_content.get(position);
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue1)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_title.setText(style);
        }
        if (holder.cir_pic != null) {
            GlideUtils.loadImageSmallSize(holder.cir_pic, list_headpic.get(position));
        }
        if (holder.tv_uname != null) {
            holder.tv_uname.setText("" + list_uname.get(position));
        }
        if (holder.tv_dianzan != null) {
            holder.tv_dianzan.setText("" + list_thumbs.get(position));
        }
        // Each bind sets new listeners that capture this position, replacing the ones left by an
        // earlier use of the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onClick(position);
                }
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });

        // The listener is set for every item, but it can be reached only when img1 is visible,
        // which happens only for mp4 items.
        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoFullPlayActivity.class);
                intent.putExtra("url", list_img.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_img.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final CustomRoundAngleImageView1 img;
        private final TextView tv_title;
        private final TextView tv_uname;
        private final TextView tv_dianzan;
        private final CircleImageView cir_pic;
        private final ImageView img1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.img_item_grid1);
            img = itemView.findViewById(R.id.img_item_grid);
            tv_title = itemView.findViewById(R.id.tv_item_grid_title);
            cir_pic = itemView.findViewById(R.id.cir_item_grid_pic);
            tv_uname = itemView.findViewById(R.id.tv_item_grid_uname);
            tv_dianzan = itemView.findViewById(R.id.tv_item_grid_dianzan);
        }
    }


}
