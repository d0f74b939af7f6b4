/*
 * Declares the main module's page-opening entry points as an ARouter provider. The callers shown
 * here fetch an implementation by building "/main/service", casting the result to this type, and
 * then calling startMain with a tab type.
 */
package hjt.com.base.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import hjt.com.base.bean.circle.CircleListBean;
import hjt.com.base.bean.shop.ShopTaoBean;

import java.util.List;

public interface MainService  extends IProvider {
    void startAllTopics();

    void startPublishProblem(String id, String content);

    void startLogin();

    void startMain(int type);

    void initUserInfo();


    void startDynamicDetails(String id, String url);

    void startPublishDynamics(String content, String id);

    void startPublishComments2(String id, String type);


    void startCouponDetails(ShopTaoBean bean);

    void startMessageCenter();

    void startAnswerDetails(String id);

    void startPictureDisplay(List<CircleListBean.ResourcesBean> urlList, int index, String from);

    void startVideoFullPlay(String url);

    void startPersonalCenter(String userId);

    void startShareActivity(String tbkid, String titile, String content);
}
