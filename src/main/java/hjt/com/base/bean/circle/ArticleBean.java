/*
 * Read-only article entry whose id, title, introdution and rollPictureUrl are all strings with
 * getters only.
 */
package hjt.com.base.bean.circle;

public class ArticleBean {
    private String id;
    private String title;
    private String introdution;
    private String rollPictureUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntrodution() {
        return introdution;
    }

    public String getRollPictureUrl() {
        return rollPictureUrl;
    }
}
