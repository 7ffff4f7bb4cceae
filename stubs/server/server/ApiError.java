// Replacement server for the app's backend (which cannot be had here): a failure answer.
package server;

/** A failure a handler throws; the server answers {"code":code,"msg":msg,"data":null}. */
public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
