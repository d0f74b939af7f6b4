/*
 * A data holder for a check result: a string-to-string map named kfMap and two boolean flags, each
 * with plain accessors.
 */
package hjt.com.base.bean.mine;

import java.util.Map;

public class CheckSureBean {

    /**
     * The map reference is stored and returned as is, so changes a caller makes to it show up
     * here.
     */
    private Map<String, String> kfMap;
    private boolean checkFollow;
    private boolean cheackRelat;

    public Map<String, String> getKfMap() {
        return kfMap;
    }

    public void setKfMap(Map<String, String> kfMap) {
        this.kfMap = kfMap;
    }

    public boolean isCheckFollow() {
        return checkFollow;
    }

    public void setCheckFollow(boolean checkFollow) {
        this.checkFollow = checkFollow;
    }

    public boolean isCheackRelat() {
        return cheackRelat;
    }

    public void setCheackRelat(boolean cheackRelat) {
        this.cheackRelat = cheackRelat;
    }
}
