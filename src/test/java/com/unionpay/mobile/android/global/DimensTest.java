/*
 * Checks that Dimens.init, run twice on an hdpi (density 1.5) 400 x 700 dp screen, leaves each
 * size converted to pixels once, for example 400 dp to 600 px and 700 dp to 1050 px.
 */
package com.unionpay.mobile.android.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-land-hdpi")
public class DimensTest {

    @Test
    public void initConvertsEverySizeToPixelsOnce() {
        Dimens.init(RuntimeEnvironment.getApplication());
        // The second call must not convert again: a second conversion would turn 72 into 108.
        Dimens.init(RuntimeEnvironment.getApplication());

        // density 1.5: 48 dp is 72 px, 1 dp rounds to 2 px and the density itself to 2
        assertEquals(72, Dimens.rowHeight);
        assertEquals(81, Dimens.dialogHeight);
        assertEquals(2, Dimens.borderWidth);
        assertEquals(8, Dimens.tipOffset);
        assertEquals(2, Dimens.density);
        assertEquals(600, Dimens.screenWidth);
        assertEquals(1050, Dimens.screenHeight);
    }
}
