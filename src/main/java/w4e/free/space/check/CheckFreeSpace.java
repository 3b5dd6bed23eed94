/*
 * Measures the free space, in bytes, on the storage volume holding the running app's package file,
 * and reports it to the Unity side as a JSON string sent to a fixed object and method.
 */
package w4e.free.space.check;

import android.os.StatFs;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class CheckFreeSpace
{
    private static final String LogTag = "Unity w4e_SpaceCheck";

    private static final String MessageTypeTitle    = "MessageType";
    private static final String MessageType        = "CheckSpace";


    private static final String Space_Type1    = "Space_Type_SDCard";

    private static final String UnityCBObject = "Android_Util";
    private static final String UnityCBMethod ="OnAndroidUtilCallback";

    public static void GetFreeSpace(){
        Log.e(LogTag,"Get Free Space");
        // Statistics are taken for the volume containing the package resource path, so the result
        // describes that volume.
        StatFs statFs = new StatFs(UnityPlayer.currentActivity.getBaseContext().getPackageResourcePath());
        long blockCounts = statFs.getBlockCount();
        Log.e(LogTag, "blockCounts" + blockCounts);
        long avCounts = statFs.getAvailableBlocks();
        Log.e(LogTag, "avCounts" + avCounts);
        long blockSize = statFs.getBlockSize();
        Log.e(LogTag, "blockSize" + blockSize);
        // Available bytes equal free blocks usable by the app times block size, e.g. 1000 × 4096 =
        // 4,096,000.
        long avsize = avCounts* blockSize;
        Log.e(LogTag, "Space Size" + avsize);
        try {
            JSONObject jObj = new JSONObject();
            jObj.put(MessageTypeTitle, MessageType);
            jObj.put("SpaceType", Space_Type1);
            // The byte count is sent as a decimal string.
            jObj.put("SpaceLeft", Long.toString(avsize));
            UnityPlayer.UnitySendMessage(UnityCBObject, UnityCBMethod, jObj.toString());
        }
        catch (Throwable t)
        {
            // If building or sending the message fails, the error is logged and no message reaches
            // Unity.
            t.printStackTrace();
            Log.e(LogTag, t.getMessage(), t);
        }
    }
}
