/*
 * Holds one task card: an int type, icon, title and code, plus the total, done count and reward
 * points as strings.
 */
package hjt.com.base.bean.mine;

public class SignTaskBean {
    private int type;
    private String icon;
    private String title;
    private String totalTasks;
    private String completionTimes;
    private String addPoints;
    private String code;

    public int getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * totalTasks and completionTimes are strings. Comparing them, for example "10" against "9",
     * needs parsing, since as text "10" sorts before "9".
     */
    public String getTotalTasks() {
        return totalTasks;
    }

    public String getCompletionTimes() {
        return completionTimes;
    }

    public String getAddPoints() {
        return addPoints;
    }

    public String getCode() {
        return code;
    }
}
