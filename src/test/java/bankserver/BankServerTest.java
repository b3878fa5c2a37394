package bankserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import kr.co.bratavex.omb.api.retrofit.response.OCRRes;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The bank server stand-in answers from the request and its seed data. */
public class BankServerTest {

    private BankServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() throws IOException {
        server = BankServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Response call(String path, String cookie, RequestBody body) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        if (cookie != null) b.header("Cookie", cookie);
        if (body != null) b.post(body);
        return http.newCall(b.build()).execute();
    }

    private static JsonObject data(Response r) throws IOException {
        return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("_msg_");
    }

    @Test
    public void wrongPasswordIsRefusedAndTheSessionShowsTheSeedBalances() throws IOException {
        Response refused = call("/pshgw/mobile/smart_login/auth?user_id=hong&password=wrong", null, null);
        assertNull(refused.header("Set-Cookie"));
        JsonObject part = data(refused).getAsJsonObject("_body_").getAsJsonObject("RES_DATA_PART");
        assertEquals("N", part.get("result").getAsString());
        assertEquals("1", part.get("pnoErrNotm").getAsString());
        assertEquals("2001", data(call("/ib20/act/SWBAPPHOM000_00AM", null, null)).getAsJsonObject("_common_").get("resCode").getAsString());

        Response ok = call("/pshgw/mobile/smart_login/auth", null,
                RequestBody.create("user_id=hong&password=1234qwer", MediaType.get("application/x-www-form-urlencoded")));
        assertEquals("Y", data(ok).getAsJsonObject("_body_").getAsJsonObject("RES_DATA_PART").get("result").getAsString());
        String cookie = ok.header("Set-Cookie").split(";")[0];
        JsonObject home = data(call("/ib20/act/SWBAPPHOM000_00AM", cookie, null)).getAsJsonObject("_body_").getAsJsonObject("RES_DATA_PART");
        assertEquals("Hong Gildong", home.get("CUST_NM").getAsString());
        JsonObject area = home.getAsJsonObject("financStatusArea");
        JsonObject tot = area.getAsJsonArray("totList").get(0).getAsJsonObject();
        assertEquals("4520000", tot.get("totAsetAmt").getAsString());   // 1,520,000 + 3,000,000
        assertEquals("7600000", tot.get("totLnBalAmt").getAsString());  // loan 6,400,000 + overdraft 1,200,000
        assertEquals("3800000", area.getAsJsonArray("minusList").get(0).getAsJsonObject().get("wtdrwCanAmtVal").getAsString());
    }

    @Test
    public void licenceCheckAlwaysRefuses() throws IOException {
        Response r = call("/appiron-inspect/authCheck.call", null, RequestBody.create("{}", MediaType.get("application/json")));
        assertEquals(403, r.code());
        assertEquals("3001", data(r).getAsJsonObject("_common_").get("resCode").getAsString());
    }

    @Test
    public void uploadIsKeptAndAnEmptyOneRefused() throws IOException {
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "id.jpg", RequestBody.create(image, MediaType.get("image/jpeg")))
                .addFormDataPart("docuCode", "01").build();
        OCRRes res = new Gson().fromJson(call("/ib20/act/SWBNTFRNP000_70AM", null, form).body().string(), OCRRes.class);
        assertEquals("0000", res.getMessage().getBody().getResDataPart().getResultCd());
        assertArrayEquals(image, call(res.getMessage().getBody().getResDataPart().getData().getUrl(), null, null).body().bytes());

        RequestBody empty = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "").build();
        OCRRes refused = new Gson().fromJson(call("/ib20/act/SWBCMNNTF200_01AM", null, empty).body().string(), OCRRes.class);
        assertEquals("4001", refused.getMessage().getCommon().getResCode());
    }

    @Test
    public void fakeFinderReportsTheSeedsBlockedApps() throws IOException {
        String apps = "{\"d\":\"dev1\",\"l\":[{\"p\":\"com.fake.smartbank\"},{\"p\":\"com.example.notes\"}]}";
        JsonObject part = data(call("/ib20/act/SWBCMNPCI000_20AM", null, RequestBody.create(apps, MediaType.get("application/json"))))
                .getAsJsonObject("_body_").getAsJsonObject("RES_DATA_PART");
        assertEquals("[\"com.fake.smartbank\"]", part.get("detectList").toString());
    }

    @Test
    public void waitingRoomAdmitsUpToTheSeedsCapacityThenQueues() throws IOException {
        String first = call("/quavifen?op=begin&key=a", null, null).body().string();
        call("/quavifen?op=begin&key=b", null, null).close();
        String third = call("/quavifen?op=begin&key=c", null, null).body().string();
        assertTrue(first.startsWith("code=200&key="));
        assertTrue(third, third.startsWith("code=201&key=") && third.contains("&nwait=1&"));
        call("/quavifen?op=end&key=" + first.substring(13), null, null).close(); // a place comes free
        assertTrue(call("/quavifen?op=check&key=" + third.split("&")[1].substring(4), null, null).body().string().startsWith("code=200"));
    }
}
