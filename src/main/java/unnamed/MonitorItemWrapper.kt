/*
 * Wraps cameras and scenes as typed rows for multi-type list adapters. Also declares the callbacks
 * those rows use to report taps back to their screen.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.SceneBean

/** Camera grid row: 0 feed ad, 1 add tile, 2 empty placeholder, 3 camera. */
class MonitorItemWrapper(override val itemType: Int, val cameraBean: CameraBean?) : MultiItemEntity

/**
 * Scene row; sceneBean may be null, as it can be for camera rows.
 */
class SceneItemWrapper(override val itemType: Int, val sceneBean: SceneBean?) : MultiItemEntity

/**
 * Taps from the camera grid: a camera, its rename or delete icon, or the add tile.
 */
interface MonitorListener {
    fun onItemClick(c: CameraBean)
    fun onRenameClick(c: CameraBean)
    fun onDeleteClick(c: CameraBean)
    fun onAddClick()
}

interface SceneActionCallback {
    fun onSceneSelect(bean: SceneBean)
    fun onSceneRename(bean: SceneBean)
    fun onSceneDelete(bean: SceneBean)
}
