/*
 * Read-only topic of id, title, icon and joinNum; joinNum is kept as text, not as a number.
 */
package hjt.com.base.bean.circle;

public class HotTopicBean {
    private String id;
    private String title;
    private String icon;
    private String joinNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getJoinNum() {
        return joinNum;
    }
}
