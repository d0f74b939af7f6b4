/*
 * Hosts the question home screen: a three-tab pager of followed, hot and new question lists with a
 * tab strip, a pet-type selector, a search entry and an ask-question button. init builds the pager
 * and opens it on the middle tab. It refuses the first tab to users who are not logged in, sending
 * them to login and snapping back to the last accepted tab. onResume refreshes user info and swaps
 * the pet-type icon to match the stored type, and the updatePetType event reuses onResume. The
 * follow and hot lists handle that same event on their own.
 */
package com.dravomex.question.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.question.R;
import com.dravomex.question.databinding.FragmentQuestionBinding;
import com.tong.lib.base.LazyFragment;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.service.MainService;
import hjt.com.base.utils.ArouterUtils;
import hjt.com.base.utils.NormalParamsUtils;
import hjt.com.base.utils.ParamUtils;
import hjt.com.base.utils.PetTypeChoosePop;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页问题
 */
@Route(path = "/question/main")
public class QuestionFragment extends LazyFragment {

    private FragmentQuestionBinding mBinding;
    /**
     * Tab titles indexed by pager position; getPageTitle reads them, so their order must match the
     * cases in getItem.
     */
    private String[] title = {"关注", "最热", "最新"};
    /**
     * Last accepted tab. It starts at 1 so the pager opens on the middle tab, and it is the tab
     * restored when the first tab is refused.
     */
    private int currentNum = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_question;
    }

    @Override
    protected View initDataBinding(LayoutInflater inflater, int layoutResId, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, layoutResId, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((MainService)ARouter.getInstance().build("/main/service").navigation()).initUserInfo();
        // Each click builds a new PetTypeChoosePop anchored on the selector view; the constructor
        // is the only call made on it.
        mBinding.llPetType.setOnClickListener(v -> new PetTypeChoosePop(getContext(), mBinding.llPetType));
        mBinding.vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                LazyFragment fragment = null;
                // Positions 0 to 2 map to the follow, hot and new lists; getCount returns 3, so no
                // other position is requested.
                switch (position) {
                    case 0:
                        fragment = new QuestionFollowFragment();
                        break;
                    case 1:
                        fragment = new QuestionHotFragment();
                        break;
                    case 2:
                        fragment = new QuestionNewFragment();
                        break;
                }
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        mBinding.psts.setViewPager(mBinding.vp);
        // This is set before the page-change listener is added, so the initial selection does not
        // go through the login check below.
        mBinding.vp.setCurrentItem(currentNum);
        mBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The follow tab needs a login: start the login flow and return to the previous
                // tab without updating currentNum.
                if (position == 0 && !ParamUtils.isLogin()) {
                    ((MainService)ARouter.getInstance().build("/main/service").navigation()).startLogin();
                    mBinding.vp.setCurrentItem(currentNum);
                    return;
                }
                currentNum = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.llSearch.setOnClickListener(v -> ArouterUtils.search(0));
        mBinding.tvPutQuestions.setOnClickListener(v -> ((MainService)ARouter.getInstance().build("/main/service").navigation()).startPublishProblem("",""));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe
    public void myEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("updatePetType")) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainService)ARouter.getInstance().build("/main/service").navigation()).initUserInfo();

        // A pet type of "0" shows the dog icon; every other value shows the cat icon.
        if (NormalParamsUtils.getInstance().getPetType().equals("0")) {
            mBinding.imgPetType.setImageResource(R.mipmap.ic_type_dog);
        } else {
            mBinding.imgPetType.setImageResource(R.mipmap.ic_type_cat);
        }
    }
}
