/*
 * Holds one room id string, read through its only getter.
 */
package hjt.com.base.bean.mine;

public class RoomBean {
    private String id;

    public String getId() {
        return id;
    }
}
