/*
 * Holds a tracking answer: an outer status string wrapping a result with the carrier logo, express
 * name, tracking number and a list of time and status steps.
 */
package hjt.com.base.bean.mine;

import java.util.List;

public class LogisticsBean {
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Nothing here ensures result or list is non-null; getResult().getList() throws
     * NullPointerException if result was never filled.
     */
    public static class ResultBean {
        private String logo;
        private String expName;
        private String number;
        private List<ListBean> list;

        public String getLogo() {
            return logo;
        }

        public String getExpName() {
            return expName;
        }

        public String getNumber() {
            return number;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike its outer classes, each step has setters, so code can edit or build steps after
         * they are read.
         */
        public static class ListBean {
            private String time;
            private String status;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
