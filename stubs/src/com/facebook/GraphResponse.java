// Stand-in for the Facebook SDK's GraphResponse: the JSON object a stand-in GraphRequest answered with.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;

    public GraphResponse(JSONObject object) { this.object = object; }

    @Override public String toString() { return "{Response: " + object + "}"; }
}
