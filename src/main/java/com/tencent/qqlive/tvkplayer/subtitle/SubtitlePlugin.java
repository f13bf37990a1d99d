/*
 * Receives player events and, for each event id it handles, queues a task on the ThreadManager2
 * executor that calls one private handler. All handlers share the renderer field. updateInfo or
 * addSubtitle builds a SubtitleDisplay from the factory, but only while renderer is still null.
 * start initializes it on the first start event. The other handlers pass sizes, data, language,
 * view and display mode to it only when it exists, and release drops it so a later info or add
 * event can build a new one.
 */
package com.tencent.qqlive.tvkplayer.subtitle;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.context.PlayerContext2;
import com.tencent.qqlive.tvkplayer.event.EventListener2;
import com.tencent.qqlive.tvkplayer.message.PlayerEvents;
import com.tencent.qqlive.tvkplayer.subtitle2.SubtitleDisplay;
import com.tencent.qqlive.tvkplayer.subtitle2.SubtitleRendererFactory;
import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;
import com.tencent.qqlive.tvkplayer.tools.utils.ThreadManager2;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPSubtitleFrameBuffer;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * 字幕插件
 */
public class SubtitlePlugin implements EventListener2 {
    /**
     * Tagged "TVKSubTitlePlugin"; player details are attached to it in onAttach.
     */
    public final TVKLogger logger = new TagLogger(null, "TVKSubTitlePlugin");
    public final Context context;//播放器上下文
    /**
     * Replaced by updateView, and passed to the factory whenever a renderer is created, so a
     * renderer built later uses the latest view.
     */
    public ViewGroup viewGroup;//字幕显示层
    /**
     * Kept next to viewGroup and handed to the factory and to renderer.updateView with it.
     */
    public boolean visible = false;

    /**
     * Stays null until updateInfo or addSubtitle creates it; both creators return early while it
     * is set, so at most one renderer exists between releases.
     */
    public SubtitleDisplay renderer = null;//字幕渲染器

    /**
     * Only stores its arguments; the renderer is made later, from events.
     */
    public SubtitlePlugin(@NonNull Context context, ViewGroup viewGroup, boolean visible) {
        this.context = context;
        this.viewGroup = viewGroup;
        this.visible = visible;
    }

    @Override
    public void onAttach(@NonNull PlayerContext2 playerContext) {
        logger.setPlayerInfo(playerContext);
    }

    /**
     * Event ids not listed here are ignored. The parameters are final so the anonymous Runnables
     * can capture them, and each handler reads data when its task runs, not when the event
     * arrives.
     */
    @Override
    public void onEvent(final int eventId, final int param1, final int param2, final String param3, final Object data) {
        if (eventId == 10201) {
            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    updateInfo(data);
                }
            });
        } else if (eventId == 10103) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    start(data);
                }
            });
        } else if (eventId == 10107) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            });
        } else if (eventId == 11000) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        } else if (eventId == 13003) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    updateVideoSize(param1, param2);
                }
            });
        } else if (eventId == 13000) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    viewSizeChanged(param1, param2);
                }
            });
        } else if (eventId == 15200) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    updateSubtitle(data);
                }
            });
        } else if (eventId == 16702) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    addSubtitle(data);
                }
            });
        } else if (eventId == 16700) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    selectTrack(data);
                }
            });
        } else if (eventId == 13002) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    updateView(data);
                }
            });
        } else if (eventId == 13001) {

            executeTask(ThreadManager2.getInstance().getExecutor(), new Runnable() {
                @Override
                public void run() {
                    // data is cast to Integer and unboxed to the int mode.
                    setDisplayMode((Integer) data);
                }
            });
        }
    }

    /**
     * Builds the renderer from a SubTitle and gives it that subtitle, but only when none exists
     * yet. While a renderer exists, later adds are ignored, and selectTrack only changes its
     * language.
     */
    private void addSubtitle(Object data) {
        logger.debug("onAddSubtitle");
        if (data == null) {
            return;
        }

        if (renderer != null) {
            return;
        }

        final TVKNetVideoInfo.SubTitle subTitle = (TVKNetVideoInfo.SubTitle) data;
        renderer = SubtitleRendererFactory.create(subTitle, context, viewGroup, visible);
        renderer.setSubtitle(subTitle);
    }

    /**
     * Only clears the reference; nothing is called on the renderer itself.
     */
    private void release() {
        logger.debug("onRelease");
        renderer = null;
    }

    private void setDisplayMode(int mode) {
        logger.debug("onSetDisplayMode, mode:" + mode);
        if (renderer != null) {
            renderer.setDisplayMode(mode);
        }
    }

    private void stop() {
        logger.debug("onStop");
        if (renderer != null) {
            renderer.stop();
        }
    }

    /**
     * Acts only on a StartEvent whose isFirst is set, so repeated starts and other object types do
     * nothing. init is skipped if updateInfo or addSubtitle has not built the renderer by the time
     * this task runs.
     */
    private void start(Object object) {
        logger.debug("onStart");
        if (object == null) {
            logger.debug("object == null");
            return;
        }
        // 首次启动才会触发初始化
        if (object instanceof PlayerEvents.StartEvent) {
            final PlayerEvents.StartEvent startEvent = (PlayerEvents.StartEvent) object;
            if (!startEvent.isFirst) {//不是首次播放,直接返回
                logger.debug("onStart return direct,no first!");
                return;
            }

            if (renderer != null) {
                logger.debug("onStart, init");
                renderer.init();

                // An anonymous TPSubtitleData whose getDataType returns 0, pushed to the renderer
                // right after init.
                TPSubtitleData data = new TPSubtitleData() {
                    @Override
                    public int getDataType() {
                        return 0;
                    }
                };


                renderer.updateSubtitleData(data);
            }
        }
    }

    /**
     * Text data goes to updateSubtitleData and frame buffers go to updateSubtitleFrame. Null or
     * any other type matches neither instanceof test and is dropped.
     */
    private void updateSubtitle(Object data) {
        logger.debug("onUpdateSubtitle, obj:" + data);
        if (data instanceof TPSubtitleData) {
            if (renderer != null) {
                renderer.updateSubtitleData((TPSubtitleData) data);
            }
        } else if (data instanceof TPSubtitleFrameBuffer) {
            if (renderer != null) {
                renderer.updateSubtitleFrame((TPSubtitleFrameBuffer) data);
            }
        }
    }

    /**
     * Creates the renderer from the video info's current subtitle, provided the info carries a
     * non-empty subtitle list and no renderer exists yet.
     */
    private void updateInfo(Object data) {
        logger.debug("onUpdateInfo");
        if (data == null) {
            return;
        }
        if (renderer != null) {
            return;
        }
        final PlayerEvents.VideoInfoEvent infoEvent = (PlayerEvents.VideoInfoEvent) data;
        final TVKNetVideoInfo netVideoInfo = infoEvent.videoInfo;
        if (netVideoInfo == null) {
            return;
        }

        // Both a null list and an empty one end here, leaving renderer null; for example, a list
        // of size 0 fails the size <= 0 test.
        if (netVideoInfo.getSubTitleList() == null || netVideoInfo.getSubTitleList().size() <= 0) {
            return;
        }

        final TVKNetVideoInfo.SubTitle defaultSelected = netVideoInfo.getCurSubtitle();
        renderer = SubtitleRendererFactory.create(defaultSelected, context, viewGroup, visible);
        renderer.setSubtitle(defaultSelected);
    }

    /**
     * width and height come from the event's param1 and param2.
     */
    private void updateVideoSize(int width, int height) {
        logger.debug("onVideoSizeChange");
        if (renderer != null) {
            renderer.onVideoSizeChanged(width, height);
        }
    }

    /**
     * Only the SubTitle's language is used; the existing renderer switches to it rather than being
     * rebuilt.
     */
    private void selectTrack(Object data) {
        logger.debug("onSelectTrack");
        if (data == null || !(data instanceof TVKNetVideoInfo.SubTitle)) {
            return;
        }

        if (renderer != null) {
            renderer.selectLanguage(((TVKNetVideoInfo.SubTitle) data).getLang());
        }
    }

    /**
     * The new view and visibility are stored even when no renderer exists, so one created later
     * starts with them.
     */
    private void updateView(Object data) {
        logger.debug("onUpdateView");
        if (data == null || !(data instanceof PlayerEvents.ViewUpdateEvent)) {
            return;
        }
        final PlayerEvents.ViewUpdateEvent viewUpdateEvent = (PlayerEvents.ViewUpdateEvent) data;
        viewGroup = viewUpdateEvent.viewGroup;
        visible = viewUpdateEvent.visible;
        if (renderer != null) {
            renderer.updateView(viewGroup, visible);
        }
    }

    /**
     * width and height come from the event's param1 and param2.
     */
    private void viewSizeChanged(int width, int height) {
        logger.debug("onViewSizeChange");
        if (renderer != null) {
            renderer.onViewSizeChanged(width, height);
        }
    }

    /**
     * Offers the task to ThreadHooker.execute first and calls pool.execute itself only when that
     * returns false. The annotations mark ExecutorService.execute as the hook point, with a
     * whitelist of package prefixes.
     */
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    @HookPoint("execute")
    public static void executeTask(ExecutorService pool, Runnable task) {
        if (!ThreadHooker.execute(pool, task)) {
            pool.execute(task);
        }
    }
}
