/*
 * Runs real HTTP requests from RetrofitUtils against local HttpServer instances to show that each
 * init() call reaches whichever server the SERVER_SETTING system property names at that moment,
 * with the session's token and userId in the query and a platform header. serve() starts a server
 * and records each request it gets; stop() shuts all of them and puts the property and ParamUtils'
 * static session back.
 */
package hjt.com.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tong.lib.retrofit.BaseRespone;
import com.tong.lib.utils.AppContextUtil;

import hjt.com.base.bean.circle.ChannelBean;
import hjt.com.base.constant.UrlConstants;
import hjt.com.base.utils.ParamUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    /**
     * Every server serve() started, kept so stop() can shut each one.
     */
    private final List<HttpServer> servers = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    /** A server on a free port of this machine that answers every request with one channel named after it. */
    private String serve(String name) throws Exception {
        // Port 0 lets the system pick a free port, read back from getAddress() when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Recorded before the response is sent, so the entry is in the list by the time
            // blockingFirst returns with the answer.
            requests.add(name + " " + exchange.getRequestURI() + " platform=" + exchange.getRequestHeaders().getFirst("platform"));
            byte[] body = ("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"title\":\"" + name + "\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact body length is sent so the client knows where the body ends; closing the
            // stream completes the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        System.clearProperty(UrlConstants.SERVER_SETTING);
        // ParamUtils' session fields are static and would otherwise leak into later tests.
        ParamUtils.AccessToken = "";
        ParamUtils.UserId = "";
    }

    @Test
    public void apiReachesTheServerTheSettingNamesNowWithTheSession() throws Exception {
        AppContextUtil.init(RuntimeEnvironment.getApplication());
        ParamUtils.AccessToken = "t-1";
        ParamUtils.UserId = "u-1";

        System.setProperty(UrlConstants.SERVER_SETTING, serve("first"));
        // blockingFirst waits for the response, making the request synchronous for the assertions.
        BaseRespone<List<ChannelBean>> answer = RetrofitUtils.init().findDynamicChannelList(ParamUtils.getNormalParamsMap()).blockingFirst();
        assertEquals(200, answer.getCode());
        assertEquals("first", answer.getData().get(0).getTitle());

        // A second server and a new setting before the next init(); the title second shows the new
        // address was used instead of the first.
        System.setProperty(UrlConstants.SERVER_SETTING, serve("second"));
        answer = RetrofitUtils.init().findDynamicChannelList(ParamUtils.getNormalParamsMap()).blockingFirst();
        assertEquals("second", answer.getData().get(0).getTitle());

        assertEquals(2, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("first /mp/v2/findDynamicChannelList?"));
        assertTrue(requests.get(0), requests.get(0).contains("token=t-1") && requests.get(0).contains("userId=u-1"));
        assertTrue(requests.get(0), requests.get(0).endsWith("platform=2"));
        assertTrue(requests.get(1), requests.get(1).startsWith("second "));
    }
}
