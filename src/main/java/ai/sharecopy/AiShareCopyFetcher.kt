/*
 * Fetches AI-generated share copy text for the item described by shareCopyParams and reports the
 * outcome to an optional ShareResultListener. fetch builds an AIReplyRequest from the params and
 * registers it with HttpEngine together with responseListener. That listener's callbacks go
 * through the companion's static bridges into the private handleResponse or reportError. A
 * successful reply is written back into shareCopyParams.copyTextInfo, so the next fetch sends it
 * as lastReply. Every method and callback first asks PatchRedirectCenter for a redirector; when
 * one is returned, the call is handed to it and its own body is skipped.
 */
package ai.sharecopy

import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask
import com.tencent.videolite.android.component.log.LogTools
import com.tencent.videolite.android.datamodel.cctvjce.AIReplyRequest
import com.tencent.videolite.android.datamodel.cctvjce.AIReplyResponse
import app.share.model.AIShareCopyParams
import app.share.dialog.ShareResultListener
import app.http.task.BaseRequest
import app.http.task.RequestData
import app.http.task.ResponseData
import app.task.registry.HttpEngine

class AiShareCopyFetcher @JvmOverloads constructor(val shareCopyParams: AIShareCopyParams = AIShareCopyParams(), private var callback: ShareResultListener? = null, private val tag: String = "AIShareCopyGetter") {

    /**
     * The redirector here only receives the constructor arguments; unlike the methods below,
     * construction continues after it returns.
     */
    init {
        val redirector = PatchRedirectCenter.getRedirector(9607, 1.toShort())
        if (redirector != null) {
            redirector.redirect(1.toShort(), this, shareCopyParams, callback, tag)
        }
    }

    /**
     * Built once per fetcher and reused by every fetch, so all responses reach this instance's
     * current callback and params.
     */
    private val responseListener: BaseRequest.RequestCallback = object : BaseRequest.RequestCallback() {
        override fun onSuccess(requestId: Int, requestData: RequestData?, responseData: ResponseData?) {
            val redirector = PatchRedirectCenter.getRedirector(9606, 2.toShort())
            if (redirector != null) {
                redirector.redirect(2.toShort(), this, requestId, requestData, responseData)
                return
            }
            // The qualified this is needed because a plain this here is the anonymous
            // RequestCallback, not the fetcher.
            handleSuccess(this@AiShareCopyFetcher, requestId, requestData, responseData)
        }

        override fun onFailure(requestId: Int, requestData: RequestData?, responseData: ResponseData?, e: Throwable?) {
            val redirector = PatchRedirectCenter.getRedirector(9606, 3.toShort())
            if (redirector != null) {
                redirector.redirect(3.toShort(), this, requestId, requestData, responseData, e)
                return
            }
            handleFailure(this@AiShareCopyFetcher, responseData, requestId, e)
        }
    }


    companion object {
        /**
         * Static bridges that let the anonymous listener reach the private handleResponse and
         * reportError of the given instance.
         */
        @JvmStatic
        fun handleSuccess(instance: AiShareCopyFetcher, requestId: Int, requestData: RequestData?, responseData: ResponseData?) {
            val redirector = PatchRedirectCenter.getRedirector(9607, 12.toShort())
            if (redirector != null) {
                redirector.redirect(12.toShort(), instance, requestId, requestData, responseData)
                return
            }
            instance.handleResponse(requestId, requestData, responseData)
        }

        @JvmStatic
        fun handleFailure(instance: AiShareCopyFetcher, responseData: ResponseData?, requestId: Int, e: Throwable?) {
            val redirector = PatchRedirectCenter.getRedirector(9607, 13.toShort())
            if (redirector != null) {
                redirector.redirect(13.toShort(), instance, responseData, requestId, e)
                return
            }
            instance.reportError(responseData, requestId, e)
        }
    }

    private fun reportError(responseData: ResponseData?, requestId: Int, e: Throwable?) {
        val redirector = PatchRedirectCenter.getRedirector(9607, 8.toShort())
        if (redirector != null) {
            redirector.redirect(8.toShort(), this, responseData, requestId, e)
            return
        }
        LogTools.logVerbose2(tag, "error code = " + responseData?.statusCode)
        // e is nullable, and Kotlin's toString on null yields the text "null", so a failure
        // without a throwable still passes a message.
        callback?.onShareResult(requestId, e.toString())
    }

    private fun handleResponse(requestId: Int, requestData: RequestData?, responseData: ResponseData?) {
        val redirector = PatchRedirectCenter.getRedirector(9607, 7.toShort())
        if (redirector != null) {
            redirector.redirect(7.toShort(), this, requestId, requestData, responseData)
            return
        }
        // A missing response, or a result that is not an AIReplyResponse, ends here silently with
        // no callback at all.
        if (responseData == null) return
        val aiReplyResponse = responseData.result as? AIReplyResponse ?: return
        if (aiReplyResponse.errCode != 0) {
            // Reports the HTTP status code rather than errCode, alongside the server's errMsg. For
            // example, status 200 with errCode 5 reaches onShareResult as 200.
            callback?.onShareResult(responseData.statusCode, aiReplyResponse.errMsg)
            LogTools.logVerbose2(tag, "error code = " + responseData.statusCode + ", error msg = " + aiReplyResponse.errMsg)
            return
        }
        val replyInfo = aiReplyResponse.reply
        // Stored before the listener is notified, so a listener that calls fetch again from
        // onReplyReceived sends this reply as lastReply.
        shareCopyParams.copyTextInfo = replyInfo
        callback?.onReplyReceived(requestId, aiReplyResponse)
    }

    private fun buildRequest(): AIReplyRequest {
        val redirector = PatchRedirectCenter.getRedirector(9607, 6.toShort())
        if (redirector != null) {
            return redirector.redirect(6.toShort(), this) as AIReplyRequest
        }
        val aiReplyRequest = AIReplyRequest()
        aiReplyRequest.senses = shareCopyParams.scene
        aiReplyRequest.itemID = shareCopyParams.id
        aiReplyRequest.itemType = shareCopyParams.type
        // Null text is sent as an empty lastReply instead of null.
        aiReplyRequest.lastReply = shareCopyParams.copyTextInfo.text ?: ""
        return aiReplyRequest
    }

    fun clearCallback() {
        val redirector = PatchRedirectCenter.getRedirector(9607, 5.toShort())
        if (redirector != null) {
            redirector.redirect(5.toShort(), this)
            return
        }
        // Every use of callback is null-safe, so after this call later responses are still handled
        // but reported to no listener.
        callback = null
    }

    fun fetch() {
        val redirector = PatchRedirectCenter.getRedirector(9607, 4.toShort())
        if (redirector != null) {
            redirector.redirect(4.toShort(), this)
            return
        }
        val request = buildRequest()
        // The built request travels only as the tag, and results come back through
        // responseListener.
        HttpEngine.createRequest(JceHttpPostTask::class.java).setStatePending().setTag(request).setCallback(responseListener).requestType
    }
}
