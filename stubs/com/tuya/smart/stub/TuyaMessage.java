// Stand-in for the Tuya Home SDK: the message centre of the signed-in user.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaMessage {
    public void getMessageList(ITuyaDataCallback<List<MessageBean>> callback) {
        Cloud.run(() -> new ArrayList<>(Cloud.me().messages), callback::onSuccess, callback::onError);
    }

    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        Cloud.run(() -> Cloud.me().messages.removeIf(m -> ids.contains(m.getId())), r -> callback.onSuccess(), callback::onError);
    }
}
