// Stand-in for the Tuya Home SDK: device sharing (an owner shares devices with another account; either side can end it).
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TuyaDeviceShare {
    public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                   ITuyaResultCallback<SharedUserInfoBean> callback) {
        Cloud.run(() -> {
            Cloud.Home h = Cloud.home(homeId);
            Cloud.Account to = Cloud.account(countryCode, userAccount);
            if (to == Cloud.me()) throw Cloud.fail("SHARE_SELF", "a device cannot be shared with yourself");
            for (String devId : devIds) {
                if (!h.devIds.contains(devId)) throw Cloud.fail("DEVICE_NOT_EXIST", "no such device in this home");
            }
            for (String devId : devIds) Cloud.c.devices.get(devId).sharedTo.add(to.user.getUid());
            return user(h.owner, to);
        }, callback::onSuccess, callback::onError);
    }

    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.owned(devId);
            List<SharedUserInfoBean> list = new ArrayList<>();
            for (Cloud.Account a : Cloud.c.accounts.values()) {
                if (d.sharedTo.contains(a.user.getUid())) list.add(user(d.owner, a));
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    /** Ends every share from the signed-in owner to that member. */
    public void removeUserShare(long memberId, IResultCallback callback) {
        Cloud.run(() -> {
            String owner = Cloud.me().user.getUid();
            for (Cloud.Account a : Cloud.c.accounts.values()) {
                if (!Long.valueOf(memberId).equals(Cloud.c.members.get(owner + "|" + a.user.getUid()))) continue;
                for (Cloud.Device d : Cloud.c.devices.values()) {
                    if (d.owner.equals(owner)) d.sharedTo.remove(a.user.getUid());
                }
                return a;
            }
            throw Cloud.fail("MEMBER_NOT_EXIST", "no such share member");
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** The receiver gives a shared device back; its screens of that device hear onRemoved. */
    public void removeReceivedDevShare(String devId, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.device(devId);
            if (!d.sharedTo.remove(Cloud.me().user.getUid())) throw Cloud.fail("NO_PERMISSION", "this device was not shared with you");
            Cloud.report(devId, l -> l.onRemoved(devId));
            return d;
        }, r -> callback.onSuccess(), callback::onError);
    }

    private static SharedUserInfoBean user(String owner, Cloud.Account to) {
        String account = to.user.getMobile() != null ? to.user.getMobile() : to.user.getEmail();
        String nick = to.user.getNickName();
        return new SharedUserInfoBean(Cloud.memberId(owner, to.user.getUid()), nick == null ? account : nick, account);
    }
}
