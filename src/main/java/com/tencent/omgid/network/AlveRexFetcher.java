/*
 * Fetches an ID pair from a server through a three-step handshake, run on a worker thread. The
 * first step gets a random token, the second sends an HMAC of it for checking, and the third posts
 * a device report and parses the "oi" and "ohi" entries from the reply. Each step calls the next
 * one directly when it succeeds, so one attempt can finish the whole chain. On failure, the state
 * field records where the next of up to three attempts resumes. Timings and the last error go into
 * a RequestStatus that is always posted as a report when the run ends.
 */
package com.tencent.omgid.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.omgid.exception.IllegalParamException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import app.alverex.AlveRexConfig;
import app.alverex.AlveRexManager;
import alverex.crypto.CryptoUtils;
import telemetry.env.OmgId;
import telemetry.env.OmgIdCache;
import alverex.report.ReportBuilder;
import alverex.storage.AlveRexStore;
import telemetry.task.RequestStatus;
import telemetry.task.SlotCallback;
import telemetry.task.SlotCheck;
import telemetry.task.TaskRunner;
import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import com.tencent.qqlive.utils.AppNetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asynchronous Alverex Request
 * 1. 向服务器请求随机数rand
 * 2. 向服务器发送校验码k和随机数s
 * 3. 请求omgid和bizid
 */

public class AlveRexFetcher implements Runnable {
    /**
     * Gets exactly one onResult call on normal paths: true only when the third step parsed and
     * stored both IDs.
     */
    public SlotCallback callback;
    public String baseUrl;
    /**
     * Token from the first step or from a ret=101 reply; it is both the HMAC input in step two and
     * the s query parameter in steps two and three.
     */
    public String rand;
    public Context context = null;
    /**
     * Bodies of at least this many bytes are gzipped and sent with the "gzip,rc4" header: a
     * 512-byte body is compressed, a 511-byte one is sent as is with "rc4".
     */
    public int gzipThreshold = 512;

    /**
     * Milliseconds; the GET requests use this value for both connect and read timeouts, while POST
     * reads use readTimeout.
     */
    public final int connectTimeout = 20000;
    public final int readTimeout = 30000;


    public AlveRexManager sdk;
    public RequestStatus stats = new RequestStatus();

    /**
     * Holds the step the next retry starts from; each step method rewrites it so a failed attempt
     * resumes at the right stage rather than from scratch.
     */
    public int state = 0;
    /**
     * 0 idle
     * 1 getRandFromServer
     * 2 verfyByServer
     * 3 getAlverexFromServer
     */

    public boolean succeeded = false;


    /**
     * A null or empty baseUrl falls back to the configured host, so baseUrl is never empty
     * afterwards.
     */
    public AlveRexFetcher(final Context context, final String baseUrl, final SlotCallback callback) {
        this.context = context;
        if (!TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = baseUrl;
        } else {
            this.baseUrl = AlveRexConfig.getAlverexHost();
        }
        this.callback = callback;
        this.sdk = AlveRexManager.getInstance();
    }

    @Override
    public void run() {
        // Measured before the network check so totalCost covers every attempt.
        final long startTime = System.nanoTime();
        try {
            boolean netAvailable = AppNetworkUtils.isNetworkConnected(context);
            // The early return still runs the finally block, so an offline run posts a report with
            // success left at its default.
            if (!netAvailable) {
                callback.onResult(false);
                return;
            }

            state = 1;
            //尝试3次
            for (int retry = 0; retry < 3; retry++) {
                nextStep();
                if (succeeded) {
                    break;
                }
            }

            final long allWaste = System.nanoTime() - startTime;
            stats.totalCost = nanosToMillis(allWaste);
            stats.success = succeeded ? 1 : 0;

            callback.onResult(succeeded);
        } catch (Throwable e) {
            stats.success = 0;
            reportError(812, " error " + e.toString(), e, "service runnable");
            callback.onResult(false);
        } finally {
            // Runs on every exit path, including the offline return and the exception path.
            TaskRunner.post(new AlverexDetailReport(context, stats));
        }

    }

    /**
     * Unknown states do nothing, so the attempt counts as failed without a request.
     */
    private void nextStep() {
        Log2.debug("talkWithServer , mState = " + state);
        switch (state) {
            case 1:
                requestRandFromServer();
                break;
            case 2:
                verifyByServer();
                break;
            case 3:
                requestAlveRexFromServer();
                break;
        }
    }


    /**
     * Posts the report built by buildRequestData to baseUrl/?s=rand. On ret=0 it parses and stores
     * the IDs. On ret=101 it takes a replacement rand and goes back to verification, or restarts
     * when none is given. Any other ret restarts at step one. An empty or failed reply leaves
     * state at 3, so the next attempt repeats the POST.
     */
    private void requestAlveRexFromServer() {
        try {
            //post alverex
            state = 3;
            final long startApiTime = System.nanoTime();

            String body = buildRequestData(true);
            Log2.debug("request data:" + body);

            String url = baseUrl + "/?s=" + rand;
            byte[] bodyBytes = CommonUtils.encodeBody(body);
            String result = sendPost(url, bodyBytes);
            Log2.debug("getAlverexFromServer result:" + result);
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            int ret = jsonObject.optInt("ret", -1);
            if (ret == 0) {
                //parser OmgId
                OmgIdCache idCache = parseAlveRexResponse(jsonObject);
                if (idCache == null) {
                    return;
                }
                succeeded = true;
                // Recorded only on success, so a failed POST leaves alverexCost unchanged.
                stats.alverexCost = nanosToMillis(System.nanoTime() - startApiTime);
            } else if (ret == 101) {
                String oldRand = jsonObject.optString("rand");
                if (TextUtils.isEmpty(oldRand)) {
                    state = 1;
                    reportError(802, " error ret = " + ret + " , rand = " + oldRand + " , url = " + url,
                            null, "getAlverexFromServer");
                } else {
                    this.rand = oldRand;
                    reportError(801, " error ret = " + ret + " , rand = " + oldRand + " , url = " + url,
                            null, "getAlverexFromServer");
                    state = 2;
                }

            } else {
                state = 1;
                reportError(802, " error ret = " + ret, null, "getAlverexFromServer");
            }
        } catch (JSONException e) {
            reportError(803, "JSONException " + e.toString(), e, "getAlverexFromServer");
        } catch (IOException e) {
            reportError(800, "IOException " + e.toString(), e, "getAlverexFromServer");
        }
    }


    /**
     * Sends the HMAC-SHA1 of the UTF-8 rand as k together with rand as s. A ret=101 reply with a
     * new rand keeps state at 2, so the next attempt verifies again with that rand.
     */
    private void verifyByServer() {
        try {
            state = 2;
            long startTime = System.nanoTime();
            String url = baseUrl;

            String hmac = CryptoUtils.hmacSha1Signature(rand.getBytes("utf-8"));
            // remove unwanted whitespace
            hmac = hmac.trim().replace("\t", "").replace("\n", "").replace("\r", "");

            if (TextUtils.isEmpty(hmac)) {
                reportError(810, " empty hmac ", null, "verfyByServer");
                return;
            }
            url = url + "/?k=" + hmac;
            url = url + "&s=" + this.rand;
            String result = httpGet(url, "verfyByServer");
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject json = new JSONObject(result);
            int ret = json.optInt("ret", -1);
            if (ret == 0) {
                //request alverex
                long allWaste = System.nanoTime() - startTime;
                // Taken before chaining to the third step, so verifyCost excludes the POST time.
                stats.verifyCost = nanosToMillis(allWaste);
                requestAlveRexFromServer();
            } else if (ret == 101) {
                String oldRand = json.optString("rand");
                if (TextUtils.isEmpty(oldRand)) {
                    state = 1;
                    reportError(802, " error ret = " + ret + " rand is empty , url = " + url, null, "verfyByServer");
                } else {
                    this.rand = oldRand;
                    reportError(801, " error ret = " + ret + " rand is " + oldRand + ", url = " + url, null, "verfyByServer");
                }
            } else {
                state = 1;
                reportError(802, " error ret = " + ret, null, "verfyByServer");
            }
        } catch (Throwable e) {
            reportError(812, " empty hmac ", e, "verfyByServer");
        }
    }

    /**
     * Does not set state itself; it stays 1 from run or from a restart, so any failure here makes
     * the next attempt fetch a fresh rand.
     */
    private void requestRandFromServer() {
        long startTime2 = System.nanoTime();
        String result = httpGet(baseUrl, "getRandFromServer");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Log2.debug("getRandFromServer result : " + result);
        try {
            String rand = new JSONObject(result).optString("rand");
            if (TextUtils.isEmpty(rand)) {
                reportError(802, " rand is null ", null, "getRandFromServer");
            } else {
                long allWaste = System.nanoTime() - startTime2;
                // Measured before verifyByServer is called, so randCost covers only the GET and
                // parse.
                stats.randCost = nanosToMillis(allWaste);
                this.rand = rand;
                verifyByServer();
            }
        } catch (org.json.JSONException e) {
            reportError(803, e.toString(), e, "getRandFromServer");
        }
    }

    /**
     * Any status other than 200, including 204 and redirects left unfollowed, is reported as error
     * 800 and treated as failure.
     */
    private boolean checkResponseCode(int code, String stage) {
        if (code == 200) {
            return true;
        }
        reportError(800, " error reponse code = " + code, null, stage);
        return false;
    }

    /**
     * Returns the body text, or null after a non-200 status, a timeout or any exception; callers
     * treat null and empty alike via TextUtils.isEmpty. The connection is disconnected in every
     * case.
     */
    private String httpGet(String baseUrl, String stage) {
        HttpURLConnection conn = null;
        String result = null;
        int responseCode;
        try {
            conn = (HttpURLConnection) new URL(baseUrl).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            conn.setReadTimeout(connectTimeout);
            conn.setUseCaches(false);
            conn.setRequestProperty("Connection", "Keep-Alive");

            // connect opened connection
            conn.connect();

            responseCode = conn.getResponseCode();
            if (checkResponseCode(responseCode, stage)) {
                result = CommonUtils.readString(conn, "utf-8");
                if (TextUtils.isEmpty(result)) {
                    reportError(800, " empty result ", null, stage);
                }
            }
        } catch (SocketTimeoutException ste) {
            reportError(806, " socket timeout ", null, stage);
        } catch (Exception e) {
            reportError(812, " exception " + e.toString(), e, stage);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    private HttpURLConnection openPostConnection(String stringUrl, byte[] body) throws IOException {
        URL url = new URL(stringUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Close");
        conn.setUseCaches(false);

        // Uses the same threshold comparison as writeBody, so the header always matches whether
        // the bytes were actually gzipped.
        if (body.length >= gzipThreshold) {
            conn.setRequestProperty("Content-Encoding", "gzip,rc4");
        } else {
            conn.setRequestProperty("Content-Encoding", "rc4");
        }

        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        conn.connect();
        return conn;
    }

    /**
     * Opens the connection, writes the body, then reads the status; a result is returned only for
     * status 200. Errors are reported and yield null, and the connection is always disconnected.
     */
    private String sendPost(String stringUrl, byte[] body) {
        HttpURLConnection conn = null;
        int responseCode;
        String result = null;
        try {
            conn = openPostConnection(stringUrl, body);

            writeBody(body, conn);

            responseCode = conn.getResponseCode();
            if (checkResponseCode(responseCode, "send2Server")) {
                result = readResponse(conn);
                if (TextUtils.isEmpty(result)) {
                    reportError(800, "http msg is null ", null, "send2Server");
                }
                Log2.debug("result=" + result);
            }
        } catch (SocketTimeoutException ste) {
            reportError(806, "socket timeout", ste, "send2Server");
        } catch (IOException ex) {
            reportError(800, "IOException " + ex.toString(), ex, "send2Server");
        } catch (Exception e) {
            reportError(800, "exception " + e.toString(), e, "send2Server");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    private void writeBody(byte[] body, HttpURLConnection conn) throws IOException {
        if (body != null) {
            DataOutputStream dos = null;
            try {
                dos = new DataOutputStream(conn.getOutputStream());
                if (body.length >= gzipThreshold) {
                    dos.write(CommonUtils.gzip(body));
                } else {
                    dos.write(body);
                }
                dos.flush();
            } finally {
                CommonUtils.closeQuietly(dos);
            }
        }
    }

    /**
     * Reads the whole stream in 2048-byte chunks, gunzipping first when the Content-Encoding
     * contains "gzip". If it also contains "rc4", the bytes are decrypted with
     * CryptoUtils.decryptDefault and decoded as UTF-8; otherwise they are decoded with the
     * platform default charset.
     */
    private String readResponse(HttpURLConnection conn) throws IOException {
        InputStream in = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            String encode = conn.getContentEncoding();

            if (encode != null && encode.contains("gzip")) {
                in = new GZIPInputStream(conn.getInputStream());
            } else {
                in = conn.getInputStream();
            }
            byte[] buff = new byte[2048];// buff用于存放循环读取的临时数据
            int rc = 0;
            while ((rc = in.read(buff)) != -1) {
                output.write(buff, 0, rc);
            }
            output.flush();
            byte[] ret = output.toByteArray();
            byte[] tmp = null;
            if (encode != null && encode.contains("rc4")) {
                tmp = CryptoUtils.decryptDefault(ret);
                return new String(tmp, "utf-8");
            }
            return new String(ret);
        } finally {
            CommonUtils.closeQuietly(in);
        }

    }


    /**
     * Logs at warn level without a throwable and at error level with one, then forwards an
     * IllegalParamException carrying the code and a stage-prefixed message to the manager. The
     * code and message are stored in stats, overwriting earlier values, so the final report holds
     * only the last error.
     */
    public void reportError(int code, String msg, Throwable t, String stage) {
        if (t == null) {
            Log2.warn(stage + " " + msg);
        } else {
            Log2.error(stage, t);
        }


        IllegalParamException ex = new IllegalParamException(code, stage + " " + msg);

        ex.setSourceThrowable(t);

        sdk.reportError(ex);

        stats.errorCode = code;
        stats.errorMsg = msg;
    }

    /**
     * 解析 oi (ALVEREX) 和 ohi (BIZID)
     */
    public OmgIdCache parseAlveRexResponse(JSONObject response) throws JSONException {

        // Built fresh and published to OmgIdCache.instance only when both entries parse, so a
        // partial reply never replaces the shared cache.
        OmgIdCache cache = new OmgIdCache();

        // oi is parsed before ohi; an entry that parses is already saved to the store even when
        // the other entry then fails and null is returned.
        boolean oiOk = parseOiEntry(response, cache);
        boolean ohiOk = parseOhiEntry(response, cache);
        if (oiOk && ohiOk) {
            OmgIdCache.instance = cache;
            return cache;
        } else if (oiOk && !ohiOk) {
            reportError(809, "parse response (ret=0) BIZID is null ", null, "parserAlveRexEntity");
        } else if (!oiOk && ohiOk) {
            reportError(808, "parse response (ret=0) ALVEREX is null ", null, "parserAlveRexEntity");
        } else {
            reportError(811, "parse response (ret=0) ALVEREX & BIZID is null ", null, "parserAlveRexEntity");
        }

        return null;
    }

    private boolean parseOiEntry(JSONObject oi, OmgIdCache cache) throws JSONException {
        JSONObject oiJson = oi.getJSONObject("oi");
        if (oiJson == null) {
            return false;
        }

        return parseEntry(oiJson, 0, cache);
    }

    /**
     * Returns false for a missing or empty "id", or for an ID rejected by CommonUtils.isValidId.
     * Missing "ra" and "tm" default to 0. Type 0 fills current and any other type fills previous,
     * and each accepted ID is saved to the store.
     */
    private boolean parseEntry(JSONObject elm, int alveRexType, OmgIdCache cache) {
        String omg_id = elm.optString("id", "");
        int ra = elm.optInt("ra");
        long tm = elm.optLong("tm");
        if (TextUtils.isEmpty(omg_id)) {
            return false;
        }

        OmgId alverex = new OmgId(omg_id, ra, tm, alveRexType);
        if (CommonUtils.isValidId(alverex.getAlveRex(), alveRexType, false)) {
            if (alveRexType == 0) {
                cache.current = alverex;
            } else {
                cache.previous = alverex;
            }
            AlveRexStore.getInstance(AlveRexManager.getAppContext()).saveAlveRex(alverex);
            return true;
        }
        return false;
    }

    private boolean parseOhiEntry(JSONObject oi, OmgIdCache cache) throws JSONException {
        JSONObject ohiJson = oi.getJSONObject("ohi");
        if (ohiJson == null) {
            return false;
        }
        return parseEntry(ohiJson, 1, cache);
    }

    /**
     * Reads both slot sets and posts a LocalCheckReport for them asynchronously. It then turns
     * both sets into descriptions that ReportBuilder merges into the JSON body, with the
     * doNotSpeak flag passed straight to the builder.
     */
    private String buildRequestData(boolean doNotSpeak) {
        SparseArray slots = AlveRexStore.readSlots(context);
        SparseArray exts = AlveRexStore.readExtSlots(context);

        TaskRunner.post(new LocalCheckReport(context, slots, exts));

        String desc_alverex = SlotCheck.describe(slots);
        String desc_other = SlotCheck.describe(exts);

        ReportBuilder builder = new ReportBuilder(context, doNotSpeak);
        return builder.buildReportJson(desc_alverex, desc_other).toString();
    }

    /**
     * Truncating integer division: 1,500,000,000 ns gives 1500 ms, and 999,999 ns gives 0.
     */
    public static final long nanosToMillis(long nanos) {
        return nanos / 1000 / 1000;
    }

}
