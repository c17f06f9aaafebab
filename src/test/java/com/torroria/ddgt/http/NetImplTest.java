/*
 * Each test sends the same request through NetImpl to a MockWebServer, wrapping a BaseResponse
 * around a Result callback. call pumps the main looper until Result.onComplete runs, then the test
 * reads the success flag, entity and tag Result kept from the last onResult.
 */
package com.torroria.ddgt.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvelin.net.NetImpl;
import com.torroria.ddgt.R;
import com.torroria.ddgt.api.service.OtherService;
import com.torroria.ddgt.app.App;
import com.torroria.ddgt.entity.CheckHolidayEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * NetImpl.doHttp through BaseResponse: the answer, a refused connection and a server that never
 * answers each reach the request's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NetImplTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server and NetImpl, and
     * tearDown stops both.
     */
    private final MockWebServer server = new MockWebServer();
    private final NetImpl net = new NetImpl();

    @After
    public void tearDown() throws Exception {
        net.destroy();
        server.shutdown();
    }

    @Test
    public void answerReachesOnNextAndTheRequestCarriesTheUserType() throws Exception {
        // server.url() starts the server when it is not yet running; the body's data 0 is what the
        // work-day assertion below expects.
        server.enqueue(new MockResponse().setBody("{\"code\":10000,\"data\":0}"));

        Result result = call(server.url("/holiday").toString());

        assertTrue(result.success);
        assertTrue(result.data.isWorkDay());
        RecordedRequest request = server.takeRequest();
        assertEquals("20240102", request.getRequestUrl().queryParameter("date"));
        // call passes only the URL and the date, so userType comes from elsewhere on NetImpl's
        // request path.
        assertEquals("3", request.getRequestUrl().queryParameter("userType"));
    }

    @Test
    public void refusedConnectionGivesTheConnectErrorMessage() throws Exception {
        // Starting and then shutting down leaves a URL whose port nothing listens on, so the
        // connection is refused.
        server.start();
        String url = server.url("/holiday").toString();
        server.shutdown();

        Result result = call(url);

        assertFalse(result.success);
        assertNull(result.data);
        // The error paths report their message string as the tag.
        assertEquals(App.getInstance().getString(R.string.net_connect_error), result.tag);
    }

    @Test
    public void serverThatNeverAnswersGivesTheTimeoutMessage() throws Exception {
        // NO_RESPONSE keeps the socket open without replying, so the client's timeout fires
        // instead of a refusal.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));

        Result result = call(server.url("/holiday").toString());

        assertFalse(result.success);
        assertEquals(App.getInstance().getString(R.string.net_timeout_error), result.tag);
    }

    private Result call(String url) throws InterruptedException {
        final Result result = new Result();
        net.doHttp(net.createService(OtherService.class).checkIsHolidayOrWeekday(url, "20240102"),
                new BaseResponse<CheckHolidayEntity>() {
                    @Override
                    public void onNext(CheckHolidayEntity entity) {
                        // Only the answer path passes through here; the error cases reach onResult
                        // through BaseResponse with their message as the tag.
                        result.onResult(entity.isSuccess(), entity, null);
                    }
                }.bindCallBack(result));
        // A one-minute cap makes a lost callback fail the assertion below instead of hanging; the
        // client's timeout must fire within it.
        long end = System.currentTimeMillis() + 60_000;
        while (!result.completed && System.currentTimeMillis() < end) {
            // Callbacks delivered to the main thread run only when its looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer within a minute", result.completed);
        return result;
    }

    /**
     * completed is set only by onComplete, which call waits on; the other fields hold the last
     * onResult.
     */
    private static class Result extends RequestResultCallBack<CheckHolidayEntity> {
        boolean completed;
        boolean success;
        CheckHolidayEntity data;
        Object tag;

        @Override
        public void onResult(boolean success, CheckHolidayEntity result, Object tag) {
            this.success = success;
            this.data = result;
            this.tag = tag;
        }

        @Override
        public void onComplete() {
            completed = true;
        }
    }
}
