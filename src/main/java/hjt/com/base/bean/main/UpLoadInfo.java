package hjt.com.base.bean.main;

public class UpLoadInfo {
    private String oUrl;

    public String getoUrl() {
        return oUrl;
    }
}
