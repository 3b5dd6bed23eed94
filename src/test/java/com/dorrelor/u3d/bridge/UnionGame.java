/*
 * Sets up each union SDK test. It clears the SDK's static init and login flags and the Baidu SDK,
 * launches MainActivity, starts a UnionServer at the manifest's server URL with the app's id and
 * key, and points DorreLorBridge at the activity and its listener. Tests then read Unity's
 * callbacks strictly in arrival order through next, so login consumes the INIT callback before
 * reading its own. stopGame stops the server unless the test already did so through stopServer.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertEquals;

import com.baidu.gamesdk.BDGameSDK;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.Util;
import com.dalrevex.server.UnionServer;
import com.dorrelor.zuqiuhaomen.MainActivity;
import com.dorrelor.zuqiuhaomen.Unity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The game as the union SDK tests start it: MainActivity launched, the union server stand-in on the
 * manifest's address, and Unity's current activity and listener set through DorreLorBridge.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnionGame {
    /**
     * Plain int form of the success code, for comparing against a callback's "code" field where no
     * type is checked.
     */
    protected static final int SUCCESS = DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode();

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected UnionServer server;
    /**
     * Index of the next callback to read. next advances it on every call, so a test that skips a
     * callback shifts every later check onto the wrong message.
     */
    private int received;

    @Before
    public void startGame() throws Exception {
        // The SDK's state is static and outlives a test
        DorreLor.setDorreLorInit(false);
        DorreLor.setDorreLorLogin(false);
        BDGameSDK.destroy();
        ShadowLog.clear();
        // setup() drives the activity through create, start and resume. The server and bridge come
        // after it because they read the app id, key and URL from this activity's metadata.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        server = startServer(Util.getAppkey(activity));
        DorreLorBridge.setCurrentActivity(activity);
        DorreLorBridge.setDorreLorListener();
    }

    /** The union server stand-in, knowing the game by the given key */
    protected UnionServer startServer(String appKey) throws Exception {
        // Taking the key as a parameter lets a test start a server that knows the game by a key
        // other than the manifest's, for example after stopServer.
        UnionServer union = new UnionServer(Util.getAppid(activity), appKey, "3456789", "bd-channel-key", "1", "10");
        union.start(Util.getMetaData(activity, PluginHelper.SERVER_URL));
        return union;
    }

    protected void stopServer() {
        server.stop();
        // Clearing the field stops stopGame from stopping the same server a second time.
        server = null;
    }

    @After
    public void stopGame() {
        if (server != null) {
            stopServer();
        }
    }

    /** The next callback that Unity receives */
    protected JSONObject next() throws Exception {
        // Reads callback number received and then moves past it. Unity.callBack idles the main
        // looper until that message arrives, or fails after about ten seconds.
        return Unity.callBack(received++);
    }

    protected void assertNext(DorreLorStatusCode.COMMON_CODE_MSG status, String type) throws Exception {
        JSONObject callBack = next();
        // The failure message names the expected type and status, so a mismatch shows which step
        // went wrong.
        assertEquals(type + " " + status, type, callBack.getString("type"));
        assertEquals(callBack.toString(), status.getCode(), callBack.getInt("code"));
    }

    protected void init() throws Exception {
        DorreLorBridge.dorreLor.doInit(activity);
        // INIT must be the first unread callback, so init only works before anything else has been
        // read.
        assertNext(DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS, "INIT");
    }

    protected JSONObject login() throws Exception {
        init();
        DorreLorBridge.dorreLor.doLogin(activity);
        JSONObject callBack = next();
        // Only the code is checked here, not the type. The whole callback is returned so the
        // caller can inspect the login fields.
        assertEquals(callBack.toString(), SUCCESS, callBack.getInt("code"));
        return callBack;
    }
}
