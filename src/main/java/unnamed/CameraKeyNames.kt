// The camera key as a top-level function, handing on to CameraHelper.cameraKey ("id" or "id:physId").
package unnamed

fun cameraKey(cameraId: String?, physId: String?): String = CameraHelper.cameraKey(cameraId, physId) ?: ""
