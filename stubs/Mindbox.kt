// Stand-in for the Mindbox SDK: keeps the push token; takes messages carrying "uniqueKey".
package cloud.mindbox.mobile_sdk

import android.content.Context
import cloud.mindbox.mindbox_firebase.MindboxFirebase
import com.google.firebase.messaging.RemoteMessage

object Mindbox {
    var pushToken: String? = null

    fun updatePushToken(context: Context, token: String, provider: MindboxFirebase) { pushToken = token }

    fun handleRemoteMessage(
        context: Context, message: RemoteMessage, channelId: String, channelName: String, icon: Int,
        activity: Class<*>, description: String, activities: Map<String, Class<*>>
    ) = "uniqueKey" in message.data
}
