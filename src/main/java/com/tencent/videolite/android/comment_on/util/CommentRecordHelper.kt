/*
 * Keeps comment drafts in memory, one CommentRecord of text and image path per string key, shared
 * through the lazily created instance. The single-field record methods create a record on first
 * use and otherwise change only their own field. recordComment replaces both fields at once, and
 * the getters read values back with fallbacks for missing keys. Nothing is stored outside the map,
 * so drafts last only as long as this object. Each member first defers to a PatchRedirectCenter
 * redirector under id 6463, or 6462 for the companion.
 */
package com.tencent.videolite.android.comment_on.util

import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter

class CommentRecordHelper {
    /**
     * 保存评论草稿的缓存表
     */
    private val commentMap: MutableMap<String, CommentRecord>

    init {
        val redirector = PatchRedirectCenter.getRedirector(6463, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this)
        }
        // The map is created after the redirector check, so it exists even when the constructor
        // call was also redirected.
        commentMap = HashMap()
    }

    data class CommentRecord(
        var textContent: String?,
        var imagePath: String?
    )

    fun getCommentTextContent(key: String): String {
        val redirector = PatchRedirectCenter.getRedirector(6463, 5.toShort())
        if (redirector != null) {
            return (redirector.redirect(5.toShort(), this, key) as String)
        }
        /**
         * A missing key and a null text both give an empty string, so callers never get null here.
         */
        return commentMap[key]?.textContent.orEmpty()
    }

    fun recordCommentText(key: String, textContent: String) {
        val redirector = PatchRedirectCenter.getRedirector(6463, 4.toShort())
        if (redirector != null) {
            redirector.redirect(4.toShort(), this, key, textContent)
            return
        }
        // Updating in place keeps any stored image path; for example, recordCommentImagePath(k,
        // "/a") then recordCommentText(k, "hi") leaves ("hi", "/a").
        if (commentMap[key] == null) {
            commentMap[key] = CommentRecord(textContent, null)
        } else {
            commentMap[key]?.textContent = textContent
        }
    }

    fun getCommentImagePath(key: String): String? {
        val redirector = PatchRedirectCenter.getRedirector(6463, 6.toShort())
        if (redirector != null) {
            return (redirector.redirect(6.toShort(), this, key) as String?)
        }
        // Unlike the text getter, this returns null for a missing key or a missing path.
        return commentMap[key]?.imagePath
    }

    fun recordCommentImagePath(key: String, imagePath: String?) {
        val redirector = PatchRedirectCenter.getRedirector(6463, 3.toShort())
        if (redirector != null) {
            redirector.redirect(3.toShort(), this, key, imagePath)
            return
        }
        // Mirrors recordCommentText: a new record starts with null text, and an existing record
        // keeps its text.
        if (commentMap[key] == null) {
            commentMap[key] = CommentRecord(null, imagePath)
        } else {
            commentMap[key]?.imagePath = imagePath
        }
    }


    fun recordComment(key: String, textContent: String, imagePath: String) {
        val redirector = PatchRedirectCenter.getRedirector(6463, 2.toShort())
        if (redirector != null) {
            redirector.redirect(2.toShort(), this, key, textContent, imagePath)
            return
        }
        // Replaces any existing record, dropping both old fields.
        commentMap[key] = CommentRecord(textContent, imagePath)
    }

    /**
     * 移除该 key 的整条评论记录
     */
    fun removeComment(key: String) {
        val redirector = PatchRedirectCenter.getRedirector(6463, 8.toShort())
        if (redirector != null) {
            redirector.redirect(8.toShort(), this, key)
            return
        }
        commentMap.remove(key)
    }

    fun removeCommentImagePath(key: String) {
        val redirector = PatchRedirectCenter.getRedirector(6463, 7.toShort())
        if (redirector != null) {
            redirector.redirect(7.toShort(), this, key)
            return
        }
        // Sets the path to an empty string, not null, so getCommentImagePath then returns ""; a
        // missing key stays missing.
        commentMap[key]?.imagePath = ""
    }

    /**
     * 清除所有记录
     */
    fun clearComment() {
        val redirector = PatchRedirectCenter.getRedirector(6463, 9.toShort())
        if (redirector != null) {
            redirector.redirect(9.toShort(), this)
            return
        }
        commentMap.clear()
    }

    companion object {

        /**
         * The redirector is looked up on every access, so a redirected call can return an object
         * other than the lazily created one.
         */
        val instance: CommentRecordHelper
            get() {
                val redirector = PatchRedirectCenter.getRedirector(6462, 2.toShort())
                return if (redirector != null) {
                    (redirector.redirect(2.toShort(), this) as CommentRecordHelper)
                } else instanceLazy.value

            }

        /**
         * SYNCHRONIZED ensures concurrent first accesses build only one CommentRecordHelper.
         */
        private val instanceLazy: Lazy<CommentRecordHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommentRecordHelper() }

    }
}
