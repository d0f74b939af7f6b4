/*
 * Holds the single oUrl string of an upload answer, with a getter and a setter.
 */
package hjt.com.base.bean.main;

public class UpLoadInfo {
    private String oUrl;

    public String getoUrl() {
        return oUrl;
    }

    public void setoUrl(String oUrl) {
        this.oUrl = oUrl;
    }
}
