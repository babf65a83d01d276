// Stand-in for the Mindbox SDK's Firebase provider.
package cloud.mindbox.mindbox_firebase

object MindboxFirebase
