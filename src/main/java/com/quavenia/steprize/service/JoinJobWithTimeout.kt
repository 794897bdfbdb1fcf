/*
 * Waits up to three seconds for a job; null means the wait timed out.
 */
package com.quavenia.steprize.service

import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun joinJobWithTimeout(job: Job): Unit? =
    withTimeoutOrNull(3000L) { job.join() }
