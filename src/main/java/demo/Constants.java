package demo;

/**
 * Compile-time constant; isDebug is passed to the ad SDK config builder in
 * MyApplication.initGameSDK.
 */
public class Constants {
    public static final boolean isDebug = false;
    public static final String Package_Name = "com.game4fun.gdjqr.mi";

    /****Miui****/
    public static final String APP_NAME = "格斗机器人";
    /**
     * APP_ID and APP_KEY feed MiAppInfo at Application start, and APP_ID is also the ad SDK app
     * id.
     */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String AppSecret = "YOUR_APP_SECRET";

    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";    // 插屏广告位id
    /**
     * Empty position ids here are never used; only the interstitial, banner, reward video and
     * native (LAND_YUANSHENG) ids are read.
     */
    public static final String INTERSTITIAL_VIDEO_POS_ID = "";  // 视频插屏广告位id
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";           // banner广告位id
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";     // 激励视频模板广告位id
    public static final String LAND_SPLASH_POS_ID = "YOUR_LAND_SPLASH_POS_ID";      // 开屏广告位
    public static final String LAND_TEMPLATE_POS_ID = "";
    public static final String LAND_YUANSHENG_POS_ID = "YOUR_LAND_YUANSHENG_POS_ID";

    /****TalkingData****/
    public static final String TrackingAppID = "";
    public static final String TalkData_AppID = "";
    public static final String TalkData_ChannelId = "";

    /**
     * The "1" set is a second id group; nothing reads it.
     */
    public static final String APP_ID1= "YOUR_APP_ID1";
    public static final String INTERSTITIAL_POS_ID1 = "";    // 插屏广告位id
    public static final String INTERSTITIAL_VIDEO_POS_ID1 = "";  // 视频插屏广告位id
    public static final String REWARD_VIDEO_POS_ID1 = "YOUR_REWARD_VIDEO_POS_ID1";     // 激励视频模板广告位id
    public static final String BANNER_POS_ID1 = "YOUR_BANNER_POS_ID1";           // banner广告位id
    public static final String LAND_TEMPLATE_POS_ID1 = "";
    public static final String LAND_YUANSHENG_POS_ID1 = "";
    public static final String LAND_SPLASH_POS_ID1 = "";      // 开屏广告位

}
