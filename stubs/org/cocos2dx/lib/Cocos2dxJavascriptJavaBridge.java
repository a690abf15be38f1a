// Stand-in for the Cocos engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    /**
     * There is no JS engine: the script that the game would evaluate goes to the log instead.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
