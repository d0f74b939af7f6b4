/*
 * One post of the circle list with its author, level, topic, answer and attached resources as
 * nested types. Only the follow and thumb-up flags, the thumb-up count, the popularity-rank flag,
 * each answer's thumbmp flag, the author's fans flag and a resource's ourl have setters. Those are
 * the values callers change in place; everything else stays as received.
 */
package hjt.com.base.bean.circle;

import java.io.Serializable;
import java.util.List;

public class CircleListBean {
    private String id;
    private String userId;
    private String title;
    private String content;
    private String createTime;
    private String gifCover;
    private String coverTime;
    private int showType;
    /**
     * Counts are strings: callers show them as text and parse them with Integer.parseInt.
     */
    private String thumbupCount;
    /**
     * answerCount is text like thumbupCount but has no setter, so it stays as received.
     */
    private String answerCount;
    private boolean isFollow;
    private boolean isThumbup;
    /**
     * True only on the placeholder row that the circle list puts first for the popularity
     * ranking; the server does not send it.
     */
    private boolean popularityRank;
    private UserBean user;
    private LevelBean level;
    private HotTopicBean dynamicType;
    private AnswerBean answer;
    private List<ResourcesBean> resources;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGifCover() {
        return gifCover;
    }

    public String getCoverTime() {
        return coverTime;
    }

    public int getShowType() {
        return showType;
    }

    public String getThumbupCount() {
        return thumbupCount;
    }

    /**
     * The new count should stay a plain integer string such as "13", since callers parse it.
     */
    public void setThumbupCount(String thumbupCount) {
        this.thumbupCount = thumbupCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    /**
     * This changes only this object; other posts by the same author hold their own copies and are
     * not updated.
     */
    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isIsThumbup() {
        return isThumbup;
    }

    public void setIsThumbup(boolean isThumbup) {
        this.isThumbup = isThumbup;
    }

    public boolean isPopularityRank() {
        return popularityRank;
    }

    /**
     * A new object starts false, so only a row that calls this with true is treated as the
     * placeholder.
     */
    public void setPopularityRank(boolean popularityRank) {
        this.popularityRank = popularityRank;
    }

    public UserBean getUser() {
        return user;
    }

    public LevelBean getLevel() {
        return level;
    }

    public HotTopicBean getDynamicType() {
        return dynamicType;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * Serializable as a comment's author, which travels in an Intent extra.
     */
    public static class UserBean implements Serializable {
        private String userId;
        private String userName;
        private String avatar;
        private String labelCode;
        private int authStatus;
        private String remark;
        /**
         * fans is the only author field with a setter, so it is the one value a caller can change
         * on an author object.
         */
        private boolean fans;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isFans() {
            return fans;
        }

        public void setFans(boolean fans) {
            this.fans = fans;
        }
    }

    /**
     * Read-only level data; icon and iconSmall are separate strings, so a caller picks one of the
     * two.
     */
    public static class LevelBean {
        private String name;
        private String icon;
        private String iconSmall;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconSmall() {
            return iconSmall;
        }
    }

    /**
     * Also used as the answer of QuestionsBean. Only its thumbmp flag can change after it is
     * filled.
     */
    public static class AnswerBean {
        private String id;
        private String content;
        private boolean thumbmp;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isThumbmp() {
            return thumbmp;
        }

        public void setThumbmp(boolean thumbmp) {
            this.thumbmp = thumbmp;
        }
    }

    /**
     * Serializable: lists of these are passed to the picture display screen in an Intent.
     */
    public static class ResourcesBean implements Serializable {
        private String ourl;
        private int width;
        private int height;

        public String getOurl() {
            return ourl;
        }

        /**
         * ourl is the only field that can be replaced; width and height stay as received.
         */
        public void setOurl(String ourl) {
            this.ourl = ourl;
        }

        /**
         * An unset width or height is 0, so any ratio computed from them needs a zero check.
         */
        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
