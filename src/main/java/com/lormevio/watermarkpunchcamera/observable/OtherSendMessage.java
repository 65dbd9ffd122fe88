/*
 * Callback for the flag-plus-string messages broadcast by SendMessageBind.
 */
package com.lormevio.watermarkpunchcamera.observable;

public interface OtherSendMessage {
    void sendMessage(int flag,String data);
}
