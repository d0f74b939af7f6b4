/*
 * Search results screen with four tabs in a ViewPager, linked to the psts tab strip; each tab is a
 * fragment built with the query from start(). A new query typed here does not go back through the
 * adapter. Instead it is posted on the default EventBus as a MessageEvent tagged
 * "circleSendSearchContent", for any subscriber that listens for that tag.
 */
package com.dravomex.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravomex.circle.R;
import com.dravomex.circle.databinding.ActivityDynamicUserBinding;
import com.dravomex.circle.fragment.QuestionsAndAnswersFragment;
import com.dravomex.circle.fragment.SearchDynamicFragment;
import com.dravomex.circle.fragment.SearchEncyclopediasFragment;
import com.dravomex.circle.fragment.SearchUserFragment;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.utils.MessageEvent;
import com.tong.lib.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class DynamicUserActivity extends BaseActivity {

    /**
     * Tab labels. Their count is the page count, so it must stay in step with the cases in
     * getItem.
     */
    private String[] title = {"动态", "问答","用户","百科"};
    private String searchContent;

    public static void start(Context context, String content) {
        Intent starter = new Intent(context, DynamicUserActivity.class);
        starter.putExtra("searchContent", content);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_dynamic_user;
    }

    private ActivityDynamicUserBinding mBinding;

    @Override
    protected void initDataBinding(int layoutResID) {
        mBinding = DataBindingUtil.setContentView(this, layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        searchContent = getIntent().getStringExtra("searchContent");
        mBinding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // FragmentPagerAdapter calls getItem only for a position whose fragment the
            // FragmentManager does not already hold. Each tab is therefore built once, with
            // whatever searchContent holds at that moment.
            @Override
            public Fragment getItem(int position) {
                LazyFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = SearchDynamicFragment.newInstance(searchContent);
                        break;
                    case 1:
                        fragment = QuestionsAndAnswersFragment.newInstance(searchContent);
                        break;
                    case 2:
                        fragment= SearchUserFragment.newInstance(searchContent);
                        break;
                    case 3:
                        fragment=  SearchEncyclopediasFragment.newInstance(searchContent);
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return title.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        mBinding.psts.setViewPager(mBinding.vp);
    }

    @Override
    protected void initEvent() {
        mBinding.tvSearch.setOnClickListener(v -> finish());
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An empty query shows a prompt and is consumed without hiding the keyboard or
                // posting an event.
                if (StringUtil.isEmpty(mBinding.etSearch.getText().toString())) {
                    show("请输入搜索内容");
                    return true;
                }
                hideSolfKeyboard(mBinding.etSearch);
                // Changing this field reaches only tabs whose fragments are created after this
                // point; tabs already built learn of the query only through the event below.
                searchContent = mBinding.etSearch.getText().toString();
                EventBus.getDefault().post(new MessageEvent("circleSendSearchContent", mBinding.etSearch.getText().toString()));
                return true;
            }
            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.imgClear.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.imgClear.setOnClickListener(v -> mBinding.etSearch.setText(""));
        // Runs after the TextWatcher is registered, so prefilling the query also updates the clear
        // button; set earlier, the button's visibility would not follow the text.
        mBinding.etSearch.setText(searchContent);
    }
}
