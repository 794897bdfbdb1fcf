/*
 * Groups static helpers used across the app: a composable image label, URL path keys, tolerant
 * JSON building, zip central-directory and local-header parsing, and building a path tree from zip
 * entries. It also packs floats with a tag in the high 32 bits and reads a transport-packet clock
 * value. A further set converts tagged lengths to pixels or text spans. The zip readers share
 * `readExtraFields`, which hands each extra-field record to a callback and then skips any bytes
 * the callback left unread. `toPixels` and `setFontSizeSpan` branch on the same two tags, `1 shl
 * 32` and `2 shl 32`, and `packInt` and `packDouble` always produce the first of them.
 */
package unnamed

import android.net.Uri
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import org.json.JSONException
import org.json.JSONObject

@Suppress(
	"NOTHING_TO_INLINE",
	"RedundantSuppression",
	"ReplaceManualRangeWithIndicesCalls",
	"SpellCheckingInspection",
	"UNCHECKED_CAST",
)
/**
 * Subclasses register implementations by their `KClass`. `provideService` returns a `ViewUtils` so
 * calls can be chained, and `resolveService` returns null when nothing matches.
 */
abstract class ViewUtils {
	abstract fun <T : Any> resolveService(service: KClass<T>): T?
	abstract fun <S : Any> provideService(service: KClass<S>, impl: S): ViewUtils

	companion object {
		@JvmField
		var instance: y32? = null

		// Group keys and change flags follow the Compose calling convention.
		@JvmStatic
		fun ThemedLabel(
			url: String,
			contentDescription: String?,
			modifier: uz2,
			contentScale: hn0,
			composer: aj0,
			changed: Int,
		) {
			composer.Y(1451072229)
			val imageLoader = c84.d
			val context = n26.w(dn2.a, composer)
			// Only bits 0x70 of `changed` are forwarded, plus fixed bits. With `changed` = 0x10,
			// `dirty` is 0x10 | 0x208 | 0xc00000, and the value passed to `n26.a` becomes 0x10 |
			// 0x180000 = 0x180010.
			val dirty = (changed and 0x70) or 0x208 or ((changed shl 3) and 0x1c00) or 0xc00000
			composer.Y(2032051394)
			n26.a(
				tr(url, imageLoader, context),
				contentDescription,
				modifier,
				rr.u,
				null,
				cb.f,
				contentScale,
				composer,
				(dirty and 0x70) or ((dirty shr 3) and 0x380) or 0x180000,
				0,
			)
			// These two calls close the two groups opened by the `Y` calls, in reverse order.
			composer.q(false)
			composer.q(false)
		}

		@JvmStatic
		fun urlPathKey(url: String): String {
			// Joins the path segments of the URL with underscores.
			if (url.length > 0) {
				// A missing scheme is filled in so that the text before the first slash parses as
				// a host rather than a path segment. For example, a path of /a/b yields "a_b".
				val uri = Uri.parse(
					if (!url.startsWith("https://") && !url.startsWith("http://")) {
						"https://$url"
					} else {
						url
					}
				)
				if (uri != null) {
					return uri.pathSegments.joinToString("_")
				}
			}
			// An empty URL, or one that fails to parse, gives an empty key.
			return ""
		}

		@JvmStatic
		fun buildJsonObject(vararg pairs: o62<String, Any>): JSONObject {
			val jsonTypeObject = JSONObject()
			for (pair in pairs) {
				putJsonSafely(jsonTypeObject, pair.c, pair.d)
			}
			return jsonTypeObject
		}

		/**
		 * A `JSONException` from `put` is caught and dropped, so a value it rejects leaves the
		 * object without that key. Later pairs are still added.
		 */
		@JvmStatic
		fun putJsonSafely(jsonTypeObject: JSONObject, key: String, value: Any?) {
			try {
				jsonTypeObject.put(key, value)
			} catch (e: JSONException) {
				e.toString()
			}
		}

		/**
		 * The map always starts with a "/" directory entry. For a lone entry /a/b/c.txt, it gains
		 * synthetic directory entries /a/b and /a. Each parent lists its child in `q`, and the
		 * loop stops at "/", which already exists.
		 */
		@JvmStatic
		fun buildZipTree(entries: ArrayList<gv5>): LinkedHashMap<fi3, gv5> {
			val rootDirPath = di3.a("/", false)
			val map = linkedMapOf(
				Pair(rootDirPath, gv5(rootDirPath, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532))
			)
			// Entries are visited in the order of the `hm1(17)` comparator. A repeated path
			// replaces the stored entry but is not linked again, because `put` returns the old
			// value.
			for (entry in entries.sortedWith(hm1(17))) {
				// Only a newly added path gets linked to its parent directories
				if (map.put(entry.a, entry) == null) {
					var child = entry
					while (true) {
						val childPath = child.a
						val parentPath = childPath.c() ?: break
						val parent = map[parentPath]
						if (parent != null) {
							parent.q.add(childPath)
							break
						}
						// Create the missing parent directory and continue upwards
						child = gv5(parentPath, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
						map[parentPath] = child
						child.q.add(childPath)
					}
				}
			}
			return map
		}

		/**
		 * `toString(16)` keeps the sign, so -1 prints as "0x-1".
		 */
		@JvmStatic
		val Int.hex: String
			get() = "0x" + toString(16)

		@JvmStatic
		fun packDouble(value: Double): Long = packFloat(value.toFloat(), 4294967296L)

		@JvmStatic
		fun packInt(value: Int): Long = packFloat(value.toFloat(), 4294967296L)

		/**
		 * The low 32 bits hold the float's raw bits and the high bits hold the tag. For example,
		 * 2f has bits 0x40000000, so `packInt(2)` returns 0x1_40000000.
		 */
		@JvmStatic
		fun packFloat(value: Float, unitType: Long): Long {
			val jsonTypeValue: Long = value.toRawBits().toLong() and 0xffffffffL
			return unitType or jsonTypeValue
		}

		/**
		 * Reads one central directory record in zip field order, little-endian, and returns null
		 * on a wrong signature, an encrypted entry (flag bit 0), a NUL in the name or a missing
		 * zip64 field. On success the reader sits just past the record's comment.
		 */
		@JvmStatic
		fun cy3.readCentralDirectoryEntry(): gv5? {
			val sig = this.readIntLe()
			if (sig != 0x02014b50) {
				ph5.m("bad zip: expected ", 0x02014b50.hex, " but was ", sig.hex)
				return null
			}

			// Skips the "version made by" and "version needed" shorts.
			skip(4L)
			val flag = readShortLe().toInt() and 0xffff
			if ((flag and 1) != 0) {
				xy5.h("unsupported zip: general purpose bit flag=${flag.hex}")
				return null
			}

			val compressionMethod = readShortLe().toInt() and 0xffff
			val time = readShortLe().toInt() and 0xffff
			val date = readShortLe().toInt() and 0xffff
			val crc = readIntLe().toLong() and 0xffffffffL
			val compressedSize = q24()
			compressedSize.b = readIntLe().toLong() and 0xffffffffL
			val size = q24()
			size.b = readIntLe().toLong() and 0xffffffffL
			val nameSize = readShortLe().toInt() and 0xffff
			val extraSize = readShortLe().toInt() and 0xffff
			val commentSize = readShortLe().toInt() and 0xffff
			// Skips disk number start, internal attributes and external attributes (2 + 2 + 4
			// bytes).
			skip(8L)
			val localHeaderOffset = q24()
			localHeaderOffset.b = readIntLe().toLong() and 0xffffffffL

			val name = readUtf8(nameSize.toLong())
			if (name.indexOf('\u0000') != -1) {
				xy5.h("bad zip: filename contains 0x00")
				return null
			}

			// Every value stored as 0xffffffff needs 8 bytes in the zip64 extra field
			var bufferSize = 0L
			if (size.b == 0xffffffffL) {
				bufferSize += 8L
			}
			if (compressedSize.b == 0xffffffffL) {
				bufferSize += 8L
			}
			if (localHeaderOffset.b == 0xffffffffL) {
				bufferSize += 8L
			}

			val lastModifiedAt = Ref.ObjectRef<Long?>()
			val lastAccessedAt = Ref.ObjectRef<Long?>()
			val createdAt = Ref.ObjectRef<Long?>()
			val hasZip64Extra = m24()

			// The `jv5` callback receives the extra fields and may replace the three sizes. It
			// fills the timestamps and sets `hasZip64Extra` when it sees the zip64 field.
			readExtraFields(
				extraSize,
				jv5(hasZip64Extra, bufferSize, size, this, compressedSize, localHeaderOffset, lastModifiedAt, lastAccessedAt, createdAt)
			)
			// For example, when both `size` and `localHeaderOffset` are 0xffffffff, `bufferSize`
			// is 16, and the entry is rejected unless the callback set `hasZip64Extra`.
			if (bufferSize > 0L && !hasZip64Extra.b) {
				xy5.h("bad zip: zip64 extra required but absent")
				return null
			}

			val comment = readUtf8(commentSize.toLong())

			return gv5(
				di3.a("/", false).e(name),
				name.endsWith("/"),
				comment,
				crc,
				compressedSize.b,
				size.b,
				compressionMethod,
				localHeaderOffset.b,
				date,
				time,
				lastModifiedAt.element,
				lastAccessedAt.element,
				createdAt.element,
				57344,
			)
		}

		/**
		 * Each record is a 2-byte header id, a 2-byte length and the data. The callback gets the
		 * id and length and may read up to that many bytes. A header or value longer than the
		 * remaining extra area, or a callback that reads too much, ends the loop early.
		 */
		@JvmStatic
		fun cy3.readExtraFields(extraSize: Int, block: (Int, Long) -> Unit) {
			val buffer = this.c
			var remainingData = extraSize.toLong()
			while (remainingData != 0L) {
				if (remainingData >= 4L) {
					val headerId = readShortLe().toInt() and 0xffff
					val dataSize = readShortLe().toLong() and 0xffffL
					remainingData -= 4L
					if (remainingData >= dataSize) {
						require(dataSize)
						// Remember the buffered size to see how much the block consumed.
						val startBytes = buffer.c
						block(headerId, dataSize)

						// Skip whatever the block left unread in this field.
						val jsonTypeValue = buffer.c + dataSize - startBytes
						// For a 24-byte field where the callback read 16 bytes, `buffer.c` drops
						// by 16 and 8 bytes are skipped. A negative value means the callback read
						// past its field.
						if (jsonTypeValue < 0L) {
							xy5.h("unsupported zip: too many bytes processed for $headerId")
							return
						}

						if (jsonTypeValue > 0L) {
							buffer.skip(jsonTypeValue)
						}
						remainingData -= dataSize
					} else {
						xy5.h("bad zip: truncated value in extra field")
						return
					}
				} else {
					xy5.h("bad zip: truncated header in extra field")
					return
				}
			}
		}

		/**
		 * Walks a local file header and merges its extra-field timestamps into a copy of the
		 * central directory entry. Passing null only advances the reader past the header.
		 */
		@JvmStatic
		fun cy3.readLocalHeader(centralDirectoryEntry: gv5?): gv5? {
			val sig = this.readIntLe()
			if (sig != 0x04034b50) {
				ph5.m("bad zip: expected ", 0x04034b50.hex, " but was ", sig.hex)
				return null
			}

			skip(2L)
			val flag = readShortLe().toInt() and 0xffff
			if ((flag and 1) != 0) {
				xy5.h("unsupported zip: general purpose bit flag=${flag.hex}")
				return null
			}

			// Skips method, time, date, CRC, compressed size and size (2 + 2 + 2 + 4 + 4 + 4
			// bytes).
			skip(18L)
			val nameSize = readShortLe().toLong() and 0xffffL
			val extraSize = readShortLe().toInt() and 0xffff
			skip(nameSize)
			if (centralDirectoryEntry == null) {
				skip(extraSize.toLong())
				return null
			}

			val lastModifiedAt = Ref.ObjectRef<Int?>()
			val lastAccessedAt = Ref.ObjectRef<Int?>()
			val createdAt = Ref.ObjectRef<Int?>()

			readExtraFields(extraSize, iv5(this, lastModifiedAt, lastAccessedAt, createdAt))

			return gv5(
				centralDirectoryEntry.a,
				centralDirectoryEntry.b,
				centralDirectoryEntry.c,
				centralDirectoryEntry.d,
				centralDirectoryEntry.e,
				centralDirectoryEntry.f,
				centralDirectoryEntry.g,
				centralDirectoryEntry.h,
				centralDirectoryEntry.i,
				centralDirectoryEntry.j,
				centralDirectoryEntry.k,
				centralDirectoryEntry.l,
				centralDirectoryEntry.m,
				lastModifiedAt.element,
				lastAccessedAt.element,
				createdAt.element,
			)
		}

		// Reads the 33-bit timestamp from the adaptation field of the packet at the given position,
		// if the packet belongs to the given packet id and carries one.
		@JvmStatic
		fun readPacketTimestamp(packet: kh3, position: Int, packetId: Int): Long {
			// In the 4-byte header word, bit 0x800000 is the transport error indicator and bits 8
			// to 20 are the packet id. Bit 0x20 marks an adaptation field, whose length byte and
			// then flags byte are read by the two `u()` calls in order.
			packet.F(position)
			if (packet.a() < 5) {
				return -9223372036854775807L
			}
			val header = packet.g()
			if ((0x800000 and header) != 0) {
				return -9223372036854775807L
			}
			if ((0x1fff00 and header) shr 8 != packetId) {
				return -9223372036854775807L
			}
			// The 33-bit base is the 32 bits of bytes 0 to 3 shifted left once, plus the top bit
			// of byte 4. For example, bytes 00 00 00 01 80 give 3.
			if ((header and 0x20) != 0 && packet.u() >= 7 && packet.a() >= 7 && (packet.u() and 0x10) == 16) {
				val bytes = ByteArray(6)
				packet.e(bytes, 0, 6)
				return ((bytes[0].toLong() and 0xffL) shl 25) or
					((bytes[1].toLong() and 0xffL) shl 17) or
					((bytes[2].toLong() and 0xffL) shl 9) or
					((bytes[3].toLong() and 0xffL) shl 1) or
					((bytes[4].toLong() and 0xffL) shr 7)
			}
			return -9223372036854775807L
		}

		/**
		 * With the `1 shl 32` tag and a font scale of at most 1.05, `screen.k0` converts directly.
		 * Above that scale, the length is taken as a ratio of `screen.q(pixelsPerMm)`. The `2 shl
		 * 32` tag uses the raw value, so 1.5 with `pixelsPerMm` 16 gives 24. Any other tag gives
		 * NaN.
		 */
		@JvmStatic
		fun toPixels(length: Long, pixelsPerMm: Float, screen: g01): Float {
			val unitType = q65.b(length)
			val factor: Float
			if (s65.a(unitType, 4294967296L)) {
				if (!(screen.getFontScale() > 1.05)) {
					return screen.k0(length)
				}
				val scaled = screen.q(pixelsPerMm)
				factor = q65.c(length) / q65.c(scaled)
			} else {
				if (!s65.a(unitType, 8589934592L)) {
					return Float.NaN
				}
				factor = q65.c(length)
			}
			return factor * pixelsPerMm
		}

		/**
		 * Posting with a zero delay queues the runnable on the main looper even when called from
		 * the main thread, so it never runs inline.
		 */
		@JvmStatic
		fun postToMainThread(runnable: Runnable) {
			Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
		}

		@JvmStatic
		fun setForegroundColorSpan(
			str: Spannable,
			colour: Long,
			start: Int,
			end: Int
		) {
			// A colour value of 16 adds no span.
			if (colour != 16L) {
				str.setSpan(
					ForegroundColorSpan(ld5.X(colour)),
					start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			}
		}

		@JvmStatic
		fun setFontSizeSpan(
			str: Spannable,
			fontSize: Long,
			screen: g01,
			start: Int,
			end: Int
		) {
			// The `1 shl 32` tag becomes an absolute pixel size, since `false` means the size is
			// not in dip. The `2 shl 32` tag becomes a relative multiplier, and any other tag adds
			// no span.
			val unitType = q65.b(fontSize)
			if (s65.a(unitType, 4294967296L)) {
				val fontSize = screen.k0(fontSize)
				str.setSpan(
					AbsoluteSizeSpan(
						as2.G(fontSize),
						false
					), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
			} else if (s65.a(unitType, 8589934592L)) {
				str.setSpan(RelativeSizeSpan(q65.c(fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}

		@JvmStatic
		fun setLocaleSpan(
			str: Spannable,
			localeSpan: mn2?,
			start: Int,
			end: Int
		) {
			// A null `localeSpan` adds no span. Otherwise each entry's `a` becomes one locale in
			// the list, in order.
			if (localeSpan != null) {
				val locales = LocaleList(*(localeSpan.b as List<jn2>).map { it.a }.toTypedArray())
				str.setSpan(LocaleSpan(locales), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
		}
	}
}
