/*
 * Receives Firebase Cloud Messaging events: new push tokens go to Mindbox, and each incoming
 * message is routed either to PushDataHandler or to Mindbox. A message whose "payload" data field
 * is JSON containing "custom_action" goes only to PushDataHandler. Any other message, including
 * one whose payload fails to parse, goes to Mindbox, and is only logged if Mindbox does not take
 * it.
 */
package ru.zaldanix.ecco

import android.util.Log

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONObject

class MindboxFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MindboxFcmService"
    }

    override fun onNewToken(token: String) {
        Mindbox.updatePushToken(applicationContext, token, MindboxFirebase)
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val message = remoteMessage.data
        println("🔥 Получено push-уведомление: $message")
        
        // Проверяем, есть ли custom_action в payload
        val payload = message["payload"]
        if (payload != null) {
            try {
                // A payload that is not a JSON object throws here, and the catch lets the message
                // fall through to Mindbox.
                val jsonPayload = JSONObject(payload)
                
                if (jsonPayload.has("custom_action")) {
                    println("🔥 Есть custom_action")
                    PushDataHandler.sendData(message)
                    // Returning stops Mindbox from also handling a custom_action message.
                    return
                }
            } catch (e: Exception) {
                println("❌ Ошибка при разборе payload: ${e.message}")
            }
        }

        // Ручной вызов
        val handledByMindbox = Mindbox.handleRemoteMessage(
            applicationContext,
            remoteMessage,
            "main",
            "Акции и уведомления",
            R.mipmap.launcher_icon,
            MainActivity::class.java,
            "Уведомления о текущих акциях, персональных предложениях и изменениях по вашим заказам.",
            emptyMap()
        )
        // When Mindbox reports the message as not its own, this service shows nothing and only
        // logs it.
        if (!handledByMindbox) {
            Log.d(TAG, "Non-Mindbox push ignored by native service: data=${remoteMessage.data}, notification=${remoteMessage.notification?.body}")
        }
    }

}
