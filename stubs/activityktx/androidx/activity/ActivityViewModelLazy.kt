/*
 * Stand-in for androidx.activity:activity-ktx, which Maven Central does not serve: its one
 * function that the aclink screens call, ComponentActivity.viewModels, built on
 * lifecycle-viewmodel-ktx's ViewModelLazy as the library builds it.
 */
package androidx.activity

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val factoryPromise = factoryProducer ?: { defaultViewModelProviderFactory }
    return ViewModelLazy(VM::class, { viewModelStore }, factoryPromise)
}
