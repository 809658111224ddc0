package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's bridge (the engine is not rebuilt here): each script line the
 * app runs is logged under one tag, so a run and the tests can read what the game was told.
 */
public class ConchJNI {
    /**
     * Only logs the script, unlike LayaAir's RunJS, which runs it in the engine.
     */
    public static void RunJS(String js) {
        Log.i("ConchJNI", js);
    }
}
