/*
 * Shows the image addresses from the "images" extra in a full-screen pager, starting at "pos",
 * with "name" above and an "n/total" counter. The adapter creates each page as an ImageView on
 * demand and removes it when the pager destroys it, and a tap on any page closes the screen. The
 * counter is set once in init for the start page and then on each page change through the listener
 * added in initEvent.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dravomex.community.R;
import com.tong.lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures "images" (their addresses) full screen, from the one at "pos", under the name of
 * whose they are ("name"); a tap closes them.
 */
public class PictureDisplayActivity extends BaseActivity {

    /**
     * After init this is never null, because a missing extra is replaced by an empty list;
     * getCount and showNum depend on that.
     */
    private List<String> images;
    private TextView tvNum;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_picture_display;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected boolean isHasStatusBar() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        // The extra must be a serializable list of strings; the unchecked cast is not verified
        // element by element.
        images = (List<String>) getIntent().getSerializableExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        tvNum = findViewById(R.id.tv_num);
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so identity is the check.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView img = new ImageView(getContext());
                Glide.with(getContext()).load(images.get(position)).into(img);
                img.setOnClickListener(v -> finish());
                // The view added to the container must be the object returned, because
                // isViewFromObject compares them by identity.
                container.addView(img);
                return img;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int pos = getIntent().getIntExtra("pos", 0);
        // The item is selected after the adapter is set, so the pager has pages to move to.
        vp.setCurrentItem(pos);
        // The counter is set here directly for the start page. For example, a "pos" of 2 with five
        // images shows "3/5".
        showNum(pos);
    }

    @Override
    protected void initEvent() {
        ((ViewPager) findViewById(R.id.vp)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNum(position);
            }
        });
    }

    private void showNum(int position) {
        // The position is zero-based, so 1 is added: page 0 of four images shows "1/4".
        tvNum.setText((position + 1) + "/" + images.size());
    }
}
