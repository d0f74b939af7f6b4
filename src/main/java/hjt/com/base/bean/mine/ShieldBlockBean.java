/*
 * Holds a blocking record: its id and two user summaries of the same shape, one under shieldInfo
 * and one under blackVo.
 */
package hjt.com.base.bean.mine;

public class ShieldBlockBean {
    private String id;
    private ShieldInfoBean shieldInfo;
    private ShieldInfoBean blackVo;

    public String getId() {
        return id;
    }

    public ShieldInfoBean getShieldInfo() {
        return shieldInfo;
    }

    public ShieldInfoBean getBlackVo() {
        return blackVo;
    }

    /**
     * Both fields use this type, so a change to this class alters how both are read.
     */
    public static class ShieldInfoBean {
        private String userId;
        private String userName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
