/*
 * Drives a Cocos2d-x game's ads on Android through the mediation SDK: a banner, a rewarded video,
 * a full-screen video, an interstitial and two native slots, all laid into containers added to one
 * host FrameLayout. Public entry points hop onto the UI thread, and each loader first checks
 * configLoadSuccess; while the config is missing, it registers a callback that retries the load.
 * Per-slot flags (loading, loaded, wanted-visible, timestamps, retry counts) are shared between
 * the entry points, the SDK callbacks and Timer tasks, and they are what decide whether a call
 * shows, reuses or requests an ad. Video results reach JavaScript as a script run on the GL thread
 * that calls wwhd.javaCallJs with the caller's index and a status. initAd has to run before
 * loadBannerAd can reach its container checks, and five seconds after it runs it preloads both
 * videos and both native slots.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.AdmobNativeAdOptions;
import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.huayu.babe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Holds all ad state for one activity; only the two-argument constructor sets instance, the layout
 * and the screen metrics that nearly every method dereferences.
 */
public class AdClass {

    private static final String TAG = "AdClass";
    /**
     * Ad unit IDs are public and static so they can be set before loading. Most loaders build a
     * new SDK object on every load and read the ID then, but the reward ad is built once and keeps
     * the ID it first read.
     */
    public static String IDAPP = "YOUR_APP_ID"; //应用id
    public static boolean isDebug = false;
    public static String IDBANNER = "YOUR_BANNER_ID";    //Banner
    public static String IDVIDEO = "YOUR_REWARD_VIDEO_ID";     //有奖视频
    public static String IDNATIVE = "YOUR_NATIVE_ID";    //视频流广告
    public static String IDFEED = "YOUR_FEED_ID";      //信息流广告
    public static String IDFULL = "YOUR_FULL_VIDEO_ID";      //插屏视频
    public static String IDINTER = "YOUR_INTERSTITIAL_ID";     //插屏
    public static String IDSPLASH = "YOUR_SPLASH_ID"; //启动页插屏广告

    //初始化参数
    private boolean bAdInit = false;
    /**
     * Host activity, used for every UI-thread post, as the SDK context and for inflating the
     * native layouts.
     */
    private Activity instance = null;
    /**
     * Parent view that receives every container this class creates: the banner container and both
     * native containers.
     */
    private FrameLayout mFrameLayout = null;
    /**
     * Full physical display size, captured once. All layout math scales from a 750-pixel design
     * width, so a 1080-pixel-wide screen gives a scale of 1.44.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private float screenDensity = 0;
    /**
     * Replaced on each fresh banner request, and the previous instance is destroyed first.
     */
    private TTBannerViewAd bannerAd = null;
    /**
     * Created once by initAd and pinned to the bottom of the screen; each successful load clears
     * it before adding its view, so it holds at most one banner.
     */
    private FrameLayout mBannerContainer = null;
    /**
     * Leaves instance null, so any entry point called on an object built this way fails at its
     * first runOnUiThread.
     */
    AdClass() {
    }

    /**
     * Posted to the UI thread so it can be called from Timer or SDK callback threads.
     */
    private void toast(final String str) {
        this.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance, str, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showLog(String str) {
        Log.d(TAG, str);
    }

    /**
     * getRealMetrics includes the system bars, so the containers placed at screenHeight minus
     * their height sit against the physical bottom edge of the display.
     */
    AdClass(Activity _instance, FrameLayout _frameLayout) {
        instance = _instance;
        mFrameLayout = _frameLayout;
        DisplayMetrics dm = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    /**
     * Calls loadBannerAd() with show true, so depending on nRetryNative1 this may show native slot
     * 1 instead of a banner.
     */
    public void loadBanner() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
    }

    /**
     * Runs the reward-video load on the UI thread; callers pass -1 and false for a silent preload.
     */
    public void loadVideo(final int nIndex,final boolean play) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadVideoAd(nIndex, play);
            }
        });
    }

    /**
     * Full-screen video counterpart of loadVideo, also run on the UI thread.
     */
    public void loadVideo_(final int nIndex,final boolean play) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadVideoAd_(nIndex, play);
            }
        });
    }

    /**
     * The index is echoed back to JavaScript in the javaCallJs result for the full-screen video.
     */
    public void showVideo_(final int nIndex) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideoAd_(nIndex);
            }
        });
    }

    /**
     * The index is echoed back to JavaScript in the javaCallJs result for the reward video.
     */
    public void showVideo(final int nIndex) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideoAd(nIndex);
            }
        });
    }

    /**
     * bAdInit is set before the UI post, so a second call returns at once even if the first post
     * has not run yet.
     */
    public void initAd(boolean bBannerTop) {
        if (bAdInit) {
            return;
        }
        bAdInit = true;
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Banner广告
                if (mBannerContainer == null) {
                    // Worked example: screenWidth 1080 gives fScale 1.44, a 1080x547 container and
                    // a top margin of screenHeight minus 547, so the container rests on the bottom
                    // edge.
                    mBannerContainer = new FrameLayout(instance);
                    float fScale = screenWidth / 750.0f;
                    bannerWidth = (int) (750 * fScale);
                    bannerHeight = (int) (380 * fScale);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerWidth, bannerHeight);
                    // Evaluates to 0 for any scale.
                    params.leftMargin = (int) (0 * fScale / 2.0f);
                    params.topMargin = screenHeight-bannerHeight;
                    mFrameLayout.addView(mBannerContainer, params);
                    // Starts hidden; loadBannerAd and its load callback decide when it becomes
                    // visible.
                    mBannerContainer.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Delays the preloads by 5 s. Every call passes index -1, so no JavaScript callback fires.
        // Each loader posts its own work to the UI thread, so running them from the Timer thread
        // is allowed.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                //视频广告
                loadVideo(-1, false);
                //插屏视频
                loadVideo_(-1, false);
                //视频流广告1
                loadNative1();
                //信息流广告
                loadNative2();
            }
        },5*1000);
    }


    //region banner ad

    private int bannerWidth = 0;
    private int bannerHeight = 0;
    /**
     * The wanted visibility, applied when a load finishes, so hideBanner during a load keeps the
     * new banner hidden.
     */
    private boolean bShowBanner = false;
    /**
     * Paired with nBannerTs: a load older than 10 s is treated as lost, even if this flag is still
     * set.
     */
    private boolean bBannerLoading = false;
    /**
     * Start time of the last banner request, used both for the 10 s in-flight window and the 60 s
     * reuse window.
     */
    private long nBannerTs = 0;
    public void loadBannerAd() {
        loadBannerAd(true);
    }
    /**
     * With show true, native slot 1 stands in for the banner while nRetryNative1 is 0 to 3. Above
     * 20, the counter resets and native is tried again. From 4 to 20, a real banner is requested;
     * for example, a count of 5 reaches the banner path and 21 goes back to native with the
     * counter at 0.
     */
    public void loadBannerAd(boolean show) {
        // Without the mediation config, nothing can load, so the same call, with the same show
        // value, is replayed once the config arrives.
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBannerAd(show);
                }
            });
            return;
        }
        if (show) {
            if (nRetryNative1 <= 3) {
                showNative1();
                return;
            }
            if (nRetryNative1 > 20) {
                nRetryNative1 = 0;
                showNative1();
                return;
            }
        }
        // Stored before the dedupe checks so an in-flight load still picks up the latest wish when
        // it completes.
        bShowBanner = show;
        if (bBannerLoading && System.currentTimeMillis()-nBannerTs < 10 * 1000) {
            return;
        }
        // A banner requested less than 60 s ago is revealed rather than re-requested: requested at
        // t=0 and asked at t=45 s, it is shown; asked at t=70 s, a new one is loaded. The window
        // counts from the request, not from arrival.
        if (mBannerContainer.getChildCount() > 0 && System.currentTimeMillis()-nBannerTs < 60 * 1000) {
            mBannerContainer.setVisibility(View.VISIBLE);
            return;
        }
        nBannerTs = System.currentTimeMillis();
        bBannerLoading = true;
        // The old banner is destroyed before its replacement is created, so only one
        // TTBannerViewAd is live.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new TTBannerViewAd(instance, IDBANNER);
        bannerAd.setRefreshTime(30);
        bannerAd.setAllowShowCloseBtn(true);
        bannerAd.setTTAdBannerListener(ttAdBannerListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6).setImageAdSize(600, 280).build();
        bannerAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                bBannerLoading = false;
            }

            @Override
            public void onAdLoaded() {
                bBannerLoading = false;
                // Container visibility follows bShowBanner as it is on arrival, not as it was when
                // the request started.
                final View bannerView = bannerAd.getBannerView();
                if (bannerView != null) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.setVisibility(bShowBanner ? View.VISIBLE : View.INVISIBLE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Bottom gravity is only the first placement; the task below replaces it once
                    // the view has a measured height.
                    params.gravity =  Gravity.BOTTOM;
                    params.bottomMargin = 0;
                    mBannerContainer.addView(bannerView, params);
                    // After 300 ms the view has a height, and it is re-laid with top gravity and
                    // topMargin = bannerHeight minus the view height. For example, a 547 container
                    // and a 300 view give 247, which bottom-aligns it. The UI post is needed
                    // because Timer tasks run on the Timer thread.
                    taskTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            instance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    params.gravity = Gravity.TOP;
                                    params.topMargin = bannerHeight - bannerView.getHeight();
                                    bannerView.setLayoutParams(params);
                                }
                            });
                        }
                    },300);
                }
            }
        });
        showLog("banner加载开始");
    }

    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            showLog("banner onAdOpened ");
        }

        @Override
        public void onAdLeftApplication() {
            showLog("banner onAdLeftApplication ");
        }

        @Override
        public void onAdClosed() {
            showLog("banner onAdClosed ");
            // Emptying the container makes the next loadBannerAd skip the 60 s reuse branch and
            // request a new banner.
            mBannerContainer.removeAllViews();
            hideBanner();
        }

        @Override
        public void onAdClicked() {
            showLog("banner onAdClicked ");
        }

        @Override
        public void onAdShow() {
            showLog("banner onAdShow ");
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError errMsg) {
            showLog("banner onAdShowFail ");
            Log.d(TAG, "onAdShowFail");
            // Retries with show true, so the native-1 routing at the top of loadBannerAd applies
            // again.
            loadBannerAd();
        }
    };

    /**
     * Also hides native slot 1, since loadBannerAd may have shown that slot in place of a banner.
     * The flag is cleared before the post so that a load arriving in between stays invisible.
     */
    public void hideBanner() {
        bShowBanner = false;
        if (mBannerContainer == null) {
            return;
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerContainer.setVisibility(View.INVISIBLE);
                hideNative1();
            }
        });
    }

    /**
     * Unlike hideBanner, drops the banner view so the next show requests a fresh one, and leaves
     * native slot 1 untouched.
     */
    public void removeBanner() {
        bShowBanner = false;
        if (mBannerContainer == null) {
            return;
        }
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }
    //endregion

    //region video ad
    TTRewardAd rewardVideoAd;
    /**
     * Blocks overlapping reward loads; each load also schedules a task that clears it after 15 s,
     * so a load that never calls back cannot block later ones forever.
     */
    boolean bVideoLoading = false;
    /**
     * One Timer shared by the banner relayout and the video loading timeouts; its tasks run one
     * after another on a single background thread.
     */
    Timer taskTimer = new Timer();
    /**
     * Has two meanings: set by a successful load to mark the ad ready, cleared when the ad shows,
     * and set again by onRewardVerify, so that on close it tells a rewarded watch (status 1) from
     * a skip (status 3).
     */
    boolean bVideoFinish = false;
    /**
     * JavaScript caller index waiting for a reward result; onVideoCallback resets it to -1 after
     * sending, which suppresses later sends.
     */
    private int nVideoCallIndex;
    /**
     * Loads into a single reused TTRewardAd; the result arrives at mTTRewardedAdLoadCallback,
     * which marks the ad ready through bVideoFinish.
     */
    public void loadVideoAd(int nIndex, final boolean play) {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The replay after config load is always a silent preload, whatever the
                    // original arguments were.
                    loadVideoAd(-1, false);
                }
            });
            return;
        }
        if (bVideoLoading) return;
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                bVideoLoading = false;
            }
        },15000);
        bVideoLoading = true;
        if (rewardVideoAd == null) {
            rewardVideoAd = new TTRewardAd(instance, IDVIDEO);
        }
        // Reward videos load muted, unlike the option from getTTVideoOption used by the other
        // formats.
        TTVideoOption tt = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0f)
                .build();
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("pangle", "pangle media_extra");
        extraMap.put("gdt", "gdt custom data");
        extraMap.put("ks", "ks custom data");
        AdSlot.Builder adSlot = new AdSlot.Builder()
                .setTTVideoOption(tt)
                // 激励奖励的名称 非必填
                .setRewardName("金币")
                // 奖励数量 非必填
                .setRewardAmount(3)
                // 用户id,必须是非空字符串或者长度不为0  必填
                .setUserID("user123")
                // 广告类型和尺寸 非必填
                .setAdStyleType(1)
                // 激励视频里如果成功向服务器发送激励验证指定的自定义信息
                .setCustomData(extraMap)
                // 竖版广告
                .setOrientation(1);
        rewardVideoAd.loadRewardAd(adSlot.build(), mTTRewardedAdLoadCallback);
    }

    /**
     * Shows only an ad that the load callback marked ready and that the SDK reports ready.
     * Otherwise it starts a load and answers status 2 at once; because that answer resets the
     * index, the caller has to ask again once the ad is loaded, and the finished load does not
     * auto-play.
     */
    public void showVideoAd(int nIndex) {
        if (bVideoFinish && rewardVideoAd != null && rewardVideoAd.isReady()) {
            nVideoCallIndex = nIndex;
            bVideoFinish = false;
            rewardVideoAd.showRewardAd(instance, mTTRewardedAdListener);
        } else  {
            loadVideoAd(nIndex, true);
            showLog("视频广告:广告加载中，请稍后播放");
            nVideoCallIndex = nIndex;
            onVideoCallback(2);
        }
    }

    /**
     * Example: index 7 and status 1 produce a script calling wwhd.javaCallJs(7,1) after 500 ms. It
     * is evaluated on the GL thread, where the JavaScript engine runs, and the window.wwhd check
     * skips the call if that object does not exist.
     */
    private void onVideoCallback(int status) {
        //0:undefined  1:成功  2:正在加载广告，请稍候重试 3跳出
        if (nVideoCallIndex < 0) {
            return;
        }
        final String script = "window.setTimeout(function(){window.wwhd && wwhd.javaCallJs(" + nVideoCallIndex + "," + status + ");},500)";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
        // The script already holds the index, so resetting here limits each show to one JavaScript
        // result.
        nVideoCallIndex = -1;
    }

    private void ctrlBgm(int nIdx) {
        return;
    }

    /**
     * Success sets bVideoFinish as the ready mark that showVideoAd checks.
     */
    private TTRewardedAdLoadCallback mTTRewardedAdLoadCallback = new TTRewardedAdLoadCallback() {
        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            showLog("onRewardVideoAdLoadError:" + adError.toString());
            bVideoLoading = false;
        }

        @Override
        public void onRewardVideoAdLoad() {
            bVideoLoading = false;
            bVideoFinish = true;
        }

        //不要实现这个回调
        @Override
        public void onRewardVideoCached() {
        }
    };

    /**
     * The show sequence: onRewardedAdShow clears bVideoFinish, onRewardVerify may set it, and
     * onRewardedAdClosed reads it to pick status 1 or 3.
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            ctrlBgm(0);
            bVideoFinish = false;
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            ctrlBgm(1);
            onVideoCallback(0);
            // A failed show reports status 0 and preloads the next ad silently.
            loadVideo(-1, false);
        }

        @Override
        public void onRewardedAdClosed() {
            // The next ad is preloaded on close; the load does not touch nVideoCallIndex, so the
            // callback below still reaches the right caller.
            loadVideo(-1, false);
            ctrlBgm(1);
            onVideoCallback(bVideoFinish ? 1 : 3);      //完成或者跳出
        }

        //视频播放完成回调
        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        //奖励验证回调
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // Without this callback before close, the close reports status 3.
            bVideoFinish = true;
        }

        @Override
        public void onRewardClick() {
        }

        @Override
        public void onSkippedVideo() {
        }
    };
    //endregion

    //region 插屏视频广告
    TTFullVideoAd fullScreenVideoAd;
    /**
     * Blocks overlapping full-screen loads; a 10 s task clears it in case no callback arrives.
     */
    boolean bFullLoading = false;
    /**
     * True while a loaded full-screen ad is held for the next showVideoAd_ instead of being
     * auto-played.
     */
    boolean bFullLoaded = false;
    boolean bShowFull = false;
    long tsFullRequest = 0;
    public void testAd() {
    }
    /**
     * Unlike the reward ad, every full-screen load destroys the previous object and builds a new
     * one.
     */
    public void loadVideoAd_(int nIndex, final boolean play) {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadVideoAd_(-1, false);
                }
            });
            return;
        }
        if (bFullLoading) return;
        taskTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                bFullLoading = false;
            }
        },10000);
        bFullLoading = true;
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.destroy();
            fullScreenVideoAd = null;
        }
        fullScreenVideoAd = new TTFullVideoAd(instance, IDFULL);
        TTVideoOption option = getTTVideoOption();
        AdSlot.Builder adSlot = new AdSlot.Builder()
                .setTTVideoOption(option)
                .setUserID("user123").setMediaExtra("media_extra")
                .setOrientation(1);
        fullScreenVideoAd.loadFullAd(adSlot.build(), mTTFullVideoAdLoadCallback);
    }

    /**
     *私有化配置
     * */
    public TTVideoOption getTTVideoOption() {
        // Builds a new option object on each call; it is shared by the full-screen video, the
        // interstitial and both native loads, and unlike the reward option it plays with sound.
        GDTExtraOption gdtOption = new GDTExtraOption.Builder()
                .setGDTAutoPlayMuted(true)
                //据需求设置 详情页面播放音量大小
                .setGDTDetailPageMuted(false)
                //设置是否允许详情点击播放视频
                .setGDTEnableDetailPage(true)
                .setGDTEnableUserControl(false)
                //设置 自动播放下 视频最大可播放时长
                .setGDTMaxVideoDuration(0)
                //设置 自动播放下 视频最小可播放时长
                .setGDTMinVideoDuration(0)
                //设置 视频自动播放策略(非/所有网络下均自动播放)
                .setAutoPlayPolicy(0)
                //设置 下载应用弹窗的模式(正常/静默/autoSilenceOrDisplay/仅展示)
                .setDownAPPConfirmPolicy(0)
                //设置 使用内置浏览器还是默认浏览器(内置/默认)
                .setBrowserType(0)
                .build();

        BaiduExtraOptions options = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                //激励视频插屏专属方法,设置 在跳过视频时是否展示弹窗(弹窗内有'继续'按钮和'退出'按钮)
                .setShowDialogOnSkip(true)
                .setUseRewardCountdown(true)
                //开屏广告专属方法, 设置 是否仅在WiFi状态下才预加载视频
                .setCacheVideoOnlyWifi(true)
                .build();

        TTVideoOption option = new TTVideoOption.Builder()
                // 激励视频里  设置是否静音
                .setMuted(false)
                // 设置Admob应用的音量播放比例
                .setAdmobAppVolume(1)
                // 设置 广点通广告的自定义配置
                .setGDTExtraOption(gdtOption)
                // 设置 百度广告的自定义配置
                .setBaiduExtraOption(options)
                .build();

        return option;
    }

    TTFullVideoAdLoadCallback mTTFullVideoAdLoadCallback = new TTFullVideoAdLoadCallback() {
        @Override
        public void onFullVideoAdLoad() {
            bFullLoading = false;
            // If showVideoAd_ asked for an ad within the last 3 s, it is played at once. Otherwise
            // it is kept for the next show. tsFullRequest is 0 for preloads, so those are always
            // kept.
            if (System.currentTimeMillis()-tsFullRequest < 3000) {
                fullScreenVideoAd.showFullAd(instance, mTTFullVideoAdListener);
            }else{
                bFullLoaded = true;
            }
        }

        @Override
        public void onFullVideoCached() {}

        @Override
        public void onFullVideoLoadFail(AdError adError) {
            // No retry on failure; the next showVideoAd_ starts another load.
            bFullLoading = false;
        }
    };

    public void showVideoAd_(int nIndex) {
        tsFullRequest = System.currentTimeMillis();
        // tsFullRequest is set before the check, so a load started below can still auto-play if it
        // finishes within 3 s.
        if (bFullLoaded && fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            // Cleared before the show so a second request cannot reuse this ad; the close or fail
            // callback preloads the next.
            bFullLoaded = false;
            nVideoCallIndex_ = nIndex;
            fullScreenVideoAd.showFullAd(instance, mTTFullVideoAdListener);
        } else  {
            loadVideoAd_(nIndex, true);
            showLog("插屏广告:广告加载中，请稍后播放");
            nVideoCallIndex_ = nIndex;
            // Status 2 is sent even when the auto-play above will later show the ad. No further JS
            // callback follows for that show, because this resets nVideoCallIndex_.
            onVideoCallback_(2);
        }
    }

    private TTFullVideoAdListener mTTFullVideoAdListener = new TTFullVideoAdListener() {
        @Override
        public void onFullVideoAdShow() {
            Log.d(TAG, "onFullVideoAdShow");
        }

        @Override
        public void onFullVideoAdShowFail(AdError adError) {
            Log.d(TAG, "onFullVideoAdShowFail");
            onVideoCallback_(0);
            loadVideo_(-1, false);
        }

        @Override
        public void onFullVideoAdClick() {
            Log.d(TAG, "onFullVideoAdClick");
        }

        @Override
        public void onFullVideoAdClosed() {
            Log.d(TAG, "onFullVideoAdClosed");
            // Every close reports status 1; unlike the reward flow, there is no skip status here.
            onVideoCallback_(1);
            loadVideo_(-1, false);
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(TAG, "onSkippedVideo");
        }
    };

    /**
     * Kept apart from nVideoCallIndex so a pending full-screen result and a pending reward result
     * cannot overwrite each other.
     */
    private int nVideoCallIndex_;
    /**
     * Same mechanism as onVideoCallback: the index and status go into a delayed javaCallJs call on
     * the GL thread, and the index is reset to -1 so at most one result is sent per request.
     */
    private void onVideoCallback_(int nStatus) {
        //0:undefined  1:成功  2:正在加载广告，请稍候重试
        if (nVideoCallIndex_ < 0) {
            return;
        }
        final String script = "window.setTimeout(function(){window.wwhd && wwhd.javaCallJs(" + nVideoCallIndex_ + "," + nStatus + ");},500)";
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
        nVideoCallIndex_ = -1;
    }

    public void playVideoAd() {

    }

    public void playVideoAd_() {

    }

    //endregion

    //region interstitial ad
    public final int SIZE_CLOSE = 30;
    /**
     * Close-button size in design pixels and a one-shot reveal delay in seconds for native slot 1;
     * renderNative1 resets the delay to 0 after using it.
     */
    public int nSizeBannerClose = SIZE_CLOSE, nDelayBannerClose = 0;
    /**
     * Design height of native slot 1's content. nHeightBanner may be set larger to give the
     * container extra room above the content, and renderNative1 clamps it back after one render.
     */
    public final int HEIGHT_BANNER=360;
    public int nHeightBanner=HEIGHT_BANNER;
    /**
     * Close-button size and one-shot delay for native slot 2, used the same way by renderNative2.
     */
    public int nSizeInterClose = SIZE_CLOSE, nDelayInterClose = 0;
    /**
     * Scale of native slot 2's outer box; values above 1 apply to one render and are then clamped
     * back to 1.
     */
    public float nScaleInter = 1.0f;
    /**
     * Recomputed from the screen width on every showNative2 call, so assigning them directly lasts
     * only until the next load.
     */
    public int HEIGHT_INTER = 600, WIDTH_INTER = 600;
    private TTInterstitialAd interAd;
    private boolean bInterLoaded = false;
    /**
     * Runs the show request on the UI thread with native slot 2 preferred.
     */
    public void showInter() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInter(true);
            }
        });
    }
    /**
     * With true, a loaded native slot 2 ad is shown instead; if none is held, slot 2 starts
     * loading and the interstitial path continues as well. With false, as called after a close, a
     * new interstitial is requested only if none is held, and bShowInter false keeps it from
     * auto-showing.
     */
    public void showInter(final boolean bNative) {
        if (!TTMediationAdSdk.configLoadSuccess()) {
            TTMediationAdSdk.registerConfigCallback(new TTSettingConfigCallback() {
                @Override
                public void configLoad() {
                    showInter(bNative);
                }
            });
            return;
        }
        if (bNative) {
            if (mTTNativeAd2 != null) {
                showNative2();
                return;
            }else{
                loadNative2();
            }
        }
        bShowInter = bNative;
        // An already-held interstitial is kept as it is when called after a close, so no request
        // is made.
        if (!bNative && bInterLoaded) {

        }else{
            tsInterRequest = System.currentTimeMillis();
            // Only a show request may consume the held interstitial; the listener is attached just
            // before showing.
            if (bNative && bInterLoaded && interAd != null && interAd.isReady()) {
                bInterLoaded = false;
                interAd.setTTAdInterstitialListener(interstitialListener);
                interAd.showAd(instance);
            }else{
                // Each request replaces interAd with a new object; the previous one is not
                // destroyed here.
                interAd = new TTInterstitialAd(instance, IDINTER);
                TTVideoOption option = getTTVideoOption();
                AdSlot adslot = new AdSlot.Builder()
                        .setAdStyleType(1)
                        .setTTVideoOption(option) //设置广点通相关参数
                            .setImageAdSize(600,300)
                        .build();
                interAd.loadAd(adslot, mTTInterstitialAdLoadCallback);
                showLog("inter加载开始");
            }
        }
    }

    /**
     * A load counts as shown-on-arrival only if a show was requested within the last 3 s,
     * mirroring the full-screen video rule.
     */
    private TTInterstitialAdLoadCallback mTTInterstitialAdLoadCallback = new TTInterstitialAdLoadCallback() {
        @Override
        public void onInterstitialLoadFail(AdError adError) {
            bInterLoaded = false;
        }

        @Override
        public void onInterstitialLoad() {
            bInterLoaded = true;
            if (bShowInter && System.currentTimeMillis()-tsInterRequest < 3000) {
                // Goes through showInter(), which re-checks native slot 2 first, so a slot 2 ad
                // loaded in the meantime is shown instead.
                showInter();
            }
        }
    };

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() {
            Log.d(TAG, "onInterstitialShow");
        }

        @Override
        public void onInterstitialShowFail(AdError adError) {
            Log.d(TAG, "onInterstitialShowFail");
        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(TAG, "onInterstitialAdClick");
        }

        @Override
        public void onInterstitialClosed() {
            Log.d(TAG, "onInterstitialClosed");
            // Preloads the next interstitial without showing it.
            showInter(false);
        }

        @Override
        public void onAdOpened() {
            Log.d(TAG, "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(TAG, "onAdLeftApplication");
        }
    };
    //endregion

    //region 信息流广告
    long tsInterRequest = 0;
    /**
     * Set from the last showInter call; only a true value lets a finished load auto-show.
     */
    boolean bShowInter = false;
    protected void onResume() {
    }

    protected void onPause() {
    }
    //endregion

    //region 视频流广告1
    boolean bShowNative1 = false;
    /**
     * Blocks overlapping native-1 loads; as with the banner, a load older than 10 s is treated as
     * lost.
     */
    boolean bNativeLoading1 = false;
    long nNativeTs1 = 0;
    /**
     * Counts failed and title-less loads; a good load resets it. loadBannerAd reads it to choose
     * between this slot and a real banner.
     */
    int nRetryNative1 = 0;
    /**
     * Seconds counted by tmNative1 while the slot is wanted visible; reset on each good load.
     */
    long nNativeSec = 0;
    private FrameLayout mNativeContainer1;
    /**
     * The ad currently bound to the slot; set to null as soon as a new request starts and stays
     * null until a good load arrives.
     */
    TTNativeAd mTTNativeAd1;
    Timer tmNative1;
    TTUnifiedNativeAd nativeAd1;
    public void showNative1() {
        showNative1(true);
    }
    public void loadNative1() {
        showNative1(false);
    }
    /**
     * All state changes run on the UI thread. showAD=false only preloads or refreshes the ad, and
     * leaves it shown or hidden as it is.
     */
    public void showNative1(final boolean showAD) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ored, so a later preload never cancels a pending show; only hideNative1 clears
                // the flag.
                bShowNative1 = bShowNative1 || showAD;
                // A show reuses and re-renders an already loaded ad. Only a load, from loadNative1
                // (a click, the preload or the 20 s refresh timer), replaces it.
                if (mTTNativeAd1 != null) {
                    if (showAD) {
                        mNativeContainer1.setVisibility(View.VISIBLE);
                        renderNative1();
                        return;
                    }
                }
                // A show request arriving while a load is in flight returns here, but bShowNative1
                // is already set, so the load callback renders the ad when it arrives.
                if (   bNativeLoading1
                        && System.currentTimeMillis()-nNativeTs1 < 10 * 1000) {
                    return;
                }
                bNativeLoading1 = true;
                nNativeTs1 = System.currentTimeMillis();
                // Example at scale 1.44: a 1080x1440 container placed at the bottom; renderNative1
                // later resets its height from nHeightBanner.
                float fScale = screenWidth / 750.0f;
                int adWidth = (int) (750 * fScale);
                int adHeight = (int) (1000 * fScale);
                // The container and its refresh timer are created together, so only one refresh
                // timer exists.
                if (mNativeContainer1 == null) {
                    mNativeContainer1 = new FrameLayout(instance);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                    params.leftMargin = (int) (0 * fScale / 2.0f);
                    params.topMargin = screenHeight-adHeight;
                    mFrameLayout.addView(mNativeContainer1, params);
                    tmNative1 = new Timer();
                    //显示超过20秒后重新请求
                    tmNative1.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (bShowNative1) {
                                nNativeSec += 1;
                                if (nNativeSec > 20) {
                                    nNativeSec = 0;
                                    loadNative1();
                                }
                            }
                        }
                    },15*1000, 1000);
                }
                // Dropping the loaded ad makes show requests wait for this load instead of
                // rendering a destroyed ad.
                if (nativeAd1 != null) {
                    nativeAd1.destroy();
                    mTTNativeAd1 = null;
                }
                nativeAd1 = new TTUnifiedNativeAd(instance, IDNATIVE);
                TTVideoOption option = getTTVideoOption();
                AdmobNativeAdOptions admobOptions = new AdmobNativeAdOptions();
                admobOptions.setAdChoicesPlacement(1)
                        // 仅限admob,是否请求多图,图片最多3张，默认单图
                        .setRequestMultipleImages(true)
                        // 仅限admob,设置返回url形式，如果设置，则返回url不返回bitmap形式图片
                        .setReturnUrlsForImageAssets(true);
                AdSlot adSlot = new AdSlot.Builder()
                        .setTTVideoOption(option)
                        .setAdmobNativeAdOptions(admobOptions)
                        //信息流广告使用原生模板渲染类型，需要将该参数设置为AdSlot.AD_STYLE_TYPE_FEEDS
                        .setAdStyleType(2)
                        .setImageAdSize(600, 300)
                        .setAdCount(1)
                        .build();
                nativeAd1.loadAd(adSlot, mTTNativeAdLoadCallback1);
            }
        });

    }

    private TTNativeAdLoadCallback mTTNativeAdLoadCallback1 = new TTNativeAdLoadCallback() {
        @Override
        public void onAdLoaded(List<TTNativeAd> ads) {
            showLog("onAdLoaded");
            bNativeLoading1 = false;
            // A first ad without a title is counted as a failure and discarded; no retry is
            // scheduled for this slot.
            if (ads != null && ads.size() > 0) {
                TTNativeAd item = ads.get(0);
                if (item.getTitle() == null) {
                    nRetryNative1 += 1;
                    return;
                }
            }
            // An empty or null list still resets both counters but leaves mTTNativeAd1 null, so
            // nothing is shown.
            nRetryNative1 = 0;
            nNativeSec = 0;
            if (ads != null && ads.size() > 0) {
                mNativeContainer1.setVisibility(bShowNative1 ? View.VISIBLE : View.INVISIBLE);
                mTTNativeAd1 = ads.get(0);
                if (bShowNative1) {
                    renderNative1();
                }
            }
        }

        @Override
        public void onAdLoadedFial(AdError adError) {
            showLog("onAdLoadedFial");
            bNativeLoading1 = false;
            // Raising the count pushes loadBannerAd toward the real banner once it passes 3.
            nRetryNative1++;
        }
    };

    /**
     * Inflates a fresh layout on every call, sizes the close button, the container and the content
     * from screenWidth / 750, then binds the current ad's views and text.
     */
    private void renderNative1() {
        mNativeContainer1.removeAllViews();
        float scale = screenWidth / 750.0f;
        View adView = LayoutInflater.from(instance).inflate(R.layout.native_ad_banner, null);
        mNativeContainer1.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Button btn_close = adView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNative1();
            }
        });
        // Example: nDelayBannerClose 3 hides the close button for 3000 ms. Only the next render is
        // delayed, because the value is reset to 0.
        if (nDelayBannerClose > 0) {
            btn_close.setVisibility(View.INVISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    btn_close.setVisibility(View.VISIBLE);
                }}, 1000*nDelayBannerClose);
            nDelayBannerClose = 0;
        }
        // The button is square: 30 design pixels at scale 1.44 gives 43 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btn_close.getLayoutParams();
        layoutParams.width = (int) (nSizeBannerClose*scale);
        layoutParams.height = layoutParams.width;
        btn_close.setLayoutParams(layoutParams);

        final FrameLayout mImageContainer = adView.findViewById(R.id.native_ad_container);
        // Example: nHeightBanner 500 at scale 1.44 gives a 720 px container whose top margin is
        // screenHeight minus 720, keeping it on the bottom edge.
        layoutParams = (FrameLayout.LayoutParams) mNativeContainer1.getLayoutParams();
        layoutParams.height = (int) (nHeightBanner*scale);
        layoutParams.topMargin = screenHeight-layoutParams.height;
        mNativeContainer1.setLayoutParams(layoutParams);

        // The clamp comes after the container has been sized, so an enlarged height applies to
        // this render only.
        if (nHeightBanner > HEIGHT_BANNER) {
            nHeightBanner = HEIGHT_BANNER;
        }
        // The content stays 360 design pixels tall and is pushed down by the spare height: 720
        // minus 518 gives a top margin of 202. At the default height, dh is 0.
        FrameLayout mImageContainer2 = adView.findViewById(R.id.native_ad_content);
        layoutParams = (FrameLayout.LayoutParams) mImageContainer2.getLayoutParams();
        layoutParams.height = (int) (HEIGHT_BANNER*scale);
        int dh = mNativeContainer1.getLayoutParams().height - layoutParams.height;
        if (dh <= 0) {
            dh = 0;
        }
        layoutParams.topMargin = dh;
        mImageContainer2.setLayoutParams(layoutParams);

        ImageView mImageView = adView.findViewById(R.id.native_ad_image);
        TextView mLabel = adView.findViewById(R.id.native_ad_label);
        TextView mTitle = adView.findViewById(R.id.native_ad_title);
        TextView mContent = adView.findViewById(R.id.native_ad_desc);
        Button mCreativeButton = adView.findViewById(R.id.btn_confirm);

        List<View> clickViewList = new ArrayList<>();
        //点击区域为视频容器，根据需求自定义
        clickViewList.add(mImageContainer);
        List<View> creativeViewList = new ArrayList<>();
        //点击后开启下载的按钮（非下载类广告，点击后直接由sdk接管处理点击）
        creativeViewList.add(mCreativeButton);
        if (mTTNativeAd1.getInteractionType() == 4) {
            //如果是下载类型广告，需要点击图片直接进入应用商店前端页。注册图片点击事件
            creativeViewList.add(mImageContainer);
        }
        creativeViewList.add(mLabel);
        // The same ad object is re-rendered on each show, so its old view binding is removed
        // before registering the newly inflated layout.
        mTTNativeAd1.unregisterView();
        mTTNativeAd1.registerView((ViewGroup) adView, clickViewList, creativeViewList, new TTViewBinder.Builder(R.layout.native_ad_banner)
                .titleId(R.id.native_ad_title)
                .sourceId(R.id.native_ad_title)
                .decriptionTextId(R.id.native_ad_desc)
                .mainImageId(R.id.native_ad_image)
                .logoLayoutId(R.id.native_ad_label)
                .callToActionId(R.id.btn_confirm)
                .iconImageId(R.id.native_ad_image)
                .build());
        // Clears any earlier listener before attaching this slot's listener.
        mTTNativeAd1.setTTNativeAdListener(null);
        mTTNativeAd1.setTTNativeAdListener(mTTNativeExpressAdListener1);

        // Falls back to the first image URL when there is no icon URL; with neither, the image
        // view stays empty.
        String iconUrl = null;
        if (mTTNativeAd1.getIconUrl() != null) {
            iconUrl = mTTNativeAd1.getIconUrl();
        } else if (mTTNativeAd1.getImageList() != null && mTTNativeAd1.getImageList().size() > 0) {
            iconUrl = mTTNativeAd1.getImageList().get(0);
        }
        if (iconUrl != null) {
            Util.getHttpBitmap(iconUrl, mImageView, instance);
        }

        //设置 title（必有）
        mTitle.setText(mTTNativeAd1.getTitle());
        //设置内容（必有）
        mContent.setText(mTTNativeAd1.getDescription());

        //设置 交互类型（必有）
        if (mTTNativeAd1.getInteractionType() == 4) {
            // An empty action text falls back to a fixed label; the else branch leaves the
            // button's visibility as the layout sets it.
            mCreativeButton.setVisibility(View.VISIBLE);
            mCreativeButton.setText(TextUtils.isEmpty(mTTNativeAd1.getActionText())?"立即下载":mTTNativeAd1.getActionText());
        } else {
            mCreativeButton.setText(TextUtils.isEmpty(mTTNativeAd1.getActionText())?"查看详情":mTTNativeAd1.getActionText());
        }
    }

    /**
     * A render failure hides the slot. A click hides it and requests a new ad, so the clicked ad
     * is not shown again.
     */
    private TTNativeExpressAdListener mTTNativeExpressAdListener1 = new TTNativeExpressAdListener (){
        @Override
        public void onRenderFail(View view, String msg, int code) {
            hideNative1();
        }
        @Override
        public void onRenderSuccess(float width, float height) {
            showLog("onRenderSuccess");
        }
        @Override
        public void onAdClick() {
            hideNative1_();
            loadNative1();
        }
        @Override
        public void onAdShow() {
            showLog("onAdShow");
        }
    };

    /**
     * Runs hideNative1 on the UI thread, because hideNative1 changes a view directly.
     */
    public void hideNative1_() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNative1();
            }
        });
    }
    /**
     * Clearing the flag stops the refresh counter and keeps pending loads hidden; the ad is kept,
     * so the next show re-renders it without a request.
     */
    public void hideNative1() {
        bShowNative1 = false;
        if (mNativeContainer1 != null) {
            mNativeContainer1.setVisibility(View.INVISIBLE);
        }
    }
    //endregion

    //region 信息流广告2
    boolean bShowNative2 = false;
    /**
     * Blocks overlapping native-2 loads for 10 s, the same way as native slot 1.
     */
    boolean bNativeLoading2 = false;
    long nNativeTs2 = 0;
    /**
     * Failure count that sets the retry delay; it is capped at 6 and reset by a good load.
     */
    int nRetryNative2 = 0;
    /**
     * A full-screen overlay with a dimming mask, created once; mNativeContainer2_ is the inner
     * layer that each render empties and refills.
     */
    private FrameLayout mNativeContainer2;
    private FrameLayout mNativeContainer2_;
    /**
     * showInter treats a non-null value as ready to show in place of an interstitial.
     */
    TTNativeAd mTTNativeAd2;
    /**
     * One-shot retry timer, replaced on each failure and cancelled by a good load.
     */
    Timer tmNative2;
    TTUnifiedNativeAd nativeAd2;
    public void showNative2() {
        showNative2(true);
    }

    public void loadNative2() {
        showNative2(false);
    }

    /**
     * Unlike slot 1, every call requests a new ad. The flag is assigned, not ORed, so a later
     * load-only call replaces an earlier show request.
     */
    public void showNative2(final boolean showAD) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bShowNative2 = showAD;
                if (   bNativeLoading2
                        && System.currentTimeMillis()-nNativeTs2 < 10 * 1000) {
                    return;
                }
                bNativeLoading2 = true;
                nNativeTs2 = System.currentTimeMillis();
                float fScale = screenWidth / 750.0f;    //670 500
                // At scale 1.44 these become 964 and 720.
                WIDTH_INTER = (int) (670 * fScale);
                HEIGHT_INTER = (int) (500 * fScale);
                if (mNativeContainer2 == null) {
                    mNativeContainer2 = new FrameLayout(instance);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
                    mFrameLayout.addView(mNativeContainer2, params);
                    mNativeContainer2.setVisibility(View.INVISIBLE);

                    // A black mask at 0.7 alpha covers the screen; making it clickable stops taps
                    // from reaching the game beneath the overlay.
                    FrameLayout mask = new FrameLayout(instance);
                    params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
                    mask.setBackgroundColor(Color.BLACK);
                    mNativeContainer2.addView(mask, params);
                    mask.setAlpha(0.7f);
                    mask.setClickable(true);
                }
                if (mNativeContainer2_ == null) {
                    mNativeContainer2_ = new FrameLayout(instance);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, screenHeight);
                    params.leftMargin = 0;
                    params.topMargin = 0;
                    mNativeContainer2.addView(mNativeContainer2_, params);
                }

                // With the ad cleared, showInter loads rather than shows while this request is in
                // flight.
                if (nativeAd2 != null) {
                    nativeAd2.destroy();
                    mTTNativeAd2 = null;
                }
                nativeAd2 = new TTUnifiedNativeAd(instance, IDFEED);
                TTVideoOption option = getTTVideoOption();
                AdmobNativeAdOptions admobOptions = new AdmobNativeAdOptions();
                admobOptions.setAdChoicesPlacement(1)
                        // 仅限admob,是否请求多图,图片最多3张，默认单图
                        .setRequestMultipleImages(true)
                        // 仅限admob,设置返回url形式，如果设置，则返回url不返回bitmap形式图片
                        .setReturnUrlsForImageAssets(true);
                AdSlot adSlot = new AdSlot.Builder()
                        .setTTVideoOption(option)
                        .setAdmobNativeAdOptions(admobOptions)
                        //信息流广告使用原生模板渲染类型，需要将该参数设置为AdSlot.AD_STYLE_TYPE_FEEDS
                        .setAdStyleType(2)
                        .setImageAdSize(600, 600)
                        .setAdCount(1)
                        .build();
                nativeAd2.loadAd(adSlot, mTTNativeAdLoadCallback2);
            }
        });

    }
    private TTNativeAdLoadCallback mTTNativeAdLoadCallback2 = new TTNativeAdLoadCallback() {
        @Override
        public void onAdLoaded(List<TTNativeAd> ads) {
            showLog("onFeedAdLoaded");
            bNativeLoading2 = false;
            if (ads != null && ads.size() > 0) {
                TTNativeAd item = ads.get(0);
                // A title-less ad takes the failure path, which schedules a retry.
                if (item.getTitle() == null) {
                    onNative2Fail();
                    return;
                }
            }
            nRetryNative2 = 0;
            // A good load cancels any pending retry so it cannot replace this ad.
            if (tmNative2 != null) {
                try {
                    tmNative2.cancel();
                } catch (Exception e) {
                }
            }
            if (ads != null && ads.size() > 0) {
                mNativeContainer2.setVisibility(bShowNative2 ? View.VISIBLE : View.INVISIBLE);
                mTTNativeAd2 = ads.get(0);
                if (bShowNative2) {
                    renderNative2();
                }
            }
        }

        @Override
        public void onAdLoadedFial(AdError adError) {
            showLog("onFeedAdLoadError");
            onNative2Fail();
        }
    };

    /**
     * Retry delay is 10 s plus 5 s per counted failure: 15 s after the first, 40 s from the sixth
     * on. The retry goes through loadNative2, which sets bShowNative2 false, so a retried ad loads
     * without being shown.
     */
    private void onNative2Fail() {
        bNativeLoading2 = false;
        if (nRetryNative2 < 6) {
            nRetryNative2++;
        }
        // A new Timer is needed in both branches, because a cancelled Timer cannot schedule new
        // tasks.
        if (tmNative2 == null) {
            tmNative2 = new Timer();
        }else{
            try {
                tmNative2.cancel();
            } catch (Exception e) {
            }
            // a cancelled Timer cannot schedule new tasks
            tmNative2 = new Timer();
        }
        tmNative2.schedule(new TimerTask() {
            @Override
            public void run() {
                tmNative2 = null;
                loadNative2();
            }
        },10*1000+nRetryNative2*5*1000);
    }

    /**
     * Centres an outer box of up to the screen size and, within it, content of fixed size.
     * Example: a 1080x2340 screen, WIDTH_INTER 964, HEIGHT_INTER 720 and nScaleInter 1.2 give an
     * outer box of 1080x864 at top 738, with the content at margins 58 and 72 inside it.
     */
    private void renderNative2() {
        mNativeContainer2_.removeAllViews();
        float scale = screenWidth / 750.0f;
        View adView = LayoutInflater.from(instance).inflate(R.layout.native_ad_inter, null);
        mNativeContainer2_.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Button btn_close = adView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNative2();
            }
        });
        // The reveal delay applies to the next render only, because the value is reset to 0.
        if (nDelayInterClose > 0) {
            btn_close.setVisibility(View.INVISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable(){
                @Override
                public void run() {
                    btn_close.setVisibility(View.VISIBLE);
                }}, 1000*nDelayInterClose);
            nDelayInterClose = 0;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btn_close.getLayoutParams();
        layoutParams.width = (int) (nSizeInterClose*scale);
        layoutParams.height = (int) (nSizeInterClose*scale);
        btn_close.setLayoutParams(layoutParams);

        final FrameLayout mImageContainer = adView.findViewById(R.id.native_ad_container);
        layoutParams = (FrameLayout.LayoutParams) mImageContainer.getLayoutParams();
        // Capped at the screen size so an enlarged scale cannot push the box off-screen.
        int w = Math.min(screenWidth, (int)(WIDTH_INTER*nScaleInter));
        int h = Math.min(screenHeight, (int)(HEIGHT_INTER*nScaleInter));
        layoutParams.width = w;
        layoutParams.height = h;
        layoutParams.leftMargin = (screenWidth-w) / 2;
        layoutParams.topMargin = (screenHeight-h) / 2;
        mImageContainer.setLayoutParams(layoutParams);

        // Clamped after the outer box has been sized, so a scale above 1 applies to this render
        // only.
        if (nScaleInter > 1.0f) {
            nScaleInter = 1.0f;
        }
        FrameLayout mImageContainer2 = adView.findViewById(R.id.native_ad_content);
        layoutParams = (FrameLayout.LayoutParams) mImageContainer2.getLayoutParams();
        layoutParams.width = WIDTH_INTER;
        layoutParams.height = HEIGHT_INTER;
        // The margins are half the gap between the outer box and the content, which centres the
        // content; a smaller outer box gives negative margins.
        w = w - WIDTH_INTER;
        layoutParams.leftMargin = w / 2;
        h = h - HEIGHT_INTER;
        layoutParams.topMargin = h / 2;
        mImageContainer2.setLayoutParams(layoutParams);

        ImageView mImageView = adView.findViewById(R.id.native_ad_image);
        TextView mLabel = adView.findViewById(R.id.native_ad_label);
        TextView mTitle = adView.findViewById(R.id.native_ad_title);
        TextView mContent = adView.findViewById(R.id.native_ad_desc);
        Button mCreativeButton = adView.findViewById(R.id.btn_confirm);

        List<View> clickViewList = new ArrayList<>();
        //点击区域为视频容器，根据需求自定义
        clickViewList.add(mImageContainer);
        List<View> creativeViewList = new ArrayList<>();
        if (mTTNativeAd2.getInteractionType() == 4) {
            //如果是下载类型广告，需要点击图片直接进入应用商店前端页。注册图片点击事件
            creativeViewList.add(mImageContainer);
        }
        creativeViewList.add(mLabel);
        // Removes the earlier binding, because the same ad may be bound to a newly inflated
        // layout.
        mTTNativeAd2.unregisterView();
        mTTNativeAd2.registerView((ViewGroup) adView, clickViewList, creativeViewList, new TTViewBinder.Builder(R.layout.native_ad_inter)
                .titleId(R.id.native_ad_title)
                .sourceId(R.id.native_ad_title)
                .decriptionTextId(R.id.native_ad_desc)
                .mainImageId(R.id.native_ad_image)
                .logoLayoutId(R.id.native_ad_label)
                .callToActionId(R.id.btn_confirm)
                .iconImageId(R.id.native_ad_image)
                .build());
        mTTNativeAd2.setTTNativeAdListener(null);
        mTTNativeAd2.setTTNativeAdListener(mTTNativeExpressAdListener2);

        String iconUrl = null;
        if (mTTNativeAd2.getIconUrl() != null) {
            iconUrl = mTTNativeAd2.getIconUrl();
        } else if (mTTNativeAd2.getImageList() != null && mTTNativeAd2.getImageList().size() > 0) {
            iconUrl = mTTNativeAd2.getImageList().get(0);
        }
        if (iconUrl != null) {
            Util.getHttpBitmap(iconUrl, mImageView, instance);
        }

        //设置 title（必有）
        mTitle.setText(mTTNativeAd2.getTitle());
        //设置内容（必有）
        mContent.setText(mTTNativeAd2.getDescription());

        //设置 交互类型（必有）
        if (mTTNativeAd2.getInteractionType() == 4) {
            mCreativeButton.setVisibility(View.VISIBLE);
            mCreativeButton.setText(TextUtils.isEmpty(mTTNativeAd2.getActionText())?"立即下载":mTTNativeAd2.getActionText());
        } else {
            mCreativeButton.setText(TextUtils.isEmpty(mTTNativeAd2.getActionText())?"查看详情":mTTNativeAd2.getActionText());
        }
    }

    /**
     * A render failure hides the overlay. A click hides it and requests a fresh ad, which does not
     * show on arrival because loadNative2 clears the show flag.
     */
    private TTNativeExpressAdListener mTTNativeExpressAdListener2= new TTNativeExpressAdListener(){
        @Override
        public void onRenderFail(View view, String msg, int code) {
            hideNative2();
        }
        @Override
        public void onRenderSuccess(float width, float height) {
            showLog("onRenderSuccess");
        }
        @Override
        public void onAdClick() {
            hideNative2_();
            loadNative2();
        }
        @Override
        public void onAdShow() {
            showLog("onAdShow");
        }
    };

    /**
     * Runs hideNative2 on the UI thread, because hideNative2 changes a view directly.
     */
    public void hideNative2_() {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNative2();
            }
        });
    }
    /**
     * Hides the overlay and clears the wanted flag but keeps the ad, so showInter can show it
     * again directly.
     */
    public void hideNative2() {
        bShowNative2 = false;
        if (mNativeContainer2 != null) {
            mNativeContainer2.setVisibility(View.INVISIBLE);
        }
    }

    //endregion

}
