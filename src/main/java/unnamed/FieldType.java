package unnamed;

import java.io.Serializable;

/**
 * Field types with their default values.
 */
public enum FieldType {
	/**
	 * Represents a field type for integers.
	 */
	INT(Integer.valueOf(0)),
	/**
	 * Represents a field type for long integers.
	 */
	LONG(Long.valueOf(0L)),
	/**
	 * Represents a field type for floating-point numbers.
	 */
	FLOAT(Float.valueOf(0.0F)),
	/**
	 * Represents a field type for double-precision floating-point numbers.
	 */
	DOUBLE(Double.valueOf(0.0D)),
	/**
	 * Represents a field type for boolean values.
	 */
	BOOLEAN(Boolean.valueOf(false)),
	/**
	 * Represents a field type for string values.
	 */
	STRING(""),
	/**
	 * Represents a field type for byte strings.
	 */
	BYTE_STRING(ByteData.EMPTY),
	/**
	 * Represents a field type for enumerations.
	 */
	ENUM(null),
	/**
	 * Represents a field type for messages.
	 */
	MESSAGE(null);

	/**
	 * The default value associated with this field type.
	 */
	public final Object defaultValue;

	/**
	 * ENUM and MESSAGE pass null, so code reading defaultValue must handle null for them. The
	 * default for BYTE_STRING must be Serializable to fit this parameter.
	 */
	FieldType(Serializable defaultValue) {
		this.defaultValue = defaultValue;
	}
}
