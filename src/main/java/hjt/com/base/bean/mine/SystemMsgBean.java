/*
 * Holds one message: id, sender id, an int type code, creation date, content, a link, remarks and
 * a question id.
 */
package hjt.com.base.bean.mine;

public class SystemMsgBean {
    private String id;
    /**
     * The sender; the chat room tells its own letters by it.
     */
    private String userId;
    /**
     * msgType is a raw int code and this class defines no names for its values, so they are
     * matched by number wherever they are read.
     */
    private int msgType;
    private String createDate;
    private String content;
    private String linkUrl;
    private String remarks;
    private String questionId;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getQuestionId() {
        return questionId;
    }
}
