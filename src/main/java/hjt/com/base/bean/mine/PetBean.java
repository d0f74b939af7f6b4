/*
 * Holds a pet's picture, name, sex code, birthday and home time, plus a client-side select flag
 * used when pets are picked from a list.
 */
package hjt.com.base.bean.mine;

import java.io.Serializable;

/**
 * Serializable: the chosen pets are passed back in an Intent extra.
 */
public class PetBean implements Serializable {
    private String picUrl;
    private String petName;
    private int petSex;
    private String birthday;
    private String homeTime;
    /**
     * Chosen in the pet list; set on the client, not sent by the server.
     */
    private boolean select;

    public String getPicUrl() {
        return picUrl;
    }

    public String getPetName() {
        return petName;
    }

    public int getPetSex() {
        return petSex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHomeTime() {
        return homeTime;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select is not transient, so its value travels with the pet when the object is serialized,
     * and a picked pet arrives still marked.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
