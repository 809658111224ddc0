/*
 * Forwards calls from the game script side to static methods of MainActivity, running them on the
 * Android main thread. Each public method posts a Runnable to one shared Handler bound to the main
 * looper. The caller returns at once, and the work runs later in the order the posts were made.
 * Nothing comes back to the caller; any arguments are captured by the posted Runnable.
 */
package demo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JSBridge {
    /**
     * Bound to the main looper rather than to the creating thread, so posts from any thread run on
     * the UI thread; it is created once, when the class is first loaded.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;

    /**
     * vibration and vibrator forward to two distinct MainActivity methods; neither call waits for
     * MainActivity to act.
     */
    public static void vibration() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.vibration();
            }
        });
    }

    public static void showNative() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showNative();
            }
        });
    }

    public static void closeNative() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.closeNative();
            }
        });
    }

    public static void requestPermission() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.requestPermission();
            }
        });
    }

    public static void vibrator() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.vibrator();
            }
        });
    }

    /**
     * A hideBanner posted after a showBanner runs after it, because the handler runs posts in the
     * order they arrive.
     */
    public static void showBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showBanner();
            }
        });
    }

    public static void hideBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.hideBanner();
            }
        });
    }

    public static void showInteractionAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showInteractionAd();
            }
        });
    }

    public static void showRewardAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showRewardAd();
            }
        });
    }

    /**
     * The parameters are final so the anonymous Runnable can capture them; they are passed through
     * unchanged, with no null check here.
     */
    public static void tdevent(final String nickName, final String uuid) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.tdevent(nickName,uuid);
            }
        });
    }
    /**
     * Nothing here tracks whether a native, template or banner view is showing, so repeated show
     * or close calls are all forwarded as they come.
     */
    public static void showYuansheng() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showYuansheng();
            }
        });
    }
    public static void closedYuansheng() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.closedYuansheng();
            }
        });
    }

    /**
     * The log line runs on the main thread just before the hand-off, so it marks delivery rather
     * than the moment of the call.
     */
    public static void openUrl(final String url) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("liming","openUrl");
                MainActivity.openUrl(url);
            }
        });
    }

    /**
     * The message reaches MainActivity as given, with no check here.
     */
    public static void showToast(final String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                MainActivity.showToast(msg);
            }
        });
    }

    public static void showTemplate() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.showTemplate();
            }
        });
    }
    public static void closedTemplate() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.closedTemplate();
            }
        });
    }

    /**
     * acceptRule and aganistRule only forward; the names are the ones the game script calls.
     */
    public static void acceptRule(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.acceptRule();
            }
        });
    }
    public static void aganistRule(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.aganistRule();
            }
        });
    }
}
