// Stand-in for the Cocos engine (org.cocos2dx.lib), which is not rebuilt here: the engine's
// activity, reduced to the frame layout that the game and its ad bridge draw into.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds no GL surface view, unlike Cocos, which adds one here.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
