package com.lormevio.commont.utils;

/**
 * The remote-config object (LeanCloud class "UserBean") as its JSON form holds it.
 */
public class UserBean {
    private ServerData serverData;

    public ServerData getServerData() {
        return serverData;
    }

    public static class ServerData {
        /**
         * 0 goes on to the home screen, 1 opens url, 2 opens url inside the "HH:mm-HH:mm" time.
         */
        private int isshow;
        private String url;
        private String time;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }
    }
}
