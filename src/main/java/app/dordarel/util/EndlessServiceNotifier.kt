/*
 * Builds the high-priority notification for the endless service. On Android 8.0 and later it first
 * creates a notification channel, because the builder there needs a channel ID. Both builder paths
 * then get the same title, text, icon, ticker and priority. A redirector from PatchRedirectCenter,
 * when present, supplies the Notification instead.
 */
package app.dordarel.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter

import org.cybergarage.R

internal object EndlessServiceNotifier {

    @JvmStatic
    fun buildNotification(context: Context): Notification {
        val redirector = PatchRedirectCenter.getRedirector(16947, 1.toShort())
        if (redirector != null) {
            return redirector.redirect(1.toShort(), context) as Notification
        }
        val builder: Notification.Builder

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val channelId = "ENDLESS SERVICE CHANNEL"

            val notificationChannel = NotificationChannel(
                channelId,
                "Endless Service notifications channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "悬停空间服务"
                enableLights(true)

                lightColor = Color.RED
                enableVibration(true)
                // Android reads the first value as a delay and the rest as alternating on and off
                // times in milliseconds: wait 100, vibrate 200, pause 300, vibrate 400, and so on.
                vibrationPattern = longArrayOf(
                    100,
                    200,
                    300,
                    400,
                    500,
                    400,
                    300,
                    200,
                    400
                )
            }
            // This runs on every build. Re-creating a channel with an existing ID does not reset
            // settings the user has already changed.
            notificationManager.createNotificationChannel(notificationChannel)

            builder = Notification.Builder(context, channelId)
        } else {
            // Below 8.0 there are no channels, so the notification's importance comes from
            // setPriority below.
            builder = Notification.Builder(context)
        }

        return builder
            .setContentTitle("悬停空间服务")
            .setContentText("为保证悬停空间准确性开启后台服务")
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker("Ticker text")
            .setPriority(Notification.PRIORITY_HIGH)
            .build()
    }
}
