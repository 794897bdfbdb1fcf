package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.neonPink
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.secondaryText

import unnamed.aj0
import unnamed.be0
import unnamed.cb
import unnamed.do1
import unnamed.e92
import unnamed.e94
import unnamed.f4
import unnamed.h50
import unnamed.ld5
import unnamed.lv5
import unnamed.mj
import unnamed.mo4
import unnamed.ni0
import unnamed.o55
import unnamed.qf2
import unnamed.qh5
import unnamed.r22
import unnamed.rm4
import unnamed.rp0
import unnamed.rr4
import unnamed.rs2
import unnamed.ti0
import unnamed.uj0
import unnamed.ux3
import unnamed.uz2
import unnamed.vr5
import unnamed.w32
import unnamed.y20
import unnamed.y32
import unnamed.z60
import unnamed.zg0
import unnamed.zj3

internal object ComposableSingletons {
  internal object AdminDashboardScreenKt {
    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val dashboardTitle: Function2<ti0, Int, Any?> = zg0(1575619739, { composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      // The second argument is true unless the low two bits of changed are exactly binary 10. For
      // example, changed = 2 gives false, and changed = 3 gives 3 and 3 = 3, so true. Every
      // two-argument lambda in this object uses this same test.
      if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        // The three trailing numbers follow which arguments are set. 196608 appears here whenever
        // do1.i is passed. 130974 is 131070 minus 96, where 32 goes with do1.i and 64 with
        // nunitoFontFamily. Change these numbers whenever an argument is added or dropped.
        o55.b(vr5.n(R.string.admin_dashboard_title, composerImpl), null, 0L, 0L, do1.i, nunitoFontFamily, 0L, null,
              0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130974)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val backArrow: Function3<e94, ti0, Int, Any?> = zg0(167298940, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      // The three-argument lambdas mask with 0x11 (bits 0 and 4) and compare with 16. For example,
      // changed = 0x10 gives 16, so false, and changed = 0x11 gives 17, so true. None of them read
      // their first parameter.
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b("\u2190", null, 0L, mo4.i(20), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
              3078, 0, 131062)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val refreshLabel: Function3<e94, ti0, Int, Any?> = zg0(-104526698, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // A theme colour such as primaryBlue adds nothing to the first trailing number but takes 4
        // off the third. 131070 - 4 - 32 = 131034.
        o55.b(vr5.n(R.string.admin_refresh, composerImpl), null, primaryBlue, 0L, do1.i,
              null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val backLabel: Function3<e94, ti0, Int, Any?> = zg0(80609037, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.admin_back, composerImpl), null, primaryBlue, 0L, do1.i,
              nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130970)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val resolveLabel: Function3<e94, ti0, Int, Any?> = zg0(-1547525130, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // resolveLabel and unbanLabel pass the same ld5.e value, and rejectLabel and banLabel
        // share another. Change each pair together so matching actions keep one colour. An ld5.e
        // colour adds 384 to the first number, so 196608 + 384 = 196992.
        o55.b(vr5.n(R.string.admin_resolve, composerImpl), null, ld5.e(4278607686L), 0L,
              do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196992, 0, 131034)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val leadingItemSpacer: Function3<qf2, ti0, Int, Any?> = zg0(226707834, { _: qf2, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // This uses the same 8.0f as trailingItemSpacer, so changing only one makes the gap before
        // and after the items uneven.
        qh5.b(composerImpl, c.d(uz2.Companion, 8.0f))
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val threadPlaceholder: Function3<qf2, ti0, Int, Any?> = zg0(338114879, { _: qf2, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // Box layout with the placeholder text, expanded inline
        val boxModifier: uz2 = a.j(c.c(uz2.Companion, 1.0f), 0.0f, 32.0f, 1)
        // The measure policy, local map and materialized modifier are all read before b0 runs. The
        // rm4.l calls below then hand each of them over in turn.
        val measurePolicy: rs2 = y20.e(cb.f, false)
        val compositeKeyHash: Int = f4.z(composerImpl)
        val localMap: zj3 = composerImpl.m()
        val materializedModifier: uz2 = h50.H(composerImpl, boxModifier)
        val nodeFactory: uj0 = ni0.b
        composerImpl.b0()
        // Only one of l and l0 runs per pass, chosen by S. Both branches lead into the same rm4.l
        // sequence, so nothing else needs to differ between them.
        if (composerImpl.S) {
          composerImpl.l(nodeFactory)
        } else {
          composerImpl.l0()
        }
        rm4.l(composerImpl, measurePolicy, ni0.f)
        rm4.l(composerImpl, localMap, ni0.e)
        val setCompositeKeyHash: mj = ni0.g
        // On the S path the hash is always written. Otherwise it is written only when e92.n
        // rejects the pair of composerImpl.L() and the new hash. This leaves an unchanged value
        // untouched.
        if (composerImpl.S || !e92.n(composerImpl.L(), compositeKeyHash)) {
          rp0.r(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        rm4.l(composerImpl, materializedModifier, ni0.d)
        // The text call sits between b0 and q(true), so it is emitted inside the box built above.
        // Moving it past q(true) would place it outside that box.
        o55.b(vr5.n(R.string.admin_thread_placeholder, composerImpl), null, secondaryText, 0L, null,
              nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131002)
        composerImpl.q(true)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val trailingItemSpacer: Function3<qf2, ti0, Int, Any?> = zg0(1478185443, { _: qf2, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        qh5.b(composerImpl, c.d(uz2.Companion, 8.0f))
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val replyPlaceholder: Function2<ti0, Int, Any?> =
        zg0(-298510406, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_reply_placeholder, composerImpl), null, 0L, 0L, null, null,
                  0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val sendIcon: Function2<ti0, Int, Any?> =
        zg0(1948744895, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // sendIcon and searchIcon both go through r22.a. The trailing 0, 4 here differ from
            // searchIcon's 48, 4 because this call passes a text description and searchIcon passes
            // null.
            r22.a(ux3.I(), vr5.n(R.string.send, composerImpl), null, primaryBlue, composerImpl,
                  0, 4)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val approveLabel: Function3<e94, ti0, Int, Any?> = zg0(-831251588, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // The mo4.i(12) size adds 3072 to the first number, so 196608 + 3072 = 199680. The third
        // number is 131070 minus 44, made of 4 for colour, 8 for size and 32 for do1.i, giving
        // 131026.
        o55.b(vr5.n(R.string.admin_approve, composerImpl), null, primaryBlue, mo4.i(12),
              do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val rejectLabel: Function3<e94, ti0, Int, Any?> = zg0(1541589989, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // This matches approveLabel except that the colour is an ld5.e value, which adds 384.
        // 199680 + 384 = 200064, while the third number stays 131026.
        o55.b(vr5.n(R.string.admin_reject, composerImpl), null, ld5.e(4293212469L),
              mo4.i(12), do1.i, null, 0L, null, 0L, 0, false, 0, 0, null,
              composerImpl, 200064, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val deliverLabel: Function3<e94, ti0, Int, Any?> = zg0(-889986194, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // This text is a literal rather than a string resource, which adds 6, so 199680 + 6 =
        // 199686. No colour is passed, so the third number drops only 8 + 32, giving 131030.
        o55.b("Deliver", null, 0L, mo4.i(12), do1.i,
              null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199686, 0, 131030)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val searchUsersPlaceholder: Function2<ti0, Int, Any?> = zg0(-1403293698, { composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        // This matches usersTabSearchPlaceholder argument for argument. Edit both if the two
        // search fields should keep looking alike.
        o55.b(vr5.n(R.string.admin_search_users, composerImpl), null, 0L, 0L, null, nunitoFontFamily,
              0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsApplyLabel: Function3<e94, ti0, Int, Any?> = zg0(1927492880, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // This is identical to stepsApplyLabel, and coinsCancelLabel is identical to
        // stepsCancelLabel. The coins and steps dialogs keep matching buttons only while these
        // pairs stay in step.
        o55.b(vr5.n(R.string.apply, composerImpl), null, primaryBlue, 0L, do1.i, null, 0L,
              null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsCancelLabel: Function3<e94, ti0, Int, Any?> = zg0(-146740274, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.cancel, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val modifyCoinsTitle: Function2<ti0, Int, Any?> =
        zg0(1584265257, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // This title and modifyStepsTitle, dashboardTitle and cleanupConfirmTitle share do1.i
            // with nunitoFontFamily and the numbers 196608 and 130974. Keep the titles consistent
            // by changing all four together.
            o55.b(vr5.n(R.string.admin_modify_coins, composerImpl), null, 0L, 0L, do1.i, nunitoFontFamily,
                  0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130974)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinAmountLabel: Function2<ti0, Int, Any?> =
        zg0(-986344712, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_coin_amount_label, composerImpl), null, 0L, 0L, null, null, 0L,
                  null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsApplyLabel: Function3<e94, ti0, Int, Any?> = zg0(940349369, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.apply, composerImpl), null, primaryBlue, 0L, do1.i, null, 0L,
              null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsCancelLabel: Function3<e94, ti0, Int, Any?> = zg0(467113719, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.cancel, composerImpl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val modifyStepsTitle: Function2<ti0, Int, Any?> =
        zg0(1811085458, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_modify_steps, composerImpl), null, 0L, 0L, do1.i, nunitoFontFamily,
                  0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130974)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepAmountLabel: Function2<ti0, Int, Any?> =
        zg0(1061100449, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_step_amount_label, composerImpl), null, 0L, 0L, null, null, 0L,
                  null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val unbanLabel: Function3<e94, ti0, Int, Any?> = zg0(1089891627, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.admin_unban, composerImpl), null, ld5.e(4278607686L), mo4.i(12),
              do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val banLabel: Function3<e94, ti0, Int, Any?> = zg0(-245116556, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.admin_ban, composerImpl), null, ld5.e(4293212469L), mo4.i(12),
              do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsButtonLabel: Function3<e94, ti0, Int, Any?> = zg0(950164149, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.admin_btn_coins, composerImpl), null, primaryBlue,
              mo4.i(12), do1.i, null, 0L, null, 0L, 0, false, 0, 0, null,
              composerImpl, 199680, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsButtonLabel: Function3<e94, ti0, Int, Any?> = zg0(922344364, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.admin_btn_steps, composerImpl), null, primaryBlue, mo4.i(12),
              do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val usersTabSearchPlaceholder: Function2<ti0, Int, Any?> = zg0(-1454183993, { composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        o55.b(vr5.n(R.string.admin_search_users, composerImpl), null, 0L, 0L, null, nunitoFontFamily,
              0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val searchIcon: Function2<ti0, Int, Any?> =
        zg0(800108198, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            // Search icon vector, built once and cached
            var searchVector: y32? = lv5.q
            // The vector is kept in lv5.q and shared by every call. The path below runs only while
            // that field is null, so later compositions reuse the stored vector.
            if (searchVector == null) {
              // The name "Filled.Search" and the four 24.0f sizes are passed as given. The path
              // points below are written against those sizes.
              val builder = w32("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
              val fill = rr4(be0.b)
              val path = z60(2, 0.toByte())
              path.v(15.5f, 14.0f)
              path.s(-0.79f)
              path.u(-0.28f, -0.27f)
              path.n(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
              path.n(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
              path.w(3.0f, 5.91f, 3.0f, 9.5f)
              path.w(5.91f, 16.0f, 9.5f, 16.0f)
              path.o(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
              path.u(0.27f, 0.28f)
              path.A(0.79f)
              path.u(5.0f, 4.99f)
              path.t(20.49f, 19.0f)
              path.u(-4.99f, -5.0f)
              // This closes the outer lens-and-handle outline before the inner circle starts. The
              // two closed subpaths are handed to the builder together.
              path.m()
              path.v(9.5f, 14.0f)
              path.n(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
              path.w(7.01f, 5.0f, 9.5f, 5.0f)
              path.w(14.0f, 7.01f, 14.0f, 9.5f)
              path.w(11.99f, 14.0f, 9.5f, 14.0f)
              path.m()
              // lv5.q is assigned only after builder.b() returns. An exception while building
              // therefore leaves the field null, and the next call tries again.
              w32.a(builder, path.c, fill)
              searchVector = builder.b()
              lv5.q = searchVector
            }
            // The tint is secondaryText and the description is null. That null is why the first
            // trailing number here is 48 and not the 0 used by sendIcon.
            r22.a(searchVector, null, null, secondaryText, composerImpl, 48, 4)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val notificationTitleLabel: Function2<ti0, Int, Any?> =
        zg0(-1257845793, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_notif_title_label, composerImpl), null, 0L, 0L, null,
                  nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val notificationBodyLabel: Function2<ti0, Int, Any?> =
        zg0(-458271264, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_notif_body_label, composerImpl), null, 0L, 0L, null,
                  nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmLabel: Function3<e94, ti0, Int, Any?> = zg0(-1772900184, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        // Confirm uses neonPink with do1.i, which gives 196608. Cancel uses secondaryText without
        // do1.i, which gives 0. That keeps the two buttons visibly different.
        o55.b(vr5.n(R.string.confirm, composerImpl), null, neonPink, 0L, do1.i, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupCancelLabel: Function3<e94, ti0, Int, Any?> = zg0(1114341162, { _: e94, composer: ti0, changed: Int ->
      val composerImpl = composer as aj0
      if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
        o55.b(vr5.n(R.string.cancel, composerImpl), null, secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
      } else {
        com.quavenia.steprize.R()
      }
    }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmTitle: Function2<ti0, Int, Any?> =
        zg0(4263919, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_cleanup_confirm_title, composerImpl), null, 0L, 0L, do1.i,
                  nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 130974)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmText: Function2<ti0, Int, Any?> =
        zg0(-699599056, { composer: ti0, changed: Int ->
          val composerImpl = composer as aj0
          if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            o55.b(vr5.n(R.string.admin_cleanup_confirm_text, composerImpl), null, 0L, 0L, null,
                  nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006)
          } else {
            com.quavenia.steprize.R()
          }
        }, false)
  }
}
