/*
 * Groups a rich title with a list of match entries and serializes them as optional JCE tags 0 and
 * 1. The match list is decoded using a static one-element template list, whose single
 * ONAMatchMomentMatchItem tells the reader the element type. Hot-patch redirection uses class id
 * 13689, with indexes 1 and 2 for the constructors, 3 for writeTo, 4 for readFrom and 5 for the
 * class initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchMomentMatchListItem extends JceStruct
{

	public static ONARichTitleItem cache_title;
	/**
	 * Static and shared by all instances. The static block puts one item in it to serve as the
	 * element template when decoding tag 1.
	 */
	public static ArrayList< ONAMatchMomentMatchItem > cache_matchItems;
	/** 标题 */
	public ONARichTitleItem title;
	/** 赛事数据项 */
	public ArrayList< ONAMatchMomentMatchItem > matchItems;

	public ONAMatchMomentMatchListItem()
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13689, (short) 1 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 1, this );
			return;
		}
		this.title = null;
		this.matchItems = null;
	}

	public ONAMatchMomentMatchListItem( ONARichTitleItem title, ArrayList< ONAMatchMomentMatchItem > matchItems )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13689, (short) 2 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 2, this, title, matchItems );
			return;
		}
		this.title = null;
		this.matchItems = null;
		this.title = title;
		this.matchItems = matchItems;
	}

	@Override
	public void readFrom( JceInputStream inputStream )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13689, (short) 4 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 4, this, inputStream );
			return;
		}
		this.title = ( (ONARichTitleItem) inputStream.read( cache_title, 0, false ) );
		// The cast is to a raw ArrayList, so the element type comes from the template list and is
		// not checked by this cast.
		this.matchItems = ( (ArrayList) inputStream.read( cache_matchItems, 1, false ) );
	}

	@Override
	public void writeTo( JceOutputStream outputStream )
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13689, (short) 3 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 3, this, outputStream );
			return;
		}
		// Null fields are skipped, so an object built with the no-argument constructor writes no
		// tags at all, while an empty but non-null list is still written under tag 1.
		if ( null != this.title )
		{
			outputStream.write( this.title, 0 );
		}
		if ( null != this.matchItems )
		{
			outputStream.write( this.matchItems, 1 );
		}
	}

	static
	{
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector( 13689, (short) 5 );
		if ( redirector != null )
		{
			redirector.redirect( (short) 5 );
		}
		else
		{
			cache_title = new ONARichTitleItem();
			cache_matchItems = new ArrayList< ONAMatchMomentMatchItem >();
			// This default match item sits only in the static template list used to decode tag 1;
			// it is not assigned to any instance.
			cache_matchItems.add( new ONAMatchMomentMatchItem() );
		}
	}
}
