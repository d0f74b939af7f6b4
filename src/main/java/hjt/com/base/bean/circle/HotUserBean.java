/*
 * Pairs a userId and a popularity value, both text, with a follow flag and the full
 * CircleListBean.UserBean; only the follow flag can be changed.
 */
package hjt.com.base.bean.circle;

public class HotUserBean {
    private String userId;
    private String popularity;
    private boolean isFollow;
    private CircleListBean.UserBean user;

    public String getUserId() {
        return userId;
    }

    public String getPopularity() {
        return popularity;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public CircleListBean.UserBean getUser() {
        return user;
    }
}
