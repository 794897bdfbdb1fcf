/*
 * Orders WheelReward values by ascending id.
 */
package com.quavenia.steprize.ui.games

import com.quavenia.steprize.core.model.WheelReward

import java.util.Comparator

class WheelRewardIdComparator<T> : Comparator<WheelReward> {
    override fun compare(a: WheelReward, b: WheelReward): Int {
        // Equal ids compare as zero, so they count as ties.
        return compareValues(a.id, b.id)
    }
}
