/*
 * Builds Android Handlers for a given Looper, asynchronous when requested and obtainable. When the
 * object is first loaded, it also turns an asynchronous main-looper Handler into a coroutine
 * dispatcher. createHandler is the only factory, and init computes mainDispatcher from it once;
 * the field never changes afterward.
 */
package app.eventloop

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    // main-thread dispatcher, or null when it cannot be created
    @JvmField
    val mainDispatcher: HandlerDispatcher?

    init {
        // runCatching turns any exception from createHandler or from the wrapping into a null
        // mainDispatcher. That includes reflection errors from the API 28 branch, which
        // createHandler itself lets through.
        mainDispatcher = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        val handler:Handler
        if (async) {
            // From API 28 createAsync is public; its messages are not held back by synchronization
            // barriers.
            handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Older releases expose the async flag only through a hidden constructor; without
                // it a plain synchronous Handler is used.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Only a missing constructor lands here; other reflection exceptions propagate
                    // to the caller.
                    Handler(looper)
                }
            }
        } else {
            handler = Handler(looper)
        }
        return handler
    }


}
