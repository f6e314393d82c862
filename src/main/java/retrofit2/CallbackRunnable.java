/*
 * Runnable that passes a stored outcome to a Callback by calling the matching static dispatch
 * method of the call class when it runs.
 */
package retrofit2;

public final class CallbackRunnable implements Runnable {
  public final int mode;
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  /**
   * Holds a Response when mode is 0 and a Throwable otherwise; a mismatched pairing fails with
   * ClassCastException in run.
   */
  public final Object value;

  public CallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object value, int mode) {
    this.mode = mode;
    this.call = call;
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final void run() {
    // mode 0 delivers a response, any other mode delivers a failure
    switch (this.mode) {
      case 0:
        DefaultCallAdapterFactory$ExecutorCallbackCall$1.dispatchResponse(this.call, this.callback, (Response) this.value);
        break;
      default:
        DefaultCallAdapterFactory$ExecutorCallbackCall$1.dispatchFailure(this.call, this.callback, (Throwable) this.value);
        break;
    }
  }
}
