// Stand-in for the Tuya Home SDK: User, the signed-in account (mobile as "countryCode-phone" or email, nickname, avatar, session id).
package com.tuya.smart.android.user.bean;

public class User {
    private String uid;
    private String mobile;
    private String email;
    private String nickName;
    private String headPic;
    private String sid;

    public User(String uid, String mobile, String email, String nickName, String headPic, String sid) {
        this.uid = uid;
        this.mobile = mobile;
        this.email = email;
        this.nickName = nickName;
        this.headPic = headPic;
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getSid() {
        return sid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
