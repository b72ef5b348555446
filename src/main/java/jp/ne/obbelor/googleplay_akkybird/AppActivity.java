/*
 * Game's launch activity: it lets the engine's base activity set up, then forwards each lifecycle
 * step to NoahPass. NoahPass is called after super on create and resume, and before super on pause
 * and destroy.
 */
package jp.ne.obbelor.googleplay_akkybird;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import jp.ne.obbelor.akki.NoahPass;

public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoahPass.create(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NoahPass.resume(this);
    }

    @Override
    protected void onPause() {
        NoahPass.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NoahPass.destroy();
        super.onDestroy();
    }
}
