// Stand-in for the Tuya Home SDK: the user instance (register, log in and out, codes, password reset, nickname, avatar).
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;

public class TuyaUser {
    static final String REGISTER = "register", RESET = "reset";

    public User getUser() {
        return Cloud.c.current == null ? null : Cloud.c.current.user;
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        login(countryCode, email, passwd, callback);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        login(countryCode, phone, passwd, callback);
    }

    private void login(String countryCode, String account, String passwd, ILoginCallback callback) {
        Cloud.run(() -> {
            Cloud.Account a = Cloud.account(countryCode, account);
            if (!a.pwd.equals(passwd)) throw Cloud.fail("USER_PASSWD_WRONG", "wrong password");
            return Cloud.signIn(a);
        }, callback::onSuccess, callback::onError);
    }

    /** A phone code serves registering a new number and resetting the password of a known one. */
    public void getValidateCode(String countryCode, String phone, IValidateCallback callback) {
        Cloud.run(() -> {
            boolean known = Cloud.c.accounts.containsKey(Cloud.key(countryCode, phone));
            Cloud.sendCode(countryCode, phone, known ? RESET : REGISTER);
            return phone;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void getRegisterEmailValidateCode(String countryCode, String email, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.sendCode(countryCode, email, REGISTER);
            return email;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void getEmailValidateCode(String countryCode, String email, IValidateCallback callback) {
        Cloud.run(() -> {
            Cloud.account(countryCode, email);
            Cloud.sendCode(countryCode, email, RESET);
            return email;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, email, passwd, code, callback);
    }

    public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, phone, passwd, code, callback);
    }

    private void register(String countryCode, String account, String passwd, String code, IRegisterCallback callback) {
        Cloud.run(() -> {
            if (Cloud.c.accounts.containsKey(Cloud.key(countryCode, account))) throw Cloud.fail("USER_NAME_IS_EXIST", "account already exists");
            Cloud.useCode(countryCode, account, REGISTER, code);
            return Cloud.signIn(Cloud.newAccount(countryCode, account, passwd));
        }, callback::onSuccess, callback::onError);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPasswd, IResetPasswordCallback callback) {
        reset(countryCode, email, code, newPasswd, callback);
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback callback) {
        reset(countryCode, phone, code, newPasswd, callback);
    }

    private void reset(String countryCode, String account, String code, String newPasswd, IResetPasswordCallback callback) {
        Cloud.run(() -> {
            Cloud.Account a = Cloud.account(countryCode, account);
            Cloud.useCode(countryCode, account, RESET, code);
            return a.pwd = newPasswd;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void logout(ILogoutCallback callback) {
        Cloud.run(() -> {
            Cloud.me().user.setSid(null);
            return Cloud.c.current = null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    public void reRickName(String nickName, IReNickNameCallback callback) {
        Cloud.run(() -> {
            Cloud.me().user.setNickName(nickName);
            return nickName;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** The avatar is kept as the uploaded file's path, which image loaders open directly. */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        Cloud.run(() -> {
            Cloud.Account a = Cloud.me();
            if (file == null || !file.isFile()) throw Cloud.fail("FILE_NOT_FOUND", "no such file");
            // In this stub nothing is uploaded and headPic is set to the file's local absolute
            // path, whereas the SDK sends the image to the cloud and the user's avatar then points
            // to the stored copy there.
            a.user.setHeadPic(file.getAbsolutePath());
            return file;
        }, r -> callback.onSuccess(), callback::onError);
    }
}
