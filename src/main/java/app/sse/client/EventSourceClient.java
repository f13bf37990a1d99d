/*
 * Wraps one shared OkHttpClient for opening server-sent event streams. getInstance hands out the
 * instance produced by the SingletonFactory, and connect posts a query and starts delivering
 * events to the caller's listener. cancel and close stop the stream that was opened most recently.
 */
package app.sse.client;

import java.util.concurrent.TimeUnit;

import app.eventbus.index.SingletonFactory;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class EventSourceClient {

    public static final SingletonFactory<EventSourceClient> instance =
            new SingletonFactory() {
                @Override
                public EventSourceClient create(Object... params) {
                    return new EventSourceClient();
                }
            };

    public static EventSourceClient getInstance() {
        return instance.get();
    }

    public OkHttpClient client;
    public EventSource eventSource;

    public EventSourceClient() {
        initClient();
    }

    /**
     * The ten-minute read timeout lets a stream sit idle between events without being cut off.
     */
    private void initClient() {
        client =
                new OkHttpClient.Builder()
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.MINUTES)
                        .build();
    }

    public void connect(
            String query, EventSourceListener listener, String cookieStr, String host) {
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"), "");
        HttpUrl url =
                new HttpUrl.Builder()
                        .scheme("https")
                        .host(host)
                        .addQueryParameter("query", query)
                        .build();

        Request request =
                new Request.Builder()
                        .url(url)
                        .post(body)
                        .addHeader("Accept", "text/event-stream")
                        .addHeader("Cookie", cookieStr)
                        .build();

        // Each call replaces eventSource, so cancel and close reach only the latest stream.
        eventSource = EventSources.createFactory(client).newEventSource(request, listener);
    }

    /**
     * Stops the stream but keeps the reference. close also nulls it, so later calls do nothing.
     */
    public void cancel() {
        if (eventSource != null) {
            eventSource.cancel();
        }
    }

    public void close() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }
}
