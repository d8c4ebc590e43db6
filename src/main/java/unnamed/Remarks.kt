package unnamed

/** Repository type of FloatRemarkViewModel; the remarks themselves live in RemarkStorage. */
open class RemarkAction<T>

object RemarkDefaults {
    fun defaultRemarks() = listOf("出门记得关窗", "按时给宠物喂食", "晚上检查门锁")
}
