/*
 * Pairs a permission's title with the text describing its use. It also builds the fixed list of
 * four such pairs from string resources, in the language of the given context.
 */
package com.lorvirex.aiot.solista.bean;

import android.content.Context;

import com.lorvirex.aiot.solista.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One permission the app asks for and what it is used for.
 */
public class PermissionIllustrateBean {
    private String title;
    private String content;

    /**
     * The no-argument form lets getIllustrateBeans be called on a blank instance; its fields stay
     * null.
     */
    public PermissionIllustrateBean() {
    }

    public PermissionIllustrateBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * The permissions the app uses, each with its explanation.
     */
    public List<PermissionIllustrateBean> getIllustrateBeans(Context context) {
        // Each inner array is {title resource, use resource}, and the rows appear in this order:
        // location, Wi-Fi, camera, storage.
        int[][] items = {{R.string.perm_location, R.string.perm_location_use},
                {R.string.perm_wifi, R.string.perm_wifi_use},
                {R.string.perm_camera, R.string.perm_camera_use},
                {R.string.perm_storage, R.string.perm_storage_use}};
        List<PermissionIllustrateBean> list = new ArrayList<>();
        for (int[] item : items) {
            // Strings are resolved now, so the beans keep the language that was current at this
            // call.
            list.add(new PermissionIllustrateBean(context.getString(item[0]), context.getString(item[1])));
        }
        return list;
    }
}
