/*
 * One comment with its author and a list of replies. Each reply names the replying user and the
 * user replied to, both as CircleListBean.UserBean. The thumb-up count and flag, reply count and
 * reply page number have setters, so a screen can update a comment in place. The text, author and
 * reply list are fixed once filled.
 */
package hjt.com.base.bean.circle;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: a new comment or reply comes back whole in an Intent extra, so every nested type
 * is serializable too.
 */
public class CommentBean implements Serializable {
    private String id;
    private String content;
    private String createTime;
    /**
     * thumbmpCount is text, unlike the int replayCount, so changing it means converting through a
     * string, such as "4" to "5".
     */
    private String thumbmpCount;
    private boolean isThumbmp;
    private int replayCount;
    /**
     * Starts at 0 on a new object unless the data sets it; only setRepalyPageNum changes it
     * afterwards.
     */
    private int repalyPageNum;
    private CircleListBean.UserBean user;
    private List<ReplaysBean> replays;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getThumbmpCount() {
        return thumbmpCount;
    }

    public void setThumbmpCount(String thumbmpCount) {
        this.thumbmpCount = thumbmpCount;
    }

    public boolean isIsThumbmp() {
        return isThumbmp;
    }

    public void setIsThumbmp(boolean isThumbmp) {
        this.isThumbmp = isThumbmp;
    }

    public int getReplayCount() {
        return replayCount;
    }

    public void setReplayCount(int replayCount) {
        this.replayCount = replayCount;
    }

    public int getRepalyPageNum() {
        return repalyPageNum;
    }

    public void setRepalyPageNum(int repalyPageNum) {
        this.repalyPageNum = repalyPageNum;
    }

    public CircleListBean.UserBean getUser() {
        return user;
    }

    /**
     * The stored list itself is returned, so adding replies to it changes this comment.
     */
    public List<ReplaysBean> getReplays() {
        return replays;
    }

    /**
     * Read-only reply; toContent is kept apart from content, and fromUser and toUser may be two
     * different users.
     */
    public static class ReplaysBean implements Serializable {
        private String id;
        private String content;
        private String toContent;
        private String createTime;
        private CircleListBean.UserBean fromUser;
        private CircleListBean.UserBean toUser;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getToContent() {
            return toContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public CircleListBean.UserBean getFromUser() {
            return fromUser;
        }

        public CircleListBean.UserBean getToUser() {
            return toUser;
        }
    }
}
