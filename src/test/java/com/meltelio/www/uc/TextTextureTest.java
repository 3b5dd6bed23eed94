/*
 * Tests that text entries set on MainActivity are drawn into their textures by
 * ExtendedUnityPlayer.onDrawFrame. RecordingGL10 records every GL call with its arguments, and
 * frame runs one frame and returns only that frame's glTexSubImage2D uploads. alpha, lit and
 * middle reduce an upload's RGBA pixels to alpha bytes, lit counts and a weighted mean column. An
 * entry is uploaded once, uploaded again after the surface changes or is created, and not uploaded
 * after it is removed.
 */
package com.meltelio.www.uc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.dorrelor.zuqiuhaomen.MainActivity;
import com.dorrelor.zuqiuhaomen.Unity;

import device.RecordingGL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.ByteBuffer;
import java.util.List;

/** Unity's text entries, drawn into their textures by the player's frames */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTextureTest {
    /**
     * The alignment is passed as an ordinal, so LEFT is 0.
     */
    private static final int LEFT = Paint.Align.LEFT.ordinal();
    private MainActivity activity;
    private ExtendedUnityPlayer player;
    /**
     * The recorder keeps every call across frames, which is why frame has to cut out the earlier
     * ones.
     */
    private RecordingGL10 renderer;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = (ExtendedUnityPlayer) Unity.player(activity);
        renderer = new RecordingGL10();
    }

    /** The uploads that one frame makes */
    private List<Object[]> frame() {
        // Counting before the frame separates this frame's uploads from earlier ones. The returned
        // subList is a view over the recorded list.
        int before = renderer.calls("glTexSubImage2D").size();
        player.onDrawFrame(renderer.gl);
        List<Object[]> uploads = renderer.calls("glTexSubImage2D");
        return uploads.subList(before, uploads.size());
    }

    private int lastTexture() {
        List<Object[]> binds = renderer.calls("glBindTexture");
        // glBindTexture takes (target, texture), so argument 1 is the texture name.
        return (Integer) binds.get(binds.size() - 1)[1];
    }

    /** The alpha of each uploaded pixel */
    private static byte[] alpha(Object[] upload) {
        // glTexSubImage2D takes (target, level, xoffset, yoffset, width, height, format, type,
        // pixels), so argument 8 is the pixel buffer and arguments 2 to 5 are the offset and size.
        ByteBuffer pixels = (ByteBuffer) upload[8];
        // Four bytes per RGBA pixel, with alpha as the fourth. For example, a 128 x 32 upload
        // holds 16384 bytes and gives 4096 alphas. The absolute get leaves the buffer's position
        // unchanged.
        byte[] alpha = new byte[pixels.capacity() / 4];
        for (int i = 0; i < alpha.length; i++) {
            alpha[i] = pixels.get(i * 4 + 3);
        }
        return alpha;
    }

    private static int lit(byte[] alpha) {
        int lit = 0;
        for (byte a : alpha) {
            lit += a != 0 ? 1 : 0;
        }
        return lit;
    }

    /** The mean column of the drawn pixels, weighted by their alpha */
    private static double middle(byte[] alpha, int width) {
        double sum = 0, weight = 0;
        for (int i = 0; i < alpha.length; i++) {
            // The & 0xff turns the signed byte into 0..255, and i % width is the pixel's column.
            // For width 200, i = 450 is column 50.
            sum += (i % width) * (alpha[i] & 0xff);
            weight += alpha[i] & 0xff;
        }
        // An all-transparent upload gives 0/0, which is NaN, and every comparison against NaN is
        // false.
        return sum / weight;
    }

    @Test
    public void nextFrameDrawsTheEntrysTextIntoItsTexture() {
        activity.setTextEntry(0, "GOAL!", 128, 32, Typeface.NORMAL, LEFT, 7);

        List<Object[]> uploads = frame();

        // Exactly one upload, covering the whole 128 x 32 texture at offset 0, 0.
        assertEquals(1, uploads.size());
        assertEquals(7, lastTexture());
        Object[] upload = uploads.get(0);
        assertArrayEquals(new Object[] { 0, 0, 128, 32 }, new Object[] { upload[2], upload[3], upload[4], upload[5] });
        // More than 100 non-transparent pixels shows that glyphs were drawn, not an empty texture.
        assertTrue(lit(alpha(upload)) > 100);
    }

    @Test
    public void entryIsDrawnOnceThenAgainAfterTheSurfaceIsRemadeAndNoMoreOnceRemoved() {
        activity.setTextEntry(0, "GOAL!", 128, 32, Typeface.NORMAL, LEFT, 7);
        byte[] first = alpha(frame().get(0));
        // A second frame with nothing changed uploads nothing.
        assertEquals(0, frame().size());

        player.onSurfaceChanged(renderer.gl, 470, 320);
        // A surface change makes the next frame redraw the entry.
        assertEquals(1, frame().size());
        player.onSurfaceCreated(renderer.gl, null);
        activity.setTextEntry(0, "SAVE!", 128, 32, Typeface.BOLD, LEFT, 9);
        List<Object[]> again = frame();
        assertEquals(9, lastTexture());
        assertArrayEquals(first, alpha(again.get(0)));

        activity.removeTextEntry(0);
        player.onSurfaceChanged(renderer.gl, 470, 320);
        // Once the entry is removed, even a surface change leaves nothing to redraw.
        assertEquals(0, frame().size());
    }

    @Test
    public void styleAndAlignmentShapeTheText() {
        activity.setTextEntry(0, "GOAL", 200, 32, Typeface.NORMAL, LEFT, 1);
        activity.setTextEntry(1, "GOAL", 200, 32, Typeface.BOLD, LEFT, 2);
        activity.setTextEntry(2, "GOAL", 200, 32, Typeface.NORMAL, Paint.Align.RIGHT.ordinal(), 3);
        frame();
        // Sized 4 so texture names 1 to 3 index directly; slot 0 stays unused.
        byte[][] byTexture = new byte[4][];
        List<Object[]> binds = renderer.calls("glBindTexture");
        List<Object[]> uploads = renderer.calls("glTexSubImage2D");
        // Pairs the i-th bind with the i-th upload. This holds only while each upload is preceded
        // by exactly one bind of its own texture.
        for (int i = 0; i < uploads.size(); i++) {
            byTexture[(Integer) binds.get(i)[1]] = alpha(uploads.get(i));
        }

        // Bold text lights more pixels than the same text in the normal style.
        assertTrue(lit(byTexture[2]) > lit(byTexture[1]));
        // The texture is 200 wide, so its middle is column 100. Left-aligned text must center
        // below 70 and right-aligned text above 130.
        assertTrue(middle(byTexture[1], 200) < 70);
        assertTrue(middle(byTexture[3], 200) > 130);
    }
}
