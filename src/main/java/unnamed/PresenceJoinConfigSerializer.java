/*
 * A kotlinx.serialization serializer for cs3 with two elements: a required string key at index 0
 * and an optional boolean enabled at index 1. serialize always writes both in index order.
 * deserialize reads them either sequentially or by element index and tracks arrivals in a bit
 * mask. It fails when key is absent and defaults enabled to false.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PresenceJoinConfigSerializer implements GeneratedSerializer {
    public static final PresenceJoinConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PresenceJoinConfigSerializer presenceJoinConfigSerializer = new PresenceJoinConfigSerializer();
        INSTANCE = presenceJoinConfigSerializer;
        // The serial name and element names fix the wire format, 2 is the element count, and each
        // second addElement argument marks the element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.github.jan.supabase.realtime.PresenceJoinConfig", presenceJoinConfigSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("key", false);
        pluginGeneratedSerialDescriptor.addElement("enabled", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the element indices: string for key, boolean for enabled.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor serialDesc = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        String key;
        boolean enabled;
        int seenFields;
        // In sequential mode the format supplies every element in order, so both are read directly
        // and the mask is set to 3, both bits.
        if (beginStructure.decodeSequentially()) {
            key = beginStructure.decodeStringElement(serialDesc, 0);
            enabled = beginStructure.decodeBooleanElement(serialDesc, 1);
            seenFields = 3;
        } else {
            key = null;
            enabled = false;
            seenFields = 0;
            boolean decoding = true;
            while (decoding) {
                // -1 is DECODE_DONE and ends the loop. Indices may come in any order or repeat,
                // and a later value overwrites an earlier one.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        key = beginStructure.decodeStringElement(getDescriptor(), 0);
                        // Bit 1 records key and bit 2 records enabled.
                        seenFields |= 1;
                    } else if (decodeElementIndex != 1) {
                        // Any index other than 0 or 1 goes to ExceptionThrower.unexpectedIndex;
                        // the null return is reached only if that call returns.
                        ExceptionThrower.unexpectedIndex(decodeElementIndex);
                        return null;
                    } else {
                        enabled = beginStructure.decodeBooleanElement(getDescriptor(), 1);
                        seenFields |= 2;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        beginStructure.endStructure(serialDesc);
        // key is required. For example, input holding only enabled leaves mask 2, and 2 & 1 is 0,
        // so the missing-field exception names key.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, INSTANCE.getDescriptor());
        }
        cs3 config = new cs3();
        config.a = key;
        // An absent enabled becomes false.
        if ((seenFields & 2) == 0) {
            config.b = false;
        } else {
            config.b = enabled;
        }
        return config;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        cs3 value = (cs3) obj;
        encoder.getClass();
        value.getClass();
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        CompositeEncoder target = output;
        // Both elements are written every time, even when enabled is false.
        target.encodeStringElement(descriptor, 0, value.a);
        target.encodeBooleanElement(descriptor, 1, value.b);
        target.endStructure(serialDesc);
    }
}
