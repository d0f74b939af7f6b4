/*
 * Holds one saved address: id, contact name and info, province and city, detail address and a
 * default marker. OrderDetailBean reuses this class for an order's delivery address.
 */
package hjt.com.base.bean.shop;

public class AddressBean {
    private String id;
    private String contactName;
    private String contactInfo;
    private String provinceCity;
    private String detailAddress;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getProvinceCity() {
        return provinceCity;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * isDefault is an int rather than a boolean, so it is tested by value.
     */
    public int getIsDefault() {
        return isDefault;
    }
}
