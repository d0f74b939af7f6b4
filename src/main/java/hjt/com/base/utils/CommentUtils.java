/*
 * Holds one CommentBean process-wide behind a lazily created singleton, together with a flag
 * saying whether that node data should be added. The flag only reads true while a bean is also
 * stored, and turning the flag off drops the bean.
 */
package hjt.com.base.utils;

import hjt.com.base.bean.circle.CommentBean;

public class CommentUtils {

    private static CommentUtils mInstance;
    private CommentBean commentBean;
    private boolean isAddData;//是否添加节点数据（默认false）

    private CommentUtils() {
    }

    /**
     * Checks for null twice, once before and once inside the class lock, so only one instance is
     * created even when several threads call it at once.
     */
    public static CommentUtils getInstance() {
        if (mInstance == null) {
            synchronized (CommentUtils.class) {
                if (mInstance == null) {
                    mInstance = new CommentUtils();
                }
            }
        }
        return mInstance;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public boolean isAddData() {
        // Reports false whenever no bean is stored, even if the flag was set to true.
        return isAddData && commentBean != null;
    }

    public void setAddData(boolean addData) {
        isAddData = addData;
        // Clearing the flag also discards the stored bean, so later reads of getCommentBean return
        // null.
        if (!isAddData) {
            commentBean = null;
        }
    }
}
