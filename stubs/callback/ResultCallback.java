/* Stand-in for the stark framework's result callback (not served): one answer of a request. */
package callback;

public interface ResultCallback<T> {

    /** Called on the main thread; on failure msg tells why and data is null. */
    void onResult(boolean success, String msg, T data);
}
