package ru.zaldanix.ecco

// Keeps custom_action pushes, in order, for the app.
object PushDataHandler {
    var data = listOf<Map<String, String>>()
        private set

    fun sendData(data: Map<String, String>) { this.data += data }
}
