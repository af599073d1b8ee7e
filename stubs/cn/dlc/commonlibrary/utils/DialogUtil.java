// Stand-in for the dlc common library's DialogUtil: sizes and places a dialog's window.
package cn.dlc.commonlibrary.utils;

import android.app.Dialog;
import android.view.ViewGroup;

public class DialogUtil {

    /** Each flag makes that side of the window fill the screen; otherwise it wraps its content. */
    public static void adjustDialogLayout(Dialog dialog, boolean matchWidth, boolean matchHeight) {
        dialog.getWindow().setLayout(matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setGravity(Dialog dialog, int gravity) {
        dialog.getWindow().setGravity(gravity);
    }
}
