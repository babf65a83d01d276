/*
 * Checks that tokens reach Mindbox, custom_action payloads stay with PushDataHandler, and other
 * pushes go to Mindbox, logging once if it rejects them.
 */
package ru.zaldanix.ecco

import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupService
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MindboxFirebaseMessagingServiceTest {
    val service = setupService(MindboxFirebaseMessagingService::class.java)

    // (PushDataHandler got it, lines logged)
    fun push(data: Map<String, String>): Pair<Boolean, Int> {
        // Cleared first so only this push's log lines are counted.
        ShadowLog.clear()
        service.onMessageReceived(RemoteMessage(data))
        // Map equality: an equal map pushed earlier also counts.
        return (data in PushDataHandler.data) to ShadowLog.getLogsForTag("MindboxFcmService").size
    }

    @Test fun tokenGoesToMindbox() {
        service.onNewToken("token")
        assertEquals("token", Mindbox.pushToken)
    }

    @Test fun customActionGoesOnlyToPushDataHandler() = assertEquals(true to 0, push(mapOf("payload" to """{"custom_action":1}""")))

    @Test fun otherPushGoesToMindbox() {
        assertEquals(false to 0, push(mapOf("uniqueKey" to "1")))
        // The Mindbox stub takes only "uniqueKey" maps, so no payload, an object without
        // custom_action and an array each log once.
        for (data in listOf(mapOf(), mapOf("payload" to "{}"), mapOf("payload" to "[1]")))
            assertEquals(false to 1, push(data))
    }
}
