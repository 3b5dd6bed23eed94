package jp.co.obraria.bfb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

/**
 * Plays the camera and the surface for a BFBBarcodeReaderView, through Robolectric's camera and
 * surface shadows, which stand in for the devices.
 */
public final class BarcodeCamera {

    /** Adds a camera facing this way (Camera.CameraInfo.CAMERA_FACING_*) as the next camera id */
    public static void add(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Robolectric's activity reports only the focus a test sets: make it the window's focused view */
    public static void syncFocus(Activity activity) {
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }

    /** The reader view that BarCodeReader_Start put into the activity, or null */
    public static BFBBarcodeReaderView view(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static BFBBarcodeReaderView find(View view) {
        if (view instanceof BFBBarcodeReaderView) {
            return (BFBBarcodeReaderView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BFBBarcodeReaderView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The surface appears: created, then changed to the view's size */
    public static void showSurface(BFBBarcodeReaderView view) {
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
        }
    }

    /** The camera device that the view holds, or null */
    public static Camera camera(BFBBarcodeReaderView view) throws ReflectiveOperationException {
        Field field = BFBBarcodeReaderView.class.getDeclaredField("myCamera");
        field.setAccessible(true);
        return (Camera) field.get(view);
    }

    /** The camera focuses as the view asks, then hands over one preview frame */
    public static void focusAndShow(BFBBarcodeReaderView view, byte[] frame) throws ReflectiveOperationException {
        Camera camera = camera(view);
        view.CameraAutoFocus();
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** A white preview frame (NV21, of the camera's preview size) with the barcode in its middle */
    public static byte[] frame(Camera camera, String contents, BarcodeFormat format) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        if (contents != null) {
            BitMatrix code = new MultiFormatWriter().encode(contents, format, size.width * 3 / 4, size.height / 2);
            int left = (size.width - code.getWidth()) / 2;
            int top = (size.height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        frame[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return frame;
    }
}
