/*
 * Fetches wallet/query_url and reduces the reply to a Result for the caller. SUCCESS carries the
 * results string as data, and FAILURE carries a message. Non-200 codes and network failures both
 * become FAILURE, so the caller only needs to check status.
 */
package unnamed;

import com.app.bfb.base.entities.BasicResult;

public class IncomePresenter {
    public enum Status { SUCCESS, FAILURE }

    public static class Result {
        public final Status status;
        public final Object data;
        public final String message;

        Result(Status status, Object data, String message) {
            this.status = status;
            this.data = data;
            this.message = message;
        }
    }

    public interface Callback {
        void onResult(Result result);
    }

    public void requestQueryUrl(Callback callback) {
        ApiClient.getInstance().request("GET", "wallet/query_url", String.class, new RequestCallback<BasicResult<String>>() {
            @Override
            public void onSuccess(BasicResult<String> result) {
                // e.g. code 200 gives Result(SUCCESS, results, null), while code 500 gives
                // Result(FAILURE, null, meta.msg).
                callback.onResult(result.meta.code == 200 ? new Result(Status.SUCCESS, result.results, null)
                        : new Result(Status.FAILURE, null, result.meta.msg));
            }

            @Override
            public void onFailure(String msg) {
                callback.onResult(new Result(Status.FAILURE, null, msg));
            }
        });
    }
}
