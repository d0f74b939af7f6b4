/*
 * Holds one exchange record: contact, address, logistics number and time as strings, plus the list
 * of exchanged goods. No field has a setter.
 */
package hjt.com.base.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: passed whole in an Intent extra, its materiel list included.
 */
public class ExchangeHistoryBean implements Serializable {
    private String contactName;
    private String contactInfo;
    private String provinceCity;
    private String detailAddress;
    private String logisticsNo;
    private String exchangeTime;
    /**
     * Java serialization writes this list with the record, so the list and its elements must be
     * Serializable too, or writing the object throws NotSerializableException.
     */
    private List<IntegralGoodsBean> exchangeMateriels;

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

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public List<IntegralGoodsBean> getExchangeMateriels() {
        return exchangeMateriels;
    }
}
