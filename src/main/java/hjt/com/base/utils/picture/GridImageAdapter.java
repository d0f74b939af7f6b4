/*
 * Shows the pictures of a LocalMedia list in a grid, followed by one add cell, all from the same
 * rlv_grid_image layout with views shown or hidden by position. setList keeps the caller's own
 * list rather than a copy, so deletions here change that list too, and setList itself does not
 * notify. Clicks on the add cell go to OnAddPicClick; each picture cell deletes itself through its
 * tv_del view.
 */
package hjt.com.base.utils.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.tong.lib.adapter.recyclerview.base.ViewHolder;

import hjt.com.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures, then a cell that asks for more through OnAddPicClick. Each picture has a
 * delete button that takes it out of the list, unless setOnlyAddPicture(true) leaves adding as the
 * only change.
 */
public class GridImageAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final Context mContext;
    private final OnAddPicClick mOnAddPicClick;
    private List<LocalMedia> list = new ArrayList<>();
    private boolean onlyAddPicture;

    public GridImageAdapter(Context context, OnAddPicClick onAddPicClick) {
        mContext = context;
        mOnAddPicClick = onAddPicClick;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnlyAddPicture(boolean onlyAddPicture) {
        this.onlyAddPicture = onlyAddPicture;
    }

    @Override
    public int getItemCount() {
        // One more than the pictures, because the last position is always the add cell: three
        // pictures give four items, with the add cell at position 3.
        return list.size() + 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rlv_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A holder can be recycled between an add cell and a picture cell, so each bind sets all
        // three views' visibility and the click listeners afresh.
        boolean isAdd = position == list.size();
        holder.setVisible(R.id.tv_add, isAdd)
                .setVisible(R.id.img, !isAdd)
                .setVisible(R.id.tv_del, !isAdd && !onlyAddPicture);
        if (isAdd) {
            holder.itemView.setOnClickListener(v -> mOnAddPicClick.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        Glide.with(mContext).load(media.isCompressed() ? media.getCompressPath() : media.getPath())
                .centerCrop()
                .into((ImageView) holder.getView(R.id.img));
        // Clears a listener left over from a time this holder was the add cell.
        holder.itemView.setOnClickListener(null);
        holder.setOnClickListener(R.id.tv_del, v -> {
            // getAdapterPosition gives the item's position at click time, which can differ from
            // the bound position after earlier removals.
            list.remove(holder.getAdapterPosition());
            // A whole-set change, so the add cell and every position after the removed one rebind.
            notifyDataSetChanged();
        });
    }

    public interface OnAddPicClick {
        void onAddPicClick();
    }
}
