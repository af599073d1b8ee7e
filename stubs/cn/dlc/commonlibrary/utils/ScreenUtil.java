// Stand-in for the dlc common library's ScreenUtil: the display's width in pixels.
package cn.dlc.commonlibrary.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getRealWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
