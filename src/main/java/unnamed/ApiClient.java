/*
 * Sends HTTP requests to the configured base URL and hands the parsed BasicResult replies to
 * callbacks on the main thread. request runs every call on one background thread, so requests go
 * out one at a time in the order they were made, and results are posted through the main Handler.
 * onData and into wrap simple UI updates in callbacks that act only on code 200 and show a toast
 * for anything else.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.bfb.R;
import com.app.bfb.base.MainApplication;
import com.app.bfb.base.entities.BasicResult;
import com.app.bfb.team.entities.TeamDividendInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiClient {
    /**
     * Created lazily by getInstance, which is synchronized so two threads cannot each create one.
     */
    private static ApiClient instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Same as request for team/dividend. The caller gets the raw BasicResult and checks the code
     * itself.
     */
    public void getTeamDividendInfo(RequestCallback<BasicResult<TeamDividendInfo>> callback) {
        request("GET", "team/dividend", TeamDividendInfo.class, callback);
    }

    public interface DataCallback<T> {
        void onData(T data);
    }

    /** Hands the results of a code 200 reply to callback; any other reply, or none, is toasted. */
    public static <T> RequestCallback<BasicResult<T>> onData(DataCallback<T> callback) {
        return new RequestCallback<BasicResult<T>>() {
            @Override
            public void onSuccess(BasicResult<T> result) {
                if (result.meta.code == 200) {
                    callback.onData(result.results);
                } else {
                    ToastUtils.show(result.meta.msg);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        };
    }

    /**
     * ArrayAdapter shows each element's toString, so the item class decides the row text. On a
     * non-200 code the adapter stays unset.
     */
    public static <T> RequestCallback<BasicResult<List<T>>> into(ListView listView) {
        return onData((List<T> rows) -> listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows)));
    }

    /**
     * Builds a List type for Gson; e.g. listOf(TeamMemberInfo.class) gives List<TeamMemberInfo>,
     * which request then wraps as BasicResult<List<TeamMemberInfo>>.
     */
    public static Type listOf(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /** Hands callback the reply to method at path, read as a BasicResult of resultType. */
    public <T> void request(String method, String path, Type resultType, RequestCallback<BasicResult<T>> callback) {
        // Read on the calling thread, and it needs MainApplication.instance to be set, so requests
        // work only once the application's onCreate has begun.
        String url = MainApplication.instance.getString(R.string.api_base) + path;
        // e.g. a resultType of IncomeInfo gives BasicResult<IncomeInfo>.
        Type type = TypeToken.getParameterized(BasicResult.class, resultType).getType();
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                // An HTTP status of 400 or more makes getInputStream throw, which lands in the
                // catch and is reported as a failure.
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    BasicResult<T> result = gson.fromJson(reader, type);
                    // Parsing happens on the worker thread and delivery on the main thread, so
                    // callbacks may update views.
                    mainHandler.post(() -> callback.onSuccess(result));
                }
            } catch (Exception e) {
                // Every exception, including parse errors, gives the same fixed message text.
                mainHandler.post(() -> callback.onFailure("网络连接失败，请稍后重试"));
            }
        });
    }
}
