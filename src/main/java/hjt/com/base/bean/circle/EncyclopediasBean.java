/*
 * Read-only entry of a name, a code and a linkIcon string, with getters only.
 */
package hjt.com.base.bean.circle;

public class EncyclopediasBean {
    private String name;
    private String code;
    private String linkIcon;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getLinkIcon() {
        return linkIcon;
    }
}
