/*
 * Hosts the four tab fragments in R.id.fl_main and switches between them by hiding and showing, so
 * a tab keeps its state once created. fragments and currentTab are the shared state: selectTab
 * creates a tab on first use, tags it "main_tab_" plus its index and updates the tab buttons'
 * selected state. After a restore, init first recovers the tagged fragments, then selects tab 0.
 * The sticky updateMainTab event can switch to another tab.
 */
package com.dravomex.community.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravomex.circle.fragment.CircleFragment;
import com.dravomex.community.R;
import com.dravomex.community.fragment.TabFourFragment;
import com.dravomex.question.fragment.QuestionFragment;
import com.tong.lib.base.BaseActivity;
import com.tong.lib.utils.MessageEvent;

import hjt.com.base.service.ShopService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main screen: the circle, questions and answers, shop and mine tabs.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab order is fixed: index 0 circle, 1 questions, 2 shop, 3 mine. createTab and the event's
     * index use the same numbering.
     */
    private static final int[] TAB_IDS = {R.id.tab_circle, R.id.tab_question, R.id.tab_shop, R.id.tab_mine};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab hides nothing.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initDataBinding(int layoutResID) {
        setContentView(layoutResID);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fragment manager restores fragments itself, so they are found again by tag and
        // hidden. Otherwise they would stay visible under the selected tab, and with fragments
        // still null selectTab would add a second copy.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TAB_IDS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        // currentTab is still -1 here, so after a restore tab 0 is shown rather than re-added.
        selectTab(0);
    }

    @Override
    protected void initEvent() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(tab));
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /** MainService.startMain(pos) posts this before it starts the screen, hence sticky. */
    @Subscribe(sticky = true)
    public void myEvent(MessageEvent messageEvent) {
        // The event is removed before switching so it is not delivered again. The tab index
        // travels as a string in getDate; for example, "2" selects the shop tab.
        if (messageEvent.getMsg().equals("updateMainTab")) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
            selectTab(Integer.parseInt(messageEvent.getDate()));
        }
    }

    private void selectTab(int tab) {
        // A repeated or out-of-range index returns early, so selecting the current tab does
        // nothing and fragments is never indexed out of bounds.
        if (tab == currentTab || tab < 0 || tab >= TAB_IDS.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            transaction.add(R.id.fl_main, fragments[tab], "main_tab_" + tab);
        } else {
            transaction.show(fragments[tab]);
        }
        // commitNow keeps fragments and currentTab in step with the manager at once, and the
        // state-loss variant lets it run even after the state is saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case 0:
                return new CircleFragment();
            case 1:
                return new QuestionFragment();
            case 2:
                try {
                    // The shop tab's class comes from the /shop/service route and is built through
                    // its no-argument constructor. Any reflective failure is rethrown as an
                    // unchecked IllegalStateException.
                    return (Fragment) ((ShopService) ARouter.getInstance().build("/shop/service").navigation())
                            .getShopClass().getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Only index 3 reaches here, because selectTab's range check keeps other values
                // out; it gets the mine tab.
                return new TabFourFragment();
        }
    }
}
