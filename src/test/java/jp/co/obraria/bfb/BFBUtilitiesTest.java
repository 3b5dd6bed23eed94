/*
 * Tests the static utilities that Unity calls. GetFreeMemory gives the activity manager's
 * available memory in kilobytes, and SetDeviceSleep sets or clears keep-screen-on on the
 * activity's window. GetWidth measures text for a font size, and SystemFontMakeLineString wraps
 * text to a pixel width, ending every line in a newline. The installation id is a UUID made once
 * and returned again.
 */
package jp.co.obraria.bfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import com.dorrelor.zuqiuhaomen.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.UUID;

/** The memory, font and install-id utilities that Unity calls */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BFBUtilitiesTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void freeMemoryIsTheAvailableMemoryInKilobytes() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2^31 bytes, beyond int range. Divided by 1024 this gives 2097152 KB.
        memory.availMem = 2147483648L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        assertEquals(2097152, BFBMemoryUtility.GetFreeMemory());
    }

    @Test
    public void deviceSleepOffKeepsTheScreenOn() {
        // Passing false (no sleep) sets FLAG_KEEP_SCREEN_ON, and passing true clears it.
        BFBMemoryUtility.SetDeviceSleep(activity, false);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        BFBMemoryUtility.SetDeviceSleep(activity, true);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void widthGrowsWithTheFontSize() {
        int small = BFBSystemFontUtility.GetWidth("Kick off now", 24);

        assertTrue(small > 100);
        // Doubling the size from 24 to 48 doubles the width to within 5%.
        assertEquals(2.0, BFBSystemFontUtility.GetWidth("Kick off now", 48) / (double) small, 0.05);
        // Null text measures 0.
        assertEquals(0, BFBSystemFontUtility.GetWidth(null, 24));
    }

    @Test
    public void linesWrapToTheWidthAndEachEndsInANewline() {
        int word = BFBSystemFontUtility.GetWidth("goal ", 24);

        // The wrap width is one pixel more than "goal ", so each line holds one word. The last
        // line has no trailing space because the source ends in "goal".
        assertEquals("goal \ngoal \ngoal\n", BFBSystemFontUtility.SystemFontMakeLineString("goal goal goal", 24, word + 1));
        // Newlines already in the text are kept as line breaks.
        assertEquals("ab\ncd\n", BFBSystemFontUtility.SystemFontMakeLineString("ab\ncd", 24, 1000));
        // A width narrower than any glyph still puts one character on each line rather than making
        // empty lines.
        assertEquals("W\nW\n", BFBSystemFontUtility.SystemFontMakeLineString("WW", 24, 1));
        assertEquals("", BFBSystemFontUtility.SystemFontMakeLineString("", 24, 100));
        // Empty text gives an empty result, while null text gives null.
        assertNull(BFBSystemFontUtility.SystemFontMakeLineString(null, 24, 100));
    }

    @Test
    public void installIdIsMadeOnceAndKept() {
        String id = BFBUiidUtility.CallUniqueInstallationIdentifier();

        // Round-tripping through UUID.fromString shows the id is a UUID in its canonical form.
        assertEquals(id, UUID.fromString(id).toString());
        // A second call returns the same id instead of making a new one.
        assertEquals(id, BFBUiidUtility.CallUniqueInstallationIdentifier());
    }
}
