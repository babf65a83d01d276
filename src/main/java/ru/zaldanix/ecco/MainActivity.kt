package ru.zaldanix.ecco

// Opened by Mindbox's notifications.
class MainActivity : android.app.Activity()
