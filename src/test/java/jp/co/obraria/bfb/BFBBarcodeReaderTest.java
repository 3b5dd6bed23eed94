/*
 * Drives BFBBarcodeReader as Unity does. BarCodeReader_Start puts a BFBBarcodeReaderView with a
 * Cancel button over the game and hides the Unity player. BarcodeCamera then supplies Robolectric
 * cameras, surface callbacks, focus results and NV21 preview frames, and the reader's getters
 * report process, success, data and type name. Cameras are added before start so the view can open
 * one. A decoded barcode ends the read with success, Cancel ends it without data, and a camera
 * that cannot open ends it at once; the player is shown again afterwards.
 */
package jp.co.obraria.bfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrelor.zuqiuhaomen.MainActivity;
import com.dorrelor.zuqiuhaomen.Unity;
import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The barcode reader as Unity drives it, in the game's landscape screen */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BFBBarcodeReaderTest {
    private MainActivity activity;
    private BFBBarcodeReader reader;
    private BFBBarcodeReaderView view;

    @Before
    public void launch() throws Exception {
        // The reader's layout and the shadow's cameras are static and outlive a test
        Field layout = BFBBarcodeReader.class.getDeclaredField("layout");
        layout.setAccessible(true);
        // The field is static, so both the receiver and the new value are null.
        layout.set(null, null);
        // Clears the camera list so each test starts with only the cameras it adds.
        ShadowCamera.clearCameraInfo();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the shadow activity a current focus, since Robolectric reports only one that a
        // test sets.
        BarcodeCamera.syncFocus(activity);
        reader = new BFBBarcodeReader();
    }

    /** Unity starts the reader and the camera's surface appears */
    private void start() {
        reader.BarCodeReader_Start();
        // Start's work runs as UI thread tasks, so the view exists only after they have all run.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        // Synced again because adding the reader's views can move the window's focus.
        BarcodeCamera.syncFocus(activity);
        view = BarcodeCamera.view(activity);
        BarcodeCamera.showSurface(view);
    }

    private byte[] frame(String contents) throws Exception {
        // The frame is sized to the preview size the view chose, always with an EAN-13 code.
        return BarcodeCamera.frame(BarcodeCamera.camera(view), contents, BarcodeFormat.EAN_13);
    }

    @Test
    public void readsAnEan13AndClosesTheCamera() throws Exception {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        Camera camera = BarcodeCamera.camera(view);
        // 1 while a read is in progress.
        assertEquals(1, reader.BarCodeReader_IsProcess());
        assertTrue(shadowOf(camera).isPreviewing());

        BarcodeCamera.focusAndShow(view, frame("4901234567894"));

        assertEquals("4901234567894", reader.BarCodeReader_GetData());
        assertEquals("EAN-13", reader.BarCodeReader_GetTypeName());
        assertEquals(1, reader.BarCodeReader_IsSuccess());
        // A successful read ends the process, releases the camera, hides the reader and shows the
        // game again.
        assertEquals(0, reader.BarCodeReader_IsProcess());
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, Unity.player(activity).getVisibility());
    }

    @Test
    @Config(qualifiers = "port")
    public void readsWithTheScreenInPortrait() throws Exception {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();

        BarcodeCamera.focusAndShow(view, frame("4901234567894"));

        assertEquals("4901234567894", reader.BarCodeReader_GetData());
    }

    @Test
    public void startShowsTheCameraWithCancelOverTheGame() {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();

        ViewGroup layout = (ViewGroup) view.getParent();
        // The Cancel button is the last child of the layout that holds the reader view.
        Button cancel = (Button) layout.getChildAt(layout.getChildCount() - 1);
        assertEquals("Cancel", cancel.getText().toString());
        assertTrue(view.isShown());
        assertEquals(View.GONE, Unity.player(activity).getVisibility());
    }

    @Test
    public void opensTheBackCameraOrElseTheFirstAndFitsThePreviewToTheScreen() throws Exception {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        BarcodeCamera.add(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        // With a front camera at id 0 and a back camera at id 1, the back one is opened.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // 470 x 320: 320 x 240 is nearer its ratio than 640 x 480
        Camera.Size size = BarcodeCamera.camera(view).getParameters().getPreviewSize();
        // Comparing areas accepts either order of width and height.
        assertEquals(320 * 240, size.width * size.height);
        // Reset removes the view, so the next start builds a new one.
        reader.BarCodeReader_Reset();

        ShadowCamera.clearCameraInfo();
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        start();
        // With no back camera, the first camera, id 0, is opened.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        reader.BarCodeReader_Reset();

        // Of two back cameras, only the first is opened
        BarcodeCamera.add(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }

    @Test
    public void aCameraThatCannotOpenEndsTheRead() {
        // No camera was added, so opening fails and the read ends before any frame.
        start();

        assertEquals(0, reader.BarCodeReader_IsProcess());
        assertEquals(0, reader.BarCodeReader_IsSuccess());
        assertEquals(View.VISIBLE, Unity.player(activity).getVisibility());
    }

    @Test
    public void frameWithoutBarcodeKeepsReadingUntilCancelled() throws Exception {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        Camera camera = BarcodeCamera.camera(view);

        // Null contents give a plain white frame with nothing to decode.
        BarcodeCamera.focusAndShow(view, frame(null));
        assertEquals(1, reader.BarCodeReader_IsProcess());
        // After a frame with no barcode, the camera stays open for the next frame.
        assertFalse(shadowOf(camera).isReleased());

        ViewGroup layout = (ViewGroup) view.getParent();
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        assertEquals(0, reader.BarCodeReader_IsProcess());
        assertEquals(0, reader.BarCodeReader_IsSuccess());
        // Cancelling leaves no data.
        assertNull(reader.BarCodeReader_GetData());
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void resetRemovesTheReader() {
        BarcodeCamera.add(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();

        reader.BarCodeReader_Reset();

        // Reset takes the view out of the window, so the search finds none.
        assertNull(BarcodeCamera.view(activity));
        assertNull(reader.BarCodeReader_GetData());
        assertEquals(0, reader.BarCodeReader_IsProcess());
    }

    @Test
    public void onlyEanAndCode128FormatsHaveTypeNames() {
        // Built only to map formats to names; the view is never attached, and the attribute set is
        // null.
        BFBBarcodeReaderView names = new BFBBarcodeReaderView(activity, null);
        BarcodeFormat[] formats = { BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_8, BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE };
        // UPC-A and UPC-E both report as EAN-13; QR has no name and gives null.
        String[] expected = { "EAN-13", "EAN-13", "EAN-8", "CODE-128", null };
        for (int i = 0; i < formats.length; i++) {
            names.SetTypeName(formats[i]);
            assertEquals(formats[i].toString(), expected[i], names.GetTypeName());
        }
    }
}
