/*
 * Holds a topic's header data: title, icon, join count and remarks, all as strings read through
 * getters and never set in this class.
 */
package hjt.com.base.bean.circle;

public class TopicTopBean {
    private String title;
    private String icon;
    private String joinNum;
    private String remarks;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getRemarks() {
        return remarks;
    }
}
