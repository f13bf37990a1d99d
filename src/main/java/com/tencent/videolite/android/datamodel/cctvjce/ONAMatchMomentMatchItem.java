/*
 * Carries one match entry of a match-moment list and serializes it as JCE tags 0 to 5 in field
 * order. Every tag is optional on read, and every reference field is null-checked on write, so a
 * partly filled item still encodes. Calls go through PatchRedirectCenter under class id 13688:
 * indexes 1 and 2 are the constructors, 3 is writeTo, 4 is readFrom and 5 is the static setup.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMatchMomentMatchItem extends JceStruct
{

	/**
	 * Shared templates that tell the decoder which struct types to build for title (tag 1), action
	 * (tag 4) and impression (tag 5).
	 */
	public static TextInfo cache_title;
	public static Action cache_action;
	public static Impression cache_impression;
	/** 赛事ID */
	public String matchID;
	/** 赛事标题 */
	public TextInfo title;
	/** 赛事状态 */
	public int status;
	/** 是否锚定 */
	public boolean anchor;
	/** 赛事跳转 */
	public Action action;
	/** 唯一标识 */
	public Impression impression;

	public ONAMatchMomentMatchItem()
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13688, (short) 1 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 1, this );
			return;
		}
		this.matchID = "";
		this.title = null;
		this.status = 0;
		// anchor defaults to true. Because readFrom passes the current value as the fallback for
		// tag 3, a message without that tag leaves it unchanged.
		this.anchor = true;
		this.action = null;
		this.impression = null;
	}

	public ONAMatchMomentMatchItem( String matchID, TextInfo title, int status, boolean anchor, Action action, Impression impression )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13688, (short) 2 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 2, this, matchID, title, Integer.valueOf( status ), Boolean.valueOf( anchor ), action, impression );
			return;
		}
		this.matchID = "";
		this.title = null;
		this.status = 0;
		this.anchor = true;
		this.action = null;
		this.impression = null;
		// The arguments overwrite the defaults just set, so nulls passed here stay null and
		// writeTo later omits their tags.
		this.matchID = matchID;
		this.title = title;
		this.status = status;
		this.anchor = anchor;
		this.action = action;
		this.impression = impression;
	}

	@Override
	public void readFrom( JceInputStream inputStream )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13688, (short) 4 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 4, this, inputStream );
			return;
		}
		this.matchID = inputStream.readString( 0, false );
		this.title = ( (TextInfo) inputStream.read( cache_title, 1, false ) );
		this.status = inputStream.read( this.status, 2, false );
		this.anchor = inputStream.read( this.anchor, 3, false );
		this.action = ( (Action) inputStream.read( cache_action, 4, false ) );
		this.impression = ( (Impression) inputStream.read( cache_impression, 5, false ) );
	}

	@Override
	public void writeTo( JceOutputStream outputStream )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13688, (short) 3 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 3, this, outputStream );
			return;
		}
		if ( null != this.matchID )
		{
			outputStream.write( this.matchID, 0 );
		}
		if ( null != this.title )
		{
			outputStream.write( this.title, 1 );
		}
		// status and anchor are primitives and are written unconditionally, so tags 2 and 3 appear
		// in every encoding the local body produces.
		outputStream.write( this.status, 2 );
		outputStream.write( this.anchor, 3 );
		if ( null != this.action )
		{
			outputStream.write( this.action, 4 );
		}
		if ( null != this.impression )
		{
			outputStream.write( this.impression, 5 );
		}
	}

	static
	{
		// The three templates are created only when no redirector is registered for index 5.
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13688, (short) 5 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 5 );
		}
		else
		{
			cache_title = new TextInfo();
			cache_action = new Action();
			cache_impression = new Impression();
		}
	}
}
