/*
 * Read-only channel entry of id, title and remark, all strings with getters only.
 */
package hjt.com.base.bean.circle;

public class ChannelBean {
    private String id;
    private String title;
    private String remark;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
