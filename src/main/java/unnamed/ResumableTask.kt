/*
 * Runs one of three suspending calls as a resumable coroutine, chosen by `variant`, using the
 * two-state `label` machine in `invokeSuspend`. `invoke` first clones the task through `create`,
 * so every call starts at label 0 with the same `dataSource` and `state`. Variant 0 runs
 * `coroutineScope` with a `dv` block. Variant 1 passes an `ho1` built from `state` to `d92.u`. Any
 * other variant builds handlers from `state`, bundles them into an `r51` and passes that to
 * `d92.u`.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ResumableTask(
	val dataSource: oo3,
	val state: g35,
	first: Continuation<*>?,
	val variant: Int,
) : bz4(2, first), Function2<CoroutineScope, Continuation<Unit>, Any?> {
	override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
		return (create(p1, p2) as ResumableTask).invokeSuspend(Unit)
	}

	/**
	 * Label 0 means the chosen call has not started, and 1 means it has started. Any other value
	 * makes `invokeSuspend` throw.
	 */
	var label: Int = 0
	override fun invokeSuspend(result: Any?): Any? {
		val coroutineSuspended = vp0.COROUTINE_SUSPENDED
		when (label) {
			0 -> {
				re.j0(result)
				// The label is advanced before the call. If the call suspends and later resumes
				// this task, execution lands in branch 1, which only checks the result and
				// finishes.
				label = 1
				val outcome = when (variant) {
					0 -> {
						// Calls the suspending function directly with this continuation.
						val scoped: suspend (suspend CoroutineScope.() -> Unit) -> Unit = ::coroutineScope
						// Casting the function reference to a plain two-argument function lets
						// this task be passed as the hidden continuation argument. The returned
						// value may then be the suspension marker.
						@Suppress("UNCHECKED_CAST")
						(scoped as (Any?, Any?) -> Any?)(dv(dataSource, state, null, 2), this)
					}

					1 -> d92.u(dataSource, ho1(state, null), this)

					else -> {
						val onStart = to2(state, 0)
						val onEnd = uo2(state, 0)
						val onCancel = uo2(state, 1)
						val onDrag = h0(state, 11)
						val startHandler = hj(onStart, 1)
						val endHandler = kb(onEnd, 15)
						val gestureMode = uj0.q
						val longRef = q24()
						d92.u(
							dataSource,
							r51(gestureMode, longRef, null, startHandler, onDrag, onCancel, endHandler, null),
							this
						)
					}
				}
				if (outcome === coroutineSuspended) {
					return coroutineSuspended
				}
			}

			1 -> {
				re.j0(result)
			}

			else -> {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
		}
		return Unit
	}

	/**
	 * `value` is ignored. Any variant other than 0 or 1 maps to 2, so a copy always lands in the
	 * same branch of `invokeSuspend` as its source.
	 */
	override fun create(value: Any?, first: Continuation<*>?): Continuation<*> {
		val ef = when (variant) {
			0 -> ResumableTask(dataSource, state, first, 0)
			1 -> ResumableTask(dataSource, state, first, 1)
			else -> ResumableTask(dataSource, state, first, 2)
		}
		return ef
	}
}
