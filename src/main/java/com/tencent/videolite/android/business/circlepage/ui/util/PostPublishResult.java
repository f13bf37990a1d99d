package com.tencent.videolite.android.business.circlepage.ui.util;

/**
 * What a finished publish tells the result popup: the kind of post and a message, which on
 * failure is shown in place of the default text.
 */
public class PostPublishResult {

    public enum PostType {
        SNAP_SHOT
    }

    private final PostType postType;
    private final String message;

    public PostPublishResult(PostType postType, String message) {
        this.postType = postType;
        this.message = message;
    }

    public PostType getPostType() {
        return postType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A result is valid when it names its kind of post.
     */
    public boolean isValid() {
        return postType != null;
    }
}
