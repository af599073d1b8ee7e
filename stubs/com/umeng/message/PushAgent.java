// Stand-in for Umeng push's PushAgent, as a plain push service in the process: the device's aliases
// are kept per type, and deliver() (called by a run or a test in place of the push server) hands a
// message sent to an alias this device holds to the app's listener. Callbacks arrive on the main
// thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {

    /** Receives the pushed messages. */
    public interface MessageListener {
        void onMessage(Context context, String message);
    }

    private static PushAgent sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final Map<String, Set<String>> mAliases = new HashMap<>();
    private MessageListener mListener;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent(context.getApplicationContext());
        return sInstance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases(type).add(alias);
        mMain.post(() -> callback.onMessage(true, "alias added"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean ok = aliases(type).remove(alias);
        mMain.post(() -> callback.onMessage(ok, ok ? "alias deleted" : "no such alias"));
    }

    /** The aliases of the given type, as kept by add/deleteAlias. */
    public Set<String> aliases(String type) {
        Set<String> set = mAliases.get(type);
        if (set == null) mAliases.put(type, set = new HashSet<>());
        return set;
    }

    public void setMessageListener(MessageListener listener) {
        mListener = listener;
    }

    /** The push server's side: sends a message to an alias; false when this device does not hold it or nothing listens. */
    public static boolean deliver(String alias, String message) {
        PushAgent agent = sInstance;
        if (agent == null || agent.mListener == null) return false;
        for (Set<String> set : agent.mAliases.values()) {
            if (set.contains(alias)) {
                agent.mMain.post(() -> agent.mListener.onMessage(agent.mContext, message));
                return true;
            }
        }
        return false;
    }
}
