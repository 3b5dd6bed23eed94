/*
 * Forwards this activity's pause, resume and stop events to the DorreLor SDK after the Unity
 * player has handled them. Each forward happens only when the bridge's capability flag for that
 * event is set and a current activity has been registered, and the SDK receives that registered
 * activity rather than this one.
 */
package com.dorrelor.zuqiuhaomen;

import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.u3d.bridge.DorreLorBridge;
import com.meltelio.www.uc.ExtendedUnityPlayerActivity;

public class MainActivity extends ExtendedUnityPlayerActivity {

    @Override
    protected void onPause() {
        super.onPause();
        // The flag was read once at class load, so this check cannot pick up support that the SDK
        // enables later.
        if (DorreLorBridge.hasPause && DorreLorBridge.currentActivity != null) {
            LogUtil.logDebug(" ========== onPause start ==========");
            DorreLorBridge.dorreLor.doPause(DorreLorBridge.currentActivity);
            LogUtil.logDebug(" ========== onPause end ==========");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DorreLorBridge.hasResume && DorreLorBridge.currentActivity != null) {
            LogUtil.logDebug(" ========== onResume start ==========");
            DorreLorBridge.dorreLor.doResume(DorreLorBridge.currentActivity);
            LogUtil.logDebug(" ========== onResume end ==========");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (DorreLorBridge.hasStop && DorreLorBridge.currentActivity != null) {
            LogUtil.logDebug(" ========== onStop start ==========");
            DorreLorBridge.dorreLor.doStop(DorreLorBridge.currentActivity);
            LogUtil.logDebug(" ========== onStop end ==========");
        }
    }
}
