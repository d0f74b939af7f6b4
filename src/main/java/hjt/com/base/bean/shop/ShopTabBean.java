/*
 * Holds one shop tab: a category string plus a favorites id and title, all read through getters.
 */
package hjt.com.base.bean.shop;

public class ShopTabBean {
    private String category;
    private String favoritesId;
    private String favoritesTitle;

    public String getCategory() {
        return category;
    }

    public String getFavoritesId() {
        return favoritesId;
    }

    public String getFavoritesTitle() {
        return favoritesTitle;
    }
}
