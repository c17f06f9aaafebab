/*
 * Checks how ParametersUtil turns parameter names and values into a JSON request body or a query
 * map.
 */
package com.lorvelin.net.util;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

public class ParametersUtilTest {

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text.
     */
    private static String body(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void keysAndValuesPairByPositionIntoTheJsonBody() throws Exception {
        // Keys pair with values by index; the integer 2 stays a JSON number while "20" stays a
        // quoted string.
        RequestBody body = ParametersUtil.createJsonBody(new String[]{"userId", "pageNum", "pageSize"}, "u1", 2, "20");
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        assertEquals("{\"userId\":\"u1\",\"pageNum\":2,\"pageSize\":\"20\"}", body(body));
    }

    @Test
    public void queryMapLeavesOutNullValues() {
        Map<String, Object> params = ParametersUtil.putObject(true,
                new String[]{"id", "flag", "page", "rows", "sort", "order"}, "7", 1, 3, 20, null, null);
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("id", "7");
        expected.put("flag", 1);
        expected.put("page", 3);
        expected.put("rows", 20);
        assertEquals(expected, params);
    }

    @Test
    public void modelBodyIsItsJsonAndNoModelIsAnEmptyObject() throws Exception {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("lineId", "9");
        assertEquals("{\"lineId\":\"9\"}", body(ParametersUtil.createJsonBody(model)));
        // A null model yields an empty JSON object rather than no body.
        assertEquals("{}", body(ParametersUtil.createJsonBody(null)));
    }
}
