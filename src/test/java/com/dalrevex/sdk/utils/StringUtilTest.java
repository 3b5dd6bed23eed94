/*
 * Fixes the behaviour of StringUtil's two converters. bean2Json wraps a bean's fields as data with
 * code 100, or 101 for null or a bean with no fields. map2StringBuffer joins a map into key=value
 * pairs separated by &.
 */
package com.dalrevex.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs under Robolectric because Android's org.json classes are stubs in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    /**
     * The null String and the long are both absent from the expected data, which shows which
     * fields bean2Json leaves out.
     */
    static class Bean {
        String name = "球员";
        String empty = null;
        int count = 3;
        boolean paid = true;
        double ratio = 0.5;
        long skipped = 9L;
    }

    static class NoFields {
    }

    @Test
    public void bean2JsonReadsDeclaredStringIntBooleanAndDoubleFields() throws Exception {
        JSONObject json = StringUtil.bean2Json(new Bean());

        assertEquals(100, json.getInt("code"));
        // Comparing the whole string also fixes the key order, which here follows the order the
        // fields are declared.
        assertEquals("{\"name\":\"球员\",\"count\":3,\"paid\":true,\"ratio\":0.5}", json.getJSONObject("data").toString());
        assertEquals(101, StringUtil.bean2Json(null).getInt("code"));
        JSONObject none = StringUtil.bean2Json(new NoFields());
        assertEquals(101, none.getInt("code"));
        // With no fields the data object is empty but still present.
        assertFalse(none.getJSONObject("data").keys().hasNext());
    }

    @Test
    public void map2StringBufferJoinsPairsInOrderWithoutEncoding() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("appId", 10086);
        map.put("itemName", "金 币");
        map.put("uid", null);

        // A null value is written as "null", and the space in "金 币" stays unescaped.
        assertEquals("appId=10086&itemName=金 币&uid=null", StringUtil.map2StringBuffer(map).toString());
        assertEquals("", StringUtil.map2StringBuffer(new LinkedHashMap<String, Object>()).toString());
        // A null map gives an empty buffer rather than an exception.
        assertEquals("", StringUtil.map2StringBuffer(null).toString());
    }
}
