/*
 * Runs the free-space check under Robolectric on a faked disk and checks the one message it sends
 * Unity, where SpaceLeft is the available block count times the shadow's block size, written as a
 * decimal string.
 */
package w4e.free.space.check;

import static org.junit.Assert.assertEquals;

import com.dorrelor.zuqiuhaomen.MainActivity;
import com.dorrelor.zuqiuhaomen.Unity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CheckFreeSpaceTest {

    @Test
    public void sendsUnityTheAvailableBytes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third count, 800000, is the available blocks and is what the expected message uses;
        // with a 4096-byte block it gives 3276800000, past the int range, so the product is taken
        // in long.
        ShadowStatFs.registerStats(activity.getPackageResourcePath(), 1000000, 900000, 800000);

        CheckFreeSpace.GetFreeSpace();

        assertEquals("Android_Util.OnAndroidUtilCallback {\"MessageType\":\"CheckSpace\",\"SpaceType\":\"Space_Type_SDCard\",\"SpaceLeft\":\""
                + 800000L * ShadowStatFs.BLOCK_SIZE + "\"}", Unity.await(0));
    }
}
