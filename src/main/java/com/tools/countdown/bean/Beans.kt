/*
 * Plain data holders for tabs, purchase plans, VIP perks, cameras and scenes. CameraBean and
 * SceneBean travel between screens as Gson JSON in Intent extras. PackageListBean carries the two
 * plan lists the package page shows.
 */
package com.tools.countdown.bean

import java.io.Serializable

data class MainTabBean(val tabName: String, val selectedIcon: Int, val defaultIcon: Int)

data class VipComboModel(
    val id: Int = 0, val title: String? = null, val desc: String? = null,
    val price: String? = null, val fake_price: String? = null
)

data class VipEquityBean(val name: String, val desc: String, val imageRes: Int)

data class CameraBean(
    val id: Int = 0, val name: String = "", val cameraDeviceId: String = "",
    val cameraUserId: String = "", val sceneId: Int = 0
) : Serializable

data class SceneBean(val id: Int = 0, val name: String = "", val num: Int = 0, val is_default: Int = 0) : Serializable

data class SceneListBean(val list: List<SceneBean> = emptyList(), val total: Int = 0)

data class PackageListBean(
    val packages: List<VipComboModel> = emptyList(), val vips: List<VipComboModel> = emptyList()
)
