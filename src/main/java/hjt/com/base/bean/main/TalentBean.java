/*
 * Holds a talent entry's code, nickname and integer type, exposed only through getters.
 */
package hjt.com.base.bean.main;

public class TalentBean {
    private String code;
    private String nick;
    private int type;

    public String getCode() {
        return code;
    }

    public String getNick() {
        return nick;
    }

    public int getType() {
        return type;
    }
}
