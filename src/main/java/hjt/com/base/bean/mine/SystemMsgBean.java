package hjt.com.base.bean.mine;

public class SystemMsgBean {
    private String id;
    private int msgType;
    private String createDate;
    private String content;
    private String linkUrl;
    private String remarks;
    private String questionId;

    public String getId() {
        return id;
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
