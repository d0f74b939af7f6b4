/*
 * Implements the picker library's IPickerViewData so a province can be listed directly as a picker
 * item. Its cities and their areas are plain lists that the picker's lower levels read.
 */
package hjt.com.base.bean.shop;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the address picker, read from the asset province.json: its name and its cities,
 * each with its areas.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city is not a picker item itself; its name and area strings are read through getters.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
