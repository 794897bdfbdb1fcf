/*
 * Reacts to each emitted flow value in one of three ways chosen by mode, with the three fields
 * reinterpreted per mode. Mode 0 cancels and awaits the job started for the previous value before
 * launching a new one for the current value. Mode 1 writes a boolean into a flag state, either
 * from a predicate or as false. Any other mode keeps a list of subscriptions updated from add and
 * remove events and launches a job for one element of it. The job reference and list live in
 * fieldC, so their state carries over from one emission to the next.
 */
package unnamed

import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * All fields are fixed at construction, but the objects held in fieldC are mutated by emissions in
 * modes 0 and the default mode.
 */
class SwitchingCollector(
  @JvmField val mode: Int,
  @JvmField val fieldC: Any?,
  @JvmField val fieldD: Any?,
  @JvmField val fieldE: Any?
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // Cancel the job started for the previous value and wait for it before starting a new one.
        val job = (fieldC as Ref.ObjectRef<Job?>).element
        if (job != null) {
          job.cancel(CancelException())
          // Joining suspends until the previous block has finished, so blocks for successive
          // values never overlap.
          job.join()
        }
        // An undispatched start runs the block in the caller's thread up to its first suspension,
        // before emit returns; the job is stored so the next emission can cancel it.
        val scope = fieldD as CoroutineScope
        (fieldC as Ref.ObjectRef<Job>).element = scope.launch(
            start = CoroutineStart.UNDISPATCHED
        ) {
          (fieldE as Function2<CoroutineScope, Any?, Unit>).invoke(scope, value)
        }
      }
      1 -> {
        val isMatch = value as Boolean
        val flowArgs = fieldD as FlowArgs
        // When the emitted value is false, the predicate is not evaluated and the flag is forced
        // to false.
        if (isMatch) {
          val predicate = fieldE as MutableState2<Function2<Any?, Any?, Boolean>>
          val args = flowArgs.args()
          val state = fieldC as FlagState<Boolean>
          // The predicate is read from its state on each emission, so replacing it affects the
          // next value.
          val f = predicate.value
          val argsValue = (flowArgs.source as SourceState).value
          state.value = f.invoke(args, argsValue) as Boolean
        } else {
          (fieldC as FlagState<Boolean>).value = false
        }
      }
      else -> {
        val item = value as Subscription
        val list = fieldC as ArrayList<Subscription>
        // Removal uses the event's origin and removes only the first equal entry; an absent origin
        // or an unmatched event type leaves the list unchanged.
        if (item is AddEvent) {
          list.add(item)
        } else if (item is RemoveEvent) {
          list.remove(item.origin)
        } else if (item is AddEvent2) {
          list.add(item)
        } else if (item is RemoveEvent2) {
          list.remove(item.origin)
        } else if (item is AddEvent3) {
          list.add(item)
        } else if (item is RemoveEvent3) {
          list.remove(item.origin)
        } else if (item is RemoveEvent4) {
          list.remove(item.origin)
        }
        // A new job is launched on every emission, even when the list did not change.
        val launchId = CollectionsUtil.elementOrNull(list) as Subscription?
        (fieldD as CoroutineScope).launch(block = CollectJob(
            fieldE as CoroutineScopeHolder,
            launchId,
            null, 24
        ) as suspend CoroutineScope.() -> Unit)
      }
    }
  }
}
