/*
 * Wraps each scene, in order, in a SceneItemWrapper whose first argument is the fixed value 3. An
 * empty list gives an empty result.
 */
package unnamed

import com.tools.countdown.bean.SceneBean

object SceneToItemMapper : (List<SceneBean>) -> List<SceneItemWrapper> {
    override fun invoke(list: List<SceneBean>): List<SceneItemWrapper> {
        val items = ArrayList<SceneItemWrapper>()
        for (scene in list) {
            items.add(SceneItemWrapper(3, scene))
        }
        return items
    }
}
