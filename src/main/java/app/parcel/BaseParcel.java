package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a parcel whose fields are written and found by id. The three maps cache reflection
 * lookups and are handed on unchanged to sub-parcels.
 */
public abstract class BaseParcel {

	public final ArrayMap<String, Method> writeMethods;
	public final ArrayMap<String, Method> readMethods;
	public final ArrayMap<String, Class> classes;

	public BaseParcel(ArrayMap<String, Method> writeMethods,
					  ArrayMap<String, Method> readMethods,
					  ArrayMap<String, Class> classes) {
		this.writeMethods = writeMethods;
		this.readMethods = readMethods;
		this.classes = classes;
	}

	/**
	 * Ends the field being written.
	 */
	public abstract void closeField();

	/**
	 * Starts writing the field with the given id.
	 */
	public abstract void writeField(int fieldId);

	/**
	 * Moves the read position to the field with the given id; false if it is not there.
	 */
	public abstract boolean seekField(int fieldId);

	/**
	 * A parcel over the current field, sharing this parcel's maps.
	 */
	public abstract BaseParcel createSubParcel();

	public abstract String readString();
}
