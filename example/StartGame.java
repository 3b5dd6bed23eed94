/*
 * Launches the manifest's launcher activity under Robolectric, then makes the game's Unity calls
 * in a fixed order. Those calls are the union SDK's init, login, payment and exit against a
 * UnionServer, one GL frame that uploads a text texture, a barcode read, and the storage, memory,
 * font-width and installation-id queries. Results that reach Unity as messages are read in
 * sequence through receive(), and the other results are printed from their return values. The
 * server runs only around the SDK steps and is stopped in a finally block even if one of those
 * steps throws.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Camera;

import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.Util;
import com.dalrevex.server.UnionServer;
import com.dorrelor.u3d.bridge.DorreLorBridge;
import com.dorrelor.zuqiuhaomen.Unity;
import com.google.zxing.BarcodeFormat;
import com.meltelio.www.uc.ExtendedUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import device.RecordingGL10;
import jp.co.obraria.bfb.BFBBarcodeReader;
import jp.co.obraria.bfb.BFBBarcodeReaderView;
import jp.co.obraria.bfb.BFBMemoryUtility;
import jp.co.obraria.bfb.BFBSystemFontUtility;
import jp.co.obraria.bfb.BFBUiidUtility;
import jp.co.obraria.bfb.BarcodeCamera;
import w4e.free.space.check.CheckFreeSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game under Robolectric, Android's host here: launches the manifest's launcher activity,
 * then plays the part of the game's Unity scripts and prints what comes back to Unity. The union
 * server, the Baidu game SDK, Unity and the GL renderer are the stand-ins in stubs/.
 * Run: mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
    /**
     * Counts the messages receive() has printed and serves as the index of the next one. doInit's
     * message is 0, doLogin's 1, doPayment's 2, doExit's 3 and GetFreeSpace's 4, so a new step
     * that sends Unity a message needs its own receive() to keep the later indices matched.
     */
    private int received;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and launch.getComponent() then throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is fully running before the first Unity call.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + activity.getClass().getName());

        // The appId and appKey are the manifest's USAppId and USAppKey meta-data, read through
        // Util, so the server is built for the game that was just launched.
        UnionServer server = new UnionServer(Util.getAppid(activity), Util.getAppkey(activity), "3456789", "bd-channel-key", "1", "10");
        // The server listens at the USServerUrl meta-data, which is the same base that
        // PluginHelper puts in front of init, login, order and exit.
        server.start(Util.getMetaData(activity, PluginHelper.SERVER_URL));
        try {
            // The union SDK, as the Unity scripts drive it
            DorreLorBridge.setCurrentActivity(UnityPlayer.currentActivity);
            DorreLorBridge.setDorreLorListener();
            step("doInit");
            DorreLorBridge.dorreLor.doInit(DorreLorBridge.currentActivity);
            receive();
            step("doLogin");
            DorreLorBridge.dorreLor.doLogin(DorreLorBridge.currentActivity);
            receive();
            step("doPayment: 3 x 200 cents (the Baidu stand-in answers unpaid)");
            DorreLorBridge.payInfo.setItemName("金币");
            DorreLorBridge.payInfo.setItemCount(3);
            DorreLorBridge.payInfo.setItemPrice(200);
            // The total is 3 × 200 = 600 cents. No BDGameSDK.setNextPayPaid comes before this
            // call, which is the case UnionFunctionTest expects to end in FAIL.
            DorreLorBridge.dorreLor.doPayment(DorreLorBridge.currentActivity, DorreLorBridge.payInfo);
            receive();
            step("doExit");
            DorreLorBridge.dorreLor.doExit(DorreLorBridge.currentActivity);
            receive();
        } finally {
            // The server is stopped in finally so that a throwing SDK step does not leave it
            // running.
            server.stop();
        }

        step("setTextEntry(0, \"GOAL!\", 128 x 32, bold, centred, texture 7), then one frame");
        ((ExtendedUnityPlayerActivity) UnityPlayer.currentActivity).setTextEntry(0, "GOAL!", 128, 32, Typeface.BOLD, Paint.Align.CENTER.ordinal(), 7);
        RecordingGL10 renderer = new RecordingGL10();
        // The frame is drawn into the recording GL, and after it only the recorded glTexSubImage2D
        // calls are inspected.
        Unity.player(activity).onDrawFrame(renderer.gl);
        for (Object[] upload : renderer.calls("glTexSubImage2D")) {
            // The indices follow glTexSubImage2D's parameter order: 2 and 3 are x and y, 4 and 5
            // are width and height, and 8 is the pixel buffer.
            java.nio.ByteBuffer pixels = (java.nio.ByteBuffer) upload[8];
            int lit = 0;
            // An ARGB_8888 bitmap copies out as R, G, B, A per pixel, so i = 3, 7, 11, … visits
            // each alpha byte, and pixels left transparent have alpha 0. For 128 × 32 that is
            // 16384 bytes and 4096 pixels checked.
            for (int i = 3; i < pixels.capacity(); i += 4) {
                lit += pixels.get(i) != 0 ? 1 : 0;
            }
            // Index 1 of the first recorded glBindTexture call is the texture id, 7 after the
            // setTextEntry above.
            System.out.println("  uploaded to texture " + renderer.calls("glBindTexture").get(0)[1] + " at " + upload[2] + "," + upload[3]
                    + ": " + upload[4] + " x " + upload[5] + " pixels, " + lit + " of them drawn");
        }

        step("BarCodeReader_Start, then the camera sees an EAN-13");
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        BarcodeCamera.syncFocus(activity);
        BFBBarcodeReader reader = new BFBBarcodeReader();
        reader.BarCodeReader_Start();
        // Runs every task waiting on the main looper, delayed ones included, so that anything
        // BarCodeReader_Start queued there has run before focus is synced again.
        org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        BarcodeCamera.syncFocus(activity);
        BFBBarcodeReaderView view = BarcodeCamera.view(activity);
        BarcodeCamera.showSurface(view);
        // The last digit 4 is the EAN-13 check digit of the first twelve digits: the odd places
        // sum to 24, the even places to 34 × 3 = 102, and 126 leaves 4. A replacement value needs
        // its own valid check digit.
        BarcodeCamera.focusAndShow(view, BarcodeCamera.frame(BarcodeCamera.camera(view), "4901234567894", BarcodeFormat.EAN_13));
        System.out.println("  GetData " + reader.BarCodeReader_GetData() + ", GetTypeName " + reader.BarCodeReader_GetTypeName()
                + ", IsSuccess " + reader.BarCodeReader_IsSuccess() + ", IsProcess " + reader.BarCodeReader_IsProcess());
        // Resets the reader once its four results have been printed.
        reader.BarCodeReader_Reset();

        // The device's storage and memory, as Robolectric's shadows stand in for them
        org.robolectric.shadows.ShadowStatFs.registerStats(activity.getPackageResourcePath(), 1000000, 400000, 250000);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        // This is 1536 MiB, or 1,610,612,736 bytes, and the L keeps the product in long, the type
        // of availMem.
        memory.availMem = 1536L * 1024 * 1024;
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        step("GetFreeSpace");
        // GetFreeSpace answers through a message, so receive() reads it as index 4.
        CheckFreeSpace.GetFreeSpace();
        receive();
        // This value and the two below are return values, so they are printed without receive().
        step("GetFreeMemory: " + BFBMemoryUtility.GetFreeMemory() + " KB");
        step("GetWidth(\"Kick off now\", 24): " + BFBSystemFontUtility.GetWidth("Kick off now", 24) + " px");
        step("CallUniqueInstallationIdentifier: " + BFBUiidUtility.CallUniqueInstallationIdentifier());
    }

    private static void step(String what) {
        System.out.println("Unity calls " + what);
    }

    /** Prints the next message that reaches Unity */
    private void receive() throws InterruptedException {
        // Unity.await gets the current count, and the count then advances, so each message is read
        // once and in the order it arrived.
        System.out.println("  Unity receives " + Unity.await(received++));
    }
}
