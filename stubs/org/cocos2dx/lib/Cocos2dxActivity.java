// Stand-in for the cocos2d-x engine's Cocos2dxActivity: the engine is not part of this project.
// On create it hands itself to Cocos2dxHelper, as the engine's activity does; it renders nothing.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }
}
