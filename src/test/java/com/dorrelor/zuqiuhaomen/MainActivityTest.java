/*
 * Checks that the manifest's launcher resolves to MainActivity with an ExtendedUnityPlayer as its
 * content. It also checks that MainActivity runs that player full screen and forwards focus, key,
 * configuration and lifecycle events to it, read back from the lines logged under the "Unity" tag.
 */
package com.dorrelor.zuqiuhaomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.meltelio.www.uc.ExtendedUnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesFromTheManifestsLauncherIntent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager builds this intent from the manifest's launcher intent filter. The
        // activity class is then loaded by the name in its component.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // Building with the launch intent itself means the activity starts as the launcher would
        // start it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(activity instanceof MainActivity);
        assertTrue(Unity.player(activity) instanceof ExtendedUnityPlayer);
    }

    @Test
    public void runsTheUnityPlayerFullScreenAndHandsItTheActivitysEvents() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(Unity.player(activity).isFocused());
        activity.onWindowFocusChanged(true);
        // onKeyDown must return true for back, meaning the key is reported as handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Configuration portrait = new Configuration(activity.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        // Delivers the portrait configuration to the running activity.
        controller.configurationChange(portrait);
        controller.pause().stop().destroy();

        // 4 is KEYCODE_BACK and orientation 1 is ORIENTATION_PORTRAIT. Stop and destroy together
        // add only "pause" and "quit" after the configuration change.
        assertEquals("[init gles_mode 1, resume, windowFocusChanged true, onKeyDown 4, onKeyUp 4, "
                + "configurationChanged orientation 1, pause, quit]", Unity.logs("Unity").toString());
    }
}
