/*
 * Checks that the OkHttpClient held by RestClient adds JSON Content-Type and Accept headers to a
 * request that the test builds without them. The client is read from its static field, a
 * MockWebServer answers with an empty JSON object, and the headers of the recorded request are
 * compared.
 */
package com.sytedex.superheronew.Service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    @Test
    public void everyRequestCarriesTheJsonHeaders() throws Exception {
        // The field is static, so get takes null as its receiver, and setAccessible lets the test
        // read it whatever its access.
        Field field = RestClient.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(null);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}"));
            // A GET with no body, so OkHttp itself would add neither header; closing releases the
            // response.
            client.newCall(new Request.Builder().url(server.url("/api.php")).build()).execute().close();
            RecordedRequest request = server.takeRequest();
            assertEquals("application/json", request.getHeader("Content-Type"));
            assertEquals("application/json", request.getHeader("Accept"));
        }
    }
}
