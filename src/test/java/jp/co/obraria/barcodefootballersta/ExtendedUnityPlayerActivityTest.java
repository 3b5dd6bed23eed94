/*
 * Checks that ExtendedUnityPlayerActivity uploads a text entry once at the offset and size it was
 * given, and that isLineInstall turns true only after the package jp.naver.line.android is
 * installed in Robolectric's package manager.
 */
package jp.co.obraria.barcodefootballersta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.dorrelor.zuqiuhaomen.Unity;

import device.RecordingGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtendedUnityPlayerActivityTest {

    @Test
    public void textEntryIsDrawnAtItsPlaceInTheTextureOnce() {
        ExtendedUnityPlayerActivity activity = Robolectric.buildActivity(ExtendedUnityPlayerActivity.class).setup().get();
        RecordingGL10 renderer = new RecordingGL10();

        // Going by the assertions below, 16, 8 is the offset, 96 x 24 is the size and 5 is the
        // texture.
        activity.setTextEntry(3, "Barcode", 16, 8, 96, 24, 5);
        Unity.player(activity).onDrawFrame(renderer.gl);
        // The second frame checks that an unchanged entry is not uploaded again.
        Unity.player(activity).onDrawFrame(renderer.gl);

        assertEquals(5, renderer.calls("glBindTexture").get(0)[1]);
        assertEquals(1, renderer.calls("glTexSubImage2D").size());
        Object[] upload = renderer.calls("glTexSubImage2D").get(0);
        assertArrayEquals(new Object[] { 16, 8, 96, 24 }, new Object[] { upload[2], upload[3], upload[4], upload[5] });
        assertEquals("init gles_mode 1", Unity.logs("Unity").get(0));
    }

    @Test
    public void lineIsInstalledOnlyWhenItsPackageIs() {
        ExtendedUnityPlayerActivity activity = Robolectric.buildActivity(ExtendedUnityPlayerActivity.class).setup().get();
        assertFalse(activity.isLineInstall());

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // Installing through the shadow makes the package visible to the activity's own package
        // manager.
        shadowOf(activity.getPackageManager()).installPackage(line);

        assertTrue(activity.isLineInstall());
    }
}
