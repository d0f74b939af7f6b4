/*
 * One question with its asker, an answer, a preferred answer and attached resources. It reuses
 * CircleListBean.AnswerBean and ResourcesBean but has its own UserBean, which carries a follow
 * flag in place of the circle author's other fields. Its own PreferredAnswerBean has underscore
 * field names and holds every value as a string. Among the types declared in this file, only that
 * follow flag has a setter.
 */
package hjt.com.base.bean.circle;

import java.util.List;

public class QuestionsBean {
    private String id;
    private String title;
    private String answerCount;
    private String createTime;
    /**
     * Unlike CircleListBean, the thumb-up count and flag here have no setters, so they stay as
     * received.
     */
    private String thumbupCount;
    private boolean isThumbup;
    /**
     * isDelete is an int rather than a boolean, and nothing here interprets its values.
     */
    private int isDelete;
    private UserBean user;
    private CircleListBean.AnswerBean answer;
    private PreferredAnswerBean preferredAnswer;
    /**
     * These use the same Serializable ResourcesBean as circle posts, so the lists can go into an
     * Intent the same way.
     */
    private List<CircleListBean.ResourcesBean> resources;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getThumbupCount() {
        return thumbupCount;
    }

    public boolean isIsThumbup() {
        return isThumbup;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public UserBean getUser() {
        return user;
    }

    public CircleListBean.AnswerBean getAnswer() {
        return answer;
    }

    public PreferredAnswerBean getPreferredAnswer() {
        return preferredAnswer;
    }

    public List<CircleListBean.ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Not Serializable, unlike CircleListBean.UserBean, and it holds only id, name, avatar and the
     * follow flag.
     */
    public static class UserBean {
        private String userId;
        private String userName;
        private String avatar;
        private boolean follow;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }

    public static class PreferredAnswerBean {
        private String user_id;
        private String user_name;
        private String avatar;
        /**
         * auth_status is text here, while CircleListBean.UserBean keeps authStatus as an int.
         */
        private String auth_status;
        private String content;
        /**
         * Both counts are strings with getters only, so they stay as received.
         */
        private String thumbmp_count;
        private String replayCount;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public String getContent() {
            return content;
        }

        public String getThumbmp_count() {
            return thumbmp_count;
        }

        public String getReplayCount() {
            return replayCount;
        }
    }
}
