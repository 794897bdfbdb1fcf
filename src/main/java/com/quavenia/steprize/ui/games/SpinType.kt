/*
 * Three spin kinds, compared by identity and ordered as declared.
 */
package com.quavenia.steprize.ui.games

enum class SpinType {
    FREE,
    AD,
    COIN,
}
