/*
 * A plain data holder for an account response. It carries an inviter record, the user's profile
 * details, a registration flag and an access token. Each field has only a getter and setter, with
 * no logic or checks.
 */
package hjt.com.base.bean.main;

/**
 * 个人信息
 */

public class AccountInfoBean {

    /**
     * Named with a leading capital, unlike the other fields, and the accessors are named to match.
     * Anything that maps values by field name must use it exactly as written.
     */
    private InviterRecordBean InviterRecord;
    private UserInfoBean userInfo;
    /**
     * The getter for this flag is isIsRegisterOper, which is the field name with another "is" in
     * front.
     */
    private boolean isRegisterOper;
    /**
     * Holds the token text exactly as set; nothing here checks or clears it.
     */
    private String accessToken;

    public InviterRecordBean getInviterRecord() {
        return InviterRecord;
    }

    /**
     * Stores the reference given, with no copy, so later changes to that record show here.
     */
    public void setInviterRecord(InviterRecordBean InviterRecord) {
        this.InviterRecord = InviterRecord;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isIsRegisterOper() {
        return isRegisterOper;
    }

    public void setIsRegisterOper(boolean isRegisterOper) {
        this.isRegisterOper = isRegisterOper;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * A nested holder with a single int, isDraw, stored as delivered.
     */
    public static class InviterRecordBean {
        private int isDraw;

        public int getIsDraw() {
            return isDraw;
        }

        public void setIsDraw(int isDraw) {
            this.isDraw = isDraw;
        }
    }

    /**
     * Profile fields for the user. Text such as dates, day counts, codes and counts is kept as
     * strings, while sex, authStatus, createMode, sealedAccount and stopUse are ints that default
     * to 0 on a new instance.
     */
    public static class UserInfoBean {
        private String userId;
        /**
         * Kept as text, and no date parsing happens in this bean.
         */
        private String createDate;
        private String lastSigninTime;
        private int authStatus;
        private String phone;
        private int createMode;
        private String contDays;
        private String levCode;
        /**
         * A count held as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String endorsementsNum;
        private int sex;
        private String avatar;
        private String userName;
        private int sealedAccount;
        /**
         * An int rather than a boolean, so callers compare it against the numeric codes they
         * expect.
         */
        private int stopUse;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getStopUse() {
            return stopUse;
        }

        public void setStopUse(int stopUse) {
            this.stopUse = stopUse;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getLastSigninTime() {
            return lastSigninTime;
        }

        public void setLastSigninTime(String lastSigninTime) {
            this.lastSigninTime = lastSigninTime;
        }

        public String getContDays() {
            return contDays;
        }

        public void setContDays(String contDays) {
            this.contDays = contDays;
        }

        public String getLevCode() {
            return levCode;
        }

        public void setLevCode(String levCode) {
            this.levCode = levCode;
        }

        public String getEndorsementsNum() {
            return endorsementsNum;
        }

        public void setEndorsementsNum(String endorsementsNum) {
            this.endorsementsNum = endorsementsNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getCreateMode() {
            return createMode;
        }

        public void setCreateMode(int createMode) {
            this.createMode = createMode;
        }

        public int getSealedAccount() {
            return sealedAccount;
        }

        public void setSealedAccount(int sealedAccount) {
            this.sealedAccount = sealedAccount;
        }
    }
}
