/*
 * Builds playback engines through static methods, so no factory instance or state is involved and
 * each call constructs a new object. Two methods return ITVKPlayerBase and two return
 * ITVKPlayerBaseNew. Only CreateSystemMediaPlayer takes a RenderSurface, and only the two
 * self-developed variants declare a checked Exception, which callers must handle.
 */
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkplayer.player.system.SystemMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.player.system.SystemMediaPlayerNew;
import com.tencent.qqlive.multimedia.tvkplayer.player.self.SelfDevelopedMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.player.self.SelfDevelopedMediaPlayerNew;

public class TVKPlayerBaseFactory {
	public static ITVKPlayerBase CreateSystemMediaPlayer(Context context, RenderSurface renderSurface){
		ITVKPlayerBase systemPlayer = new SystemMediaPlayer(context, renderSurface);
		return systemPlayer;
	}
	
	/**
	 * A failure in the constructor propagates as the declared checked Exception instead of
	 * yielding null.
	 */
	public static ITVKPlayerBase CreateSelfDevelopedMediaPlayer(Context context) throws Exception{
		ITVKPlayerBase self = new SelfDevelopedMediaPlayer(context);
		return self;
	}
	
	public static ITVKPlayerBaseNew CreateSystemMediaPlayerNew(Context context) {
		ITVKPlayerBaseNew systemPlayer = new SystemMediaPlayerNew(context);
		return systemPlayer;
	}
	
	public static ITVKPlayerBaseNew CreateSelfDevelopedMediaPlayerNew(Context context) throws Exception{
		ITVKPlayerBaseNew self = new SelfDevelopedMediaPlayerNew(context);
		return self;
	}
}
