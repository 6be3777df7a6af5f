// Stand-in for the Smartlook 1.x session-recording SDK (not served): it records nothing and keeps its state (the key it
// was set up with, whether it is recording, the user it identifies).
package com.smartlook.sdk.smartlook;

import org.json.JSONObject;

public final class Smartlook {
    private static String apiKey, userId;
    private static JSONObject userProperties;
    private static boolean recording;

    public static void setup(String key) { apiKey = key; }

    public static boolean isRecording() { return recording; }

    public static void startRecording() { recording = true; }

    public static void stopRecording() { recording = false; }

    public static void setUserIdentifier(String id, JSONObject properties) { userId = id; userProperties = properties; }
}
