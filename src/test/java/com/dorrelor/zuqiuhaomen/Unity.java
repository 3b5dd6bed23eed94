package com.dorrelor.zuqiuhaomen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's Unity side as a test or the start example sees it: what the Unity stand-in logged.
 */
public final class Unity {
    private static final String CALLBACK = "DorreLorScene.DorreLorCallBack ";

    /** Every UnitySendMessage of this test, oldest first, as "object.method message" */
    public static List<String> messages() {
        return logs("UnitySendMessage");
    }

    /** Runs the main looper until message number index (from 0) has arrived, and returns it */
    public static String await(int index) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (messages().size() <= index) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Unity received no message " + index + ": " + messages());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return messages().get(index);
    }

    /** The union SDK's callback number index: the JSON sent to DorreLorScene.DorreLorCallBack */
    public static JSONObject callBack(int index) throws InterruptedException, JSONException {
        String message = await(index);
        if (!message.startsWith(CALLBACK)) {
            throw new AssertionError("not a union SDK callback: " + message);
        }
        return new JSONObject(message.substring(CALLBACK.length()));
    }

    /** The Unity player, which is the activity's content and the GL renderer */
    public static UnityPlayer player(Activity activity) {
        return (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lines logged under tag in this test */
    public static List<String> logs(String tag) {
        List<String> logs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }
}
