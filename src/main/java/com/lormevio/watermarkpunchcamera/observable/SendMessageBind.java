/*
 * Keeps a static list of message listeners and delivers each broadcast to every one of them in the
 * order they were bound.
 */
package com.lormevio.watermarkpunchcamera.observable;

import java.util.ArrayList;
import java.util.List;

public class SendMessageBind {
    private static List<OtherSendMessage> sendMessages = new ArrayList<OtherSendMessage>();

    public static void bindSendMessage(OtherSendMessage send) {
        // Duplicates are kept, so a listener bound twice gets each message twice; unbinding
        // removes only one occurrence.
        sendMessages.add(send);
    }

    public static void unBindSendMessage(OtherSendMessage send) {
        sendMessages.remove(send);
    }


    public static void sendChangeMessage(int flag, String data) {
        for (int i = 0; i < sendMessages.size(); i++) {
            OtherSendMessage sendMessage = sendMessages.get(i);
            // Null entries in the list are skipped.
            if (sendMessage != null) {
                sendMessage.sendMessage(flag, data);
            }
        }
    }
}
