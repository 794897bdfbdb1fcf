package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.primaryText
import com.quavenia.steprize.core.designsystem.theme.neutralWhite
import com.quavenia.steprize.core.designsystem.theme.secondaryText

import unnamed.aj0
import unnamed.be0
import unnamed.c84
import unnamed.c94
import unnamed.cb
import unnamed.do1
import unnamed.e92
import unnamed.e94
import unnamed.f4
import unnamed.h50
import unnamed.ld5
import unnamed.lv5
import unnamed.mo4
import unnamed.ni0
import unnamed.o55
import unnamed.qf2
import unnamed.qh5
import unnamed.r22
import unnamed.rm4
import unnamed.rp0
import unnamed.rr4
import unnamed.ti0
import unnamed.ux3
import unnamed.uz2
import unnamed.vr5
import unnamed.w25
import unnamed.w32
import unnamed.we0
import unnamed.y20
import unnamed.z60
import unnamed.zg0

object ComposableSingletons {

    // Composable lambdas of the inventory screen, created once and reused.
    object InventoryScreenKt {
        /**
         * Each key passed to zg0 is the number in the property name, with the leading underscore
         * standing for a minus sign, so -415011174 goes with `lambda$_415011174`.
         */
        internal val `lambda$_415011174`: Function3<*, *, *, *> = zg0(-415011174, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            // forceFlag is bit 0 alone, so any odd changed gives 1; changed = 17 yields forceFlag
            // 1 together with hasChanged true.
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // This uses R.string.btn_ok, while `lambda$1438354` uses R.string.ok; they are
                // separate resources, so editing one leaves the other as it is.
                val text = vr5.n(R.string.btn_ok, composerImpl)
                val textColor = primaryBlue
                o55.b(text, null, textColor, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_644457357`: Function2<*, *, *> = zg0(-644457357, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.ad_unavailable_title, composerImpl)
                val textColor = primaryText
                o55.b(text, null, textColor, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1041442578`: Function2<*, *, *> = zg0(1041442578, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.ad_unavailable_message, composerImpl), null, secondaryText, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1213819577`: Function3<*, *, *, *> = zg0(-1213819577, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.gift_box_claim, composerImpl)
                val textColor = neutralWhite
                val fontWeight = do1.j
                o55.b(text, null, textColor, mo4.i(16), fontWeight, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 199680, 0, 130962)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1438354`: Function3<*, *, *, *> = zg0(1438354, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.ok, composerImpl), null, primaryBlue, 0L, null, nunitoFontFamily, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131002)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1453011413`: Function2<*, *, *> = zg0(-1453011413, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.purchase_confirm_title, composerImpl)
                val fontFamily = nunitoFontFamily
                o55.b(text, null, 0L, 0L, do1.j, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130974)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_505844470`: Function2<*, *, *> = zg0(-505844470, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.gift_box_purchase_success, composerImpl), null, 0L, 0L, null, nunitoFontFamily, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$292757549`: Function2<*, *, *> = zg0(292757549, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // Builds the refresh icon once and caches it.
                var icon = lv5.p
                // The null check on lv5.p keeps later calls of this lambda from building the path
                // again; once the icon is stored, every call reuses it.
                if (icon == null) {
                    // The absolute points below stay within 0 to 24, the range given by the 24.0f
                    // sizes passed here, so the sizes and the points have to change together.
                    val builder = w32("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = be0.b
                    val fill = rr4(fillColor)
                    val path = z60(2, 0.toByte())
                    path.v(17.65f, 6.35f)
                    path.n(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                    path.o(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                    path.x(3.57f, 8.0f, 7.99f, 8.0f)
                    path.o(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                    path.s(-2.08f)
                    path.o(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                    path.o(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                    path.x(2.69f, -6.0f, 6.0f, -6.0f)
                    path.o(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                    path.t(13.0f, 11.0f)
                    path.s(7.0f)
                    path.z(4.0f)
                    path.u(-2.35f, 2.35f)
                    path.m()
                    w32.a(builder, path.c, fill)
                    icon = builder.b()
                    lv5.p = icon
                }
                r22.a(icon, vr5.n(R.string.refresh_cd, composerImpl), null, 0L, composerImpl, 0, 12)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1644459041`: Function3<*, *, *, *> = zg0(-1644459041, { itemScope: qf2, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val modifierCompanion = uz2.Companion
                // This header is a row holding a column of two texts; the column reuses factory
                // and the three setters fetched for the row.
                val rowModifier = c.c(modifierCompanion, 1.0f)
                val rowArrangement = ux3.g
                val rowPolicy = c94.a(rowArrangement, cb.l, composerImpl, 54)
                val rowKeyHash = f4.z(composerImpl)
                val rowLocals = composerImpl.m()
                val rowMaterialized = h50.H(composerImpl, rowModifier)
                val factory = ni0.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                // The setters run in a fixed order: measure policy, then locals, then key hash,
                // then modifier; the column below repeats the same order.
                val setMeasurePolicy = ni0.f
                rm4.l(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = ni0.e
                rm4.l(composerImpl, rowLocals, setLocals)
                val setKeyHash = ni0.g
                // The key hash is written only when composerImpl.S is set or the value read
                // through L() no longer equals rowKeyHash, so an unchanged hash is not written
                // again.
                if (composerImpl.S || !e92.n(composerImpl.L(), rowKeyHash)) {
                    rp0.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = ni0.d
                rm4.l(composerImpl, rowMaterialized, setModifier)
                val columnPolicy = we0.a(ux3.c_3, cb.n, composerImpl, 0)
                val columnKeyHash = f4.z(composerImpl)
                val columnLocals = composerImpl.m()
                val columnMaterialized = h50.H(composerImpl, modifierCompanion)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                rm4.l(composerImpl, columnPolicy, setMeasurePolicy)
                rm4.l(composerImpl, columnLocals, setLocals)
                if (composerImpl.S || !e92.n(composerImpl.L(), columnKeyHash)) {
                    rp0.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                rm4.l(composerImpl, columnMaterialized, setModifier)
                // Kotlin's uppercase() applies locale-independent rules, so the title does not
                // follow the device locale; a Turkish dotted i, for example, is not produced.
                val title = vr5.n(R.string.inventory_title, composerImpl).uppercase()
                val titleColor = primaryBlue
                val titleSize = mo4.i(13)
                o55.b(title, null, titleColor, titleSize, do1.j, null, mo4.i(3), null, 0L, 0, false, 0, 0, null, composerImpl,
                    12782592, 0, 130898)
                o55.b(vr5.n(R.string.inventory_subtitle, composerImpl), null, secondaryText, mo4.i(14), null,
                    nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 130994)
                // One q(true) follows for each b0() above: two here, for the row and its column,
                // and one in each of the single-box lambdas further down.
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1804295240`: Function3<*, *, *, *> = zg0(1804295240, { itemScope: qf2, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.active_shoe, composerImpl)
                val textColor = primaryText
                val fontSize = mo4.i(18)
                val fontWeight = do1.k
                // This header matches the my_collection and gift_box_title headers except for the
                // 8.0f, which is 16.0f in those two.
                o55.b(text, a.l(uz2.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), textColor, fontSize, fontWeight, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1686658471`: Function3<*, *, *, *> = zg0(1686658471, { itemScope: qf2, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.my_collection, composerImpl)
                val textColor = primaryText
                val fontSize = mo4.i(18)
                val fontWeight = do1.k
                o55.b(text, a.l(uz2.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), textColor, fontSize, fontWeight, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1061754573`: Function3<*, *, *, *> = zg0(1061754573, { itemScope: qf2, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val boxModifier = a.j(c.c(uz2.Companion, 1.0f), 0.0f, 40.0f, 1)
                val boxPolicy = y20.e(cb.f, false)
                val keyHash = f4.z(composerImpl)
                val locals = composerImpl.m()
                val materialized = h50.H(composerImpl, boxModifier)
                val factory = ni0.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                rm4.l(composerImpl, boxPolicy, ni0.f)
                rm4.l(composerImpl, locals, ni0.e)
                val setKeyHash = ni0.g
                if (composerImpl.S || !e92.n(composerImpl.L(), keyHash)) {
                    rp0.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                rm4.l(composerImpl, materialized, ni0.d)
                val text = vr5.n(R.string.no_shoes, composerImpl)
                val textColor = secondaryText
                o55.b(text, null, textColor, 0L, null, null, 0L, w25(3), 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 130554)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$944117804`: Function3<*, *, *, *> = zg0(944117804, { itemScope: qf2, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // R.string.gift_box_title also titles the gift box row in `lambda$1697487433`, so
                // rewording it changes both places.
                val text = vr5.n(R.string.gift_box_title, composerImpl)
                val textColor = primaryText
                val fontSize = mo4.i(18)
                val fontWeight = do1.k
                o55.b(text, a.l(uz2.Companion, 0.0f, 16.0f, 0.0f, 0.0f, 13), textColor, fontSize, fontWeight, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 199728, 0, 131024)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_435601832`: Function3<*, *, *, *> = zg0(-435601832, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.gift_box_use, composerImpl)
                val textColor = neutralWhite
                o55.b(text, null, textColor, 0L, do1.j, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 196608, 0, 130970)
            } else {
                composerImpl.R()
            }
        }, false)

        /**
         * This row takes no state, so it always shows the claimed status text; showing any other
         * status needs a different lambda.
         */
        internal val `lambda$1697487433`: Function2<*, *, *> = zg0(1697487433, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val modifierCompanion = uz2.Companion
                val rowModifier = a.h(c.c(modifierCompanion, 1.0f), 20.0f)
                val rowArrangement = ux3.g
                val rowPolicy = c94.a(rowArrangement, cb.l, composerImpl, 54)
                val rowKeyHash = f4.z(composerImpl)
                val rowLocals = composerImpl.m()
                val rowMaterialized = h50.H(composerImpl, rowModifier)
                val factory = ni0.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = ni0.f
                rm4.l(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = ni0.e
                rm4.l(composerImpl, rowLocals, setLocals)
                val setKeyHash = ni0.g
                if (composerImpl.S || !e92.n(composerImpl.L(), rowKeyHash)) {
                    rp0.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = ni0.d
                rm4.l(composerImpl, rowMaterialized, setModifier)
                // The column's modifier comes from e94.a rather than the bare companion that the
                // header row's column uses.
                val columnModifier = e94.a(modifierCompanion, 1.0f)
                val columnPolicy = we0.a(ux3.c_3, cb.n, composerImpl, 0)
                val columnKeyHash = f4.z(composerImpl)
                val columnLocals = composerImpl.m()
                val columnMaterialized = h50.H(composerImpl, columnModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                rm4.l(composerImpl, columnPolicy, setMeasurePolicy)
                rm4.l(composerImpl, columnLocals, setLocals)
                if (composerImpl.S || !e92.n(composerImpl.L(), columnKeyHash)) {
                    rp0.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                rm4.l(composerImpl, columnMaterialized, setModifier)
                val title = vr5.n(R.string.gift_box_title, composerImpl)
                val titleColor = primaryText
                val titleSize = mo4.i(16)
                o55.b(title, null, titleColor, titleSize, do1.j, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    199680, 0, 130962)
                qh5.b(composerImpl, c.d(modifierCompanion, 2.0f))
                // The status color is an ld5 literal rather than one of the imported theme colors,
                // so changes to the theme do not reach it.
                o55.b(vr5.n(R.string.gift_box_status_claimed, composerImpl), null, ld5.e(4278607686L), mo4.i(12), null,
                    nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 130994)
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$900697210`: Function3<*, *, *, *> = zg0(900697210, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // No color is passed (0L) here or on the repair button, unlike the OK buttons,
                // which pass primaryBlue.
                val text = vr5.n(R.string.btn_2x_boost, composerImpl)
                val fontSize = mo4.i(13)
                o55.b(text, null, 0L, fontSize, do1.k, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1509077193`: Function3<*, *, *, *> = zg0(-1509077193, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.btn_repair, composerImpl)
                val fontSize = mo4.i(13)
                o55.b(text, null, 0L, fontSize, do1.j, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1479289482`: Function3<*, *, *, *> = zg0(-1479289482, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.watch_ad_btn, composerImpl)
                // Like the claimed status, this color is an ld5 literal and is not taken from the
                // theme.
                val textColor = ld5.e(4278212607L)
                o55.b(text, null, textColor, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196992, 0, 131034)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1786835592`: Function3<*, *, *, *> = zg0(-1786835592, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // R.string.cancel is shared with the cancel button in RedemptionHistoryScreenKt
                // and with the cancel icon there, so a new wording shows up in all three.
                o55.b(vr5.n(R.string.cancel, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 131070)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1583315459`: Function2<*, *, *> = zg0(-1583315459, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.dialog_2x_title, composerImpl)
                o55.b(text, null, 0L, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$_1737088514`: Function2<*, *, *> = zg0(-1737088514, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.dialog_2x_desc, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 131070)
            } else {
                composerImpl.R()
            }
        }, false)
    }

    // Composable lambdas of the redemption history screen, created once and reused.
    object RedemptionHistoryScreenKt {
        /**
         * The confirm button passes primaryBlue, while the matching cancel button next to it
         * passes no color (0L).
         */
        internal val `lambda$_1636432001`: Function3<*, *, *, *> = zg0(-1636432001, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.btn_confirm, composerImpl), null, primaryBlue, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 131066)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1250809345`: Function3<*, *, *, *> = zg0(1250809345, { rowScope: e94, composer: ti0, changed: Int ->
            val hasChanged = (changed and 0x11) != 16
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                o55.b(vr5.n(R.string.cancel, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 131070)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$140732102`: Function2<*, *, *> = zg0(140732102, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                val text = vr5.n(R.string.cancel_confirmation_title, composerImpl)
                o55.b(text, null, 0L, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$649209973`: Function2<*, *, *> = zg0(649209973, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // The title is drawn with do1.j and nunitoFontFamily, the same pair as the
                // purchase confirmation title on the inventory screen.
                val text = vr5.n(R.string.redemption_history_title, composerImpl)
                o55.b(text, null, 0L, 0L, do1.j, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608,
                    0, 130974)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$1351280404`: Function2<*, *, *> = zg0(1351280404, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                r22.a(c84.z(), vr5.n(R.string.back_cd, composerImpl), null, primaryText, composerImpl, 0, 4)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$376867274`: Function2<*, *, *> = zg0(376867274, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // This box uses c.b on the companion, while the empty-inventory box uses c.c
                // wrapped in a.j; the two are set up differently.
                val boxModifier = c.b(uz2.Companion, 1.0f)
                val boxPolicy = y20.e(cb.f, false)
                val keyHash = f4.z(composerImpl)
                val locals = composerImpl.m()
                val materialized = h50.H(composerImpl, boxModifier)
                val factory = ni0.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.l0()
                }
                rm4.l(composerImpl, boxPolicy, ni0.f)
                rm4.l(composerImpl, locals, ni0.e)
                val setKeyHash = ni0.g
                if (composerImpl.S || !e92.n(composerImpl.L(), keyHash)) {
                    rp0.r(keyHash, composerImpl, keyHash, setKeyHash)
                }
                rm4.l(composerImpl, materialized, ni0.d)
                // The glyph is a string literal, not a resource read through vr5.n like every
                // other text here, so it is not looked up per locale.
                o55.b("\ud83c\udf81", null, 0L, mo4.i(22), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0,
                    131062)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
        }, false)

        internal val `lambda$430248167`: Function2<*, *, *> = zg0(430248167, { composer: ti0, changed: Int ->
            val hasChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as aj0
            if (composerImpl.O(forceFlag, hasChanged)) {
                // R.string.cancel is passed to r22.a in the same slot that receives refresh_cd and
                // back_cd elsewhere, so rewording the cancel label changes this icon's text as
                // well.
                r22.a(e92.B(), vr5.n(R.string.cancel, composerImpl), null, ld5.e(4293212469L), composerImpl, 3072, 4)
            } else {
                composerImpl.R()
            }
        }, false)
    }
}
