/*
 * Flips the owner's muted flag on each click and swaps the icon to match. It then pushes the new
 * state to the owner's player if one exists. The flag changes even when there is no player, and
 * the player's start callback in VideoBannerAd applies it later.
 */
package app.ad.probanner;

import android.view.View;
import android.widget.ImageView;

import com.dalvofen.R;
import com.dalvofen.comm.player.player.VideoView;

/**
 * 静音按钮点击监听器。
 * <p>负责处理静音按钮的点击事件，包括：</p>
 * <ul>
 *     <li>切换静音状态</li>
 *     <li>更新静音图标显示</li>
 *     <li>同步视频播放器的静音状态</li>
 * </ul>
 */
public class MuteToggleListener implements View.OnClickListener{
    /**
     * This is the icon whose image gets swapped; getAdView attaches this listener to that same
     * view.
     */
    public final ImageView muteIcon;
    public final VideoBannerAd owner;


    /**
     * 构造函数。
     * <p>初始化静音切换监听器所需的宿主视频广告与图标视图。</p>
     *
     * @param owner 广告实体
     * @param muteIcon 静音图标视图
     */
    public MuteToggleListener(VideoBannerAd owner,ImageView muteIcon){
        this.owner=owner;
        this.muteIcon=muteIcon;
    }
    /**
     * 处理静音按钮点击事件。
     * <p>切换静音状态，更新图标，并同步视频播放器的静音设置。</p>
     *
     * @param v 被点击的视图（通常是静音图标）
     */
    @Override
    public void onClick(View v) {
        // 切换静音状态并更新UI
        if (owner.muted) {
            // 取消静音，显示相应图标
            VideoBannerAd.setMuteState(owner, false);
            muteIcon.setImageResource(R.mipmap.icon_unmute);
        } else {
            // 设置静音，显示相应图标
            VideoBannerAd.setMuteState(owner, true);
            muteIcon.setImageResource(R.mipmap.icon_mute);
        }

        // 同步视频播放器状态
        VideoView vv = owner.videoView;
        // videoView is null before getAdView builds a video player and after onDestroy releases
        // it.
        if (vv != null) {
            vv.setMute(owner.muted);
        }
    }

}
