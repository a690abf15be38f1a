// Stand-in for the Cocos engine (org.cocos2dx.lib), which is not rebuilt here.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    /**
     * There is no GL thread without the engine, so the runnable runs at once.
     */
    public static void runOnGLThread(Runnable runnable) {
        // Runs on the calling thread, unlike Cocos, which queues it to the GL thread.
        runnable.run();
    }
}
