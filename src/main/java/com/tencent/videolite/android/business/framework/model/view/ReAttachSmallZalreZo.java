/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.videolite.android.business.framework.model.view;

public class ReAttachSmallZalreZo {
}
