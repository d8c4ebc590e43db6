/*
 * Base view model whose repository is created lazily from its own type argument through a
 * no-argument constructor; typeArg does the reflection here and for BaseActivity.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

open class BaseViewModel<R> : ViewModel() {
    /** Made from the type argument's raw class; null when there is none (e.g. BaseViewModel<*>). */
    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy { typeArg(this, BaseViewModel::class.java, 0)?.getDeclaredConstructor()?.newInstance() as R }

    fun service(): R = repository
}

/** Raw class of type argument [i] that [obj]'s class gives to [base], or null. */
internal fun typeArg(obj: Any, base: Class<*>, i: Int): Class<*>? {
    var c: Class<*>? = obj.javaClass
    // Climbs to the class that extends base directly, e.g. MainViewModel for BaseViewModel, whose
    // generic superclass holds the arguments.
    while (c != null && c.superclass != base) c = c.superclass
    val t = (c?.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(i)
    return (t as? ParameterizedType)?.rawType as? Class<*> ?: t as? Class<*>
}
