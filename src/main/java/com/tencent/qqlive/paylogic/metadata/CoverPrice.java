package com.tencent.qqlive.paylogic.metadata;

import java.io.Serializable;

/**
 * <pre>
 * @ClassName:CoverPrice
 * @desc 剧集价格
 * </pre>
 */
public final class CoverPrice implements Serializable{
	
			/**
			 * 点播价
			 */
			public int ordinaryPrice = 0;
			
			/**
			 * 会员价
			 */
			public int vipPrice = 0;
						
			/**
			 * 点播价 iap
			 */
			public int ordinaryIapPrice = 0;
			
			/**
			 * 会员价 iap
			 */
			public int vipIapPrice = 0;
			
			
}
