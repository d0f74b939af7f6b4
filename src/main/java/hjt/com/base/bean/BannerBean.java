/*
 * Holds one banner's image, link, remarks and showing time as plain fields; of these only linkUrl
 * and remarks can be changed after creation.
 */
package hjt.com.base.bean;

public class BannerBean {
    private String showImg;
    private String linkUrl;
    private String remarks;
    private int showTime;

    public String getShowImg() {
        return showImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getShowTime() {
        return showTime;
    }
}
