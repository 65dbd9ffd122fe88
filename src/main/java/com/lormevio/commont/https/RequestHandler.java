package com.lormevio.commont.https;

/**
 * Result of one ApiHttpClient request, delivered on the main thread: onSucceed for a 2xx reply,
 * onError for any other status (with its body), onFailure when no reply arrived.
 */
public interface RequestHandler {
    void onSucceed(String response);

    void onError(String response);

    void onFailure();
}
