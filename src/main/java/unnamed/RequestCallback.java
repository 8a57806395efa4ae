/*
 * Receives the outcome of one request on the main thread: onSuccess with the parsed reply, or
 * onFailure with a message.
 */
package unnamed;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
