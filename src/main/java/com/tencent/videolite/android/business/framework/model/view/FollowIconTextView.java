/*
 * Declares an empty class with no fields, methods or supertype of its own.
 */
package com.tencent.videolite.android.business.framework.model.view;

public class FollowIconTextView {
}
