/*
 * Holds a continuous-day count as a string, a sign flag read through isIsSign, and a list of
 * integer points values.
 */
package hjt.com.base.bean.mine;

import java.util.List;

public class IntegralNumBean {
    private String contDays;
    private boolean isSign;
    private List<Integer> pointsList;

    public String getContDays() {
        return contDays;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public List<Integer> getPointsList() {
        return pointsList;
    }
}
